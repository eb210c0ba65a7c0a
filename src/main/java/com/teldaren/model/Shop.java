/*
 * Holds a shop's profile as a mutable bean and converts it between the domain ShopInfoModel and
 * the lighter ShopSimpleInfo. Data comes in through transform, which copies each ShopInfoModel
 * value into a new Shop. It goes out through toShopSimpleInfo, which copies the values out again
 * and turns the integer showTableOnCaidan into a boolean. The nested Settings class does the same
 * round trip for three notice values, to and from ShopInfoModel.Settings. Instances share no
 * state, and each conversion builds a fresh object.
 */
package com.teldaren.model;

import com.teldaren.domain.general_config.ShopSimpleInfo;
import com.teldaren.domain.model.ShopInfoModel;

public class Shop {
    /**
     * All fields are boxed types, so each one may be null until a setter or transform fills it,
     * and transform copies null values through unchanged.
     */
    private Long shopId;
    private Long groupId;
    private String shopName;
    private String shopPhone;
    private String shopLogo;
    private String wxNickName;
    private Integer cartoonImg;
    private Integer posType;
    private Integer buySportsLottery;
    private Integer paymentType;
    private Integer supportOrderType;
    private Integer showTableOnCaidan;      //1 查看菜单页显示桌台号 其它 隐藏台桌号
    private String caidanImgSize;

    public void setBuySportsLottery(Integer buySportsLottery) {
        this.buySportsLottery = buySportsLottery;
    }

    public void setCaidanImgSize(String caidanImgSize) {
        this.caidanImgSize = caidanImgSize;
    }

    public void setCartoonImg(Integer cartoonImg) {
        this.cartoonImg = cartoonImg;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setPosType(Integer posType) {
        this.posType = posType;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public void setShowTableOnCaidan(Integer showTableOnCaidan) {
        this.showTableOnCaidan = showTableOnCaidan;
    }

    public void setSupportOrderType(Integer supportOrderType) {
        this.supportOrderType = supportOrderType;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }



    /**
     * Every field is read through its getter, and string concatenation prints a null field as the
     * text null rather than failing.
     */
    @Override
    public String toString() {
        return "Shop(shopId=" + this.getShopId() + ", groupId=" + this.getGroupId() + ", shopName=" + this.getShopName() + ", shopPhone=" + this.getShopPhone() + ", shopLogo=" + this.getShopLogo() + ", wxNickName=" + this.getWxNickName() + ", cartoonImg=" + this.getCartoonImg() + ", posType=" + this.getPosType() + ", buySportsLottery=" + this.getBuySportsLottery() + ", paymentType=" + this.getPaymentType() + ", supportOrderType=" + this.getSupportOrderType() + ", showTableOnCaidan=" + this.getShowTableOnCaidan() + ", caidanImgSize=" + this.getCaidanImgSize() + ")";
    }

    public Long getShopId() {
        return shopId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public String getShopLogo() {
        return shopLogo;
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

    public Integer getShowTableOnCaidan() {
        return showTableOnCaidan;
    }

    public String getCaidanImgSize() {
        return caidanImgSize;
    }

    /**
     * Returns null for a null model rather than an empty Shop, so callers must check the result.
     * Fields are assigned directly, bypassing the setters. The model's getId, getName, getPhone
     * and getLogo feed shopId, shopName, shopPhone and shopLogo.
     */
    public static Shop transform(ShopInfoModel shopInfoModel) {
        Shop shop = null;
        if (shopInfoModel != null) {
            shop = new Shop();
            shop.shopId = shopInfoModel.getId();
            shop.groupId = shopInfoModel.getGroupId();
            shop.shopName = shopInfoModel.getName();
            shop.shopPhone = shopInfoModel.getPhone();
            shop.shopLogo = shopInfoModel.getLogo();
            shop.wxNickName = shopInfoModel.getWxNickName();
            shop.cartoonImg = shopInfoModel.getCartoonImg();
            shop.posType = shopInfoModel.getPosType();
            shop.buySportsLottery = shopInfoModel.getBuySportsLottery();
            shop.paymentType = shopInfoModel.getPaymentType();
            shop.supportOrderType = shopInfoModel.getSupportOrderType();
            shop.showTableOnCaidan = shopInfoModel.getShowTableOnCaidan();
            shop.caidanImgSize = shopInfoModel.getCaidanImgSize();
        }
        return shop;
    }

    /**
     * Always returns a new ShopSimpleInfo, even when every field of this Shop is null. Each value
     * is passed through as it is, except showTableOnCaidan.
     */
    public ShopSimpleInfo toShopSimpleInfo() {
        ShopSimpleInfo shopSimpleInfo = new ShopSimpleInfo();
        shopSimpleInfo.setLogo(this.getShopLogo());
        shopSimpleInfo.setName(this.getShopName());
        shopSimpleInfo.setPhone(this.getShopPhone());
        shopSimpleInfo.setShopId(this.getShopId());
        shopSimpleInfo.setGroupId(this.getGroupId());
        shopSimpleInfo.setWxNickName(this.getWxNickName());
        shopSimpleInfo.setCartoonImg(this.getCartoonImg());
        shopSimpleInfo.setPosType(this.getPosType());
        shopSimpleInfo.setBuySportsLottery(this.getBuySportsLottery());
        shopSimpleInfo.setPaymentType(this.getPaymentType());
        shopSimpleInfo.setSupportOrderType(this.getSupportOrderType());
        // The null check must come first, because comparing a null Integer with 1 would unbox it
        // and throw a NullPointerException. For example, null, 0 and 2 all give false, and only 1
        // gives true.
        if (this.getShowTableOnCaidan() == null
                || this.getShowTableOnCaidan() != 1) {
            shopSimpleInfo.setShowTableOnCaidan(false);
        } else {
            shopSimpleInfo.setShowTableOnCaidan(true);
        }
        // Reads the field directly rather than through getCaidanImgSize, which gives the same
        // value because the getter only returns the field.
        shopSimpleInfo.setCaidanImgSize(this.caidanImgSize);
        return shopSimpleInfo;
    }

    /**
     * Carries three notice values that move between ShopInfoModel.Settings and this class in both
     * directions. A Shop instance holds no reference to one.
     */
    public static class Settings {
        private Integer callServiceNotice;
        private Integer openTableNotice;
        private Integer couponInfoNotice;

        @Override
        public String toString() {
            return "Shop.Settings(callServiceNotice=" + getCallServiceNotice() + ", openTableNotice=" + getOpenTableNotice() + ", couponInfoNotice=" + getCouponInfoNotice() + ")";
        }

        public void setCallServiceNotice(Integer callServiceNotice) {
            this.callServiceNotice = callServiceNotice;
        }

        public void setCouponInfoNotice(Integer couponInfoNotice) {
            this.couponInfoNotice = couponInfoNotice;
        }

        public void setOpenTableNotice(Integer openTableNotice) {
            this.openTableNotice = openTableNotice;
        }

        public Integer getCallServiceNotice() {
            return callServiceNotice;
        }

        public Integer getOpenTableNotice() {
            return openTableNotice;
        }

        public Integer getCouponInfoNotice() {
            return couponInfoNotice;
        }

        /**
         * Follows the same rule as Shop.transform: a null source yields null, and otherwise the
         * three values are copied through the setters.
         */
        public static Settings transform(ShopInfoModel.Settings shopInfoModelSettings) {
            Settings settings = null;
            if (shopInfoModelSettings != null) {
                settings = new Settings();
                settings.setCallServiceNotice(shopInfoModelSettings.getCallServiceNotice());
                settings.setOpenTableNotice(shopInfoModelSettings.getOpenTableNotice());
                settings.setCouponInfoNotice(shopInfoModelSettings.getCouponInfoNotice());
            }
            return settings;
        }

        /**
         * The reverse of transform. It never returns null and copies null values across, so
         * transform(x).toShopInfoModelSettings() gives a new object with the same three values as
         * x.
         */
        public ShopInfoModel.Settings toShopInfoModelSettings() {
            ShopInfoModel.Settings shopInfoModelSettings = new ShopInfoModel.Settings();
            shopInfoModelSettings.setCallServiceNotice(this.getCallServiceNotice());
            shopInfoModelSettings.setOpenTableNotice(this.getOpenTableNotice());
            shopInfoModelSettings.setCouponInfoNotice(this.getCouponInfoNotice());
            return shopInfoModelSettings;
        }
    }
}
