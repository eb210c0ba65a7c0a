/*
 * Holds one dish's details as a plain data holder with no logic of its own: Lombok generates
 * getters, setters and toString for the outer class and for each nested class. Flags, counts and
 * prices are all kept as strings, so callers must parse them and may get null. The nested classes
 * form a tree under each dish: lists of remaining stock per unit and of specs, and an ExtInfo that
 * splits extra choices into making options and taste options.
 */
package com.teldaren.data.entity.data_entity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MTFoodEntity {

    /**
     * 餐品详情（菜单餐品详情、搜索餐品详情）
     */

    String id;                           //餐品ID，更新菜品标记
    String shopId;
    String groupId;

    String posType;
    String posFoodId;                    //餐品pos ID
    String posFoodKey;                   //餐品pos key

    String name;                         //餐品名字
    /**
     * Like the other is-flags, this is a String rather than a boolean, so an unset value is null.
     */
    String isActive;                     //是否上线
    String imageUrl;                     //菜品图片

    String posCategoryId;
    String posCategoryKey;
    String posCategoryName;
    String isDiscount;                       //是否打折菜
    String isNew;                            //是否新品
    String isRecommend;
    String isSet;                            //是否是套餐
    String isSpecial;
    String isBatching;
    String isContainBatching;
    String isSingleSale;
    String monthlySaleCount;
    String sortIndex;
    String starLevel;                    // 星级
    String popularity;                   // 受欢迎度
    String tagInfo;
    String batchFoodIds;

    /**
     * One entry per unit; amount and defaultAmount are strings as well.
     */
    List<RemainEntity> remainInfo;       //余量
    List<SpecEntity> specInfo;           //规格信息
    ExtInfo extInfo;                     // 附加属性

    /**
     * The only primitive field, so it reads 0 when never set, where the other fields read null.
     */
    long syncRemainCountTime;

    @Getter
    @Setter
    @ToString
    public static class RemainEntity {
        String unit;
        String unitkey;
        String amount;
        String defaultAmount;
    }

    @Getter
    @Setter
    @ToString
    public static class SpecEntity {

        String originalPrice;
        String price;
        String unit;
        String unitKey;
        String vipPrice;

    }

    @Getter
    @Setter
    @ToString
    public static class ExtInfo {
        MakingInfo foodMakingInfo;
        TasteInfo tasteInfo;
    }

    @Getter
    @Setter
    @ToString
    public static class MakingInfo {
        List<MakingEntity> detailList;
        /**
         * The Boolean wrapper allows null as well as true and false; TasteInfo keeps the same pair
         * of flags.
         */
        Boolean multiple;
        Boolean required;

    }

    @Getter
    @Setter
    @ToString
    public static class TasteInfo {
        List<TasteEntity> detailList;
        Boolean multiple;
        Boolean required;
    }

    @Getter
    @Setter
    @ToString
    public static class TasteEntity {
        String name;
    }

    @Getter
    @Setter
    @ToString
    public static class MakingEntity{
        String name;
        /**
         * The extra charge for this making option, kept as a string.
         */
        String addPrice;
        String unit;
    }

}
