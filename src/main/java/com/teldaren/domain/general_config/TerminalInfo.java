/*
 * Mutable record of the terminal's serial code, token, version strings and payment code text.
 * Lombok supplies the setters and toString, the getters are explicit, and every field is null
 * until set.
 */
package com.teldaren.domain.general_config;

import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class TerminalInfo {
    private String snCode;
    private String token;
    private String versionCode;
    private String versionName;
    private String paymentCodeStr;

    public String getSnCode() {
        return snCode;
    }

    public String getToken() {
        return token;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getPaymentCodeStr() {
        return paymentCodeStr;
    }
}
