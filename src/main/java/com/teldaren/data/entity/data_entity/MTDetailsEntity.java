/*
 * Flat mutable bean gathering shop, group and table identity with their names and area, payment QR
 * code details, a game URL, table code settings, a dialog head image and cartoonImg, plus several
 * Integer type codes.
 */
package com.teldaren.data.entity.data_entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MTDetailsEntity {
    private Long id;
    private Long shopId;
    private Long groupId;
    private String shopName;
    private Long tableId;
    private String tableName; //台号
    private String area;
    private Integer posType;
    private Integer paymentQrcodeType;
    private String paymentQrcode;
    private String gameUrl;
    private String tableCode;
    private Integer tableCodeType;
    private Integer type;
    private String dialogHeadImg;
    private Integer cartoonImg;
    private String terminalOrderType;
    private Integer buySportsLottery;
    private Integer paymentType;
}
