/*
 * Mutable record of shop details. Lombok generates the setters and toString, and the getters are
 * written by hand. MMBaseUseCase obtains an instance from BusinessContractor.
 */
package com.teldaren.domain.general_config;

import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class ShopSimpleInfo {
    /**
     * The boxed fields, including the IDs and the Integer codes, stay null until they are set.
     * Code that unboxes their getter results throws NullPointerException while they are unset.
     */
    private Long shopId;
    private Long groupId;
    private String name;
    private String logo;
    private String phone;
    private String wxNickName;
    private Integer cartoonImg;
    private Integer posType;
    private Integer buySportsLottery;
    private Integer paymentType;
    private Integer supportOrderType;
    /**
     * This field is primitive, so it reads false until set, unlike the boxed fields around it.
     */
    private boolean showTableOnCaidan;
    private String caidanImgSize;

    public Long getShopId() {
        return shopId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPhone() {
        return phone;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public Integer getCartoonImg() {
        return cartoonImg;
    }

    public Integer getPosType() {
        return posType;
    }

    public Integer getBuySportsLottery() {
        return buySportsLottery;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public Integer getSupportOrderType() {
        return supportOrderType;
    }

    /**
     * The boolean getter follows the is-prefix convention rather than get.
     */
    public boolean isShowTableOnCaidan() {
        return showTableOnCaidan;
    }

    public String getCaidanImgSize() {
        return caidanImgSize;
    }
}
