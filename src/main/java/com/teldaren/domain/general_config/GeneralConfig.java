/*
 * Groups the account, shop, cloud server, terminal and terminal-settings records. Each field
 * starts as a fresh empty object, so a getter returns null only after a setter has stored null.
 */
package com.teldaren.domain.general_config;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class GeneralConfig {
    private AccountInfo accountInfo = new AccountInfo();
    private ShopSimpleInfo shopSimpleInfo = new ShopSimpleInfo();
    private CloudServerInfo cloudServerInfo = new CloudServerInfo();
    private TerminalInfo terminalInfo = new TerminalInfo();
    private TerminalSettings terminalSettings = new TerminalSettings();
}
