/*
 * Holds a terminal's shop and table details as a plain Lombok bean with getters, setters and
 * toString. Several String fields start empty rather than null, and paymentQrcodeType starts at 2.
 */
package com.teldaren.domain.model.terminal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ShopInfoModel {
    Long id;
    Long shopId;
    Long groupId;
    String shopName="";
    Long tableId;
    String tableName="";
    String tableArea;
    Integer posType;
    Integer paymentQrcodeType=2;
    String paymentQrcode = "";
    String gameUrl ="";
    String tableCode = "";
    Integer tableCodeType;
    Integer type;
    String avatar;
    String cartoonImg;
    String terminalOrderType;
    Integer buySportsLottery;
    Integer paymentType;

}
