package com.teldaren.data.entity.data_entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Wrapper types throughout, so a field absent from the source stays null instead of defaulting to
 * 0.
 */
@Getter
@Setter
@ToString
public class ShopInfoEntity {

    /**
     * id : 1
     * groupId : 1
     * nickName : 1
     * action : 1
     * actionTime : 1505274534453
     * createTime : 1505274534453
     * groupName : 1
     * logo : 1
     * brand : 1
     * name : 1
     * city : 1
     * businessDistrict : 1
     * address : 1
     * status : 1
     * adminPhone : 1
     * latitude : 1
     * longitude : 1
     * paymentQrcode : 1
     * paymentQrcodeType : 1
     * type : 1
     * posShopId : 1
     * posDeveloperType : 1
     * cartoonImg : 1
     * posType : 1
     * buySportsLottery : 1
     * paymentType : 1
     * supportOrderType : 1
     * showTableOnCaidan : 1
     * caidanImgSize : 4_3
     */
    private Long id;
    private Long groupId;
    private String nickName; // 门店账号（登录账号）
    private Integer action;
    /**
     * Thirteen-digit values such as 1505274534453 are epoch milliseconds, as are those in
     * createTime.
     */
    private Long actionTime;
    private Long createTime;
    private Integer groupName; // 所属连锁帐号名
    private String logo;
    private String brand;
    private String name; // 门店名
    private String city;
    private String businessDistrict;
    private String address;
    private Integer status; // 门店状态 -1：待审核，0：禁用，1：正常，3：审核失败
    private String adminPhone; // 门店手机号
    /**
     * Coordinates are kept as strings; parse them before any numeric use.
     */
    private String latitude;
    private String longitude;
    private String paymentQrcode;
    private Integer paymentQrcodeType;
    private Integer type;
    private Long posShopId;
    private Integer posDeveloperType;
    private Integer cartoonImg;
    private Integer posType;
    private Integer buySportsLottery;
    private Integer paymentType;
    /**
     * Allows mode 2, which terminalOrderType in ShopSettingsV2Entity does not list.
     */
    private Integer supportOrderType; // 0:立即下单模式 1:扫码摇卡模式 2:会员卡扣款模式
    private Integer showTableOnCaidan; // 菜单上是否显示当前桌号
    private String caidanImgSize; // object-fit属性的值
}
