/*
 * Holds one version's name, code, download URL, texts and file MD5 through Lombok accessors.
 */
package com.teldaren.domain.model.terminal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class VersionModel {

    String versionName;

    /**
     * A primitive int, so an unset code reads as 0, not null.
     */
    int versionCode;

    String downloadUrl;

    String summary;

    String detail;

    String fileMd5;

}
