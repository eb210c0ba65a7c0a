/*
 * Mutable shop description: identity, contact and branding fields plus several Integer option
 * fields, with a nested Settings holder for three notice toggles.
 */
package com.teldaren.domain.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
public class ShopInfoModel {
    private Long id;
    private Long groupId;
    private String name;
    private String phone;
    private String logo;
    private String wxNickName;
    private Integer cartoonImg;
    private Integer posType;
    private Integer buySportsLottery;//买彩总开关
    private Integer paymentType;
    private Integer supportOrderType;
    private Integer showTableOnCaidan;
    private String caidanImgSize;

    /**
     * A static nested class, so it exists independently of any ShopInfoModel instance; the outer
     * class holds no field of this type.
     */
    @ToString
    @Getter
    @Setter
    public static class Settings {
        private Integer callServiceNotice;
        private Integer openTableNotice;
        private Integer couponInfoNotice;
    }
}
