/*
 * Serializable data holder for one item, with Lombok generating getters, setters and toString. Its
 * nested static classes carry per-unit remaining amounts, per-unit prices, and making and taste
 * option lists. Each nested class also implements Serializable, so the nested objects can be
 * serialized along with the item.
 */
package com.teldaren.domain.model.terminal;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class Food implements Serializable {
    Long id;
    Long shopId;
    Long groupId;
    Integer posType;
    Long posFoodId;
    String posFoodKey;
    String name;
    /**
     * The is-prefixed Integer flags are nullable boxed values, so callers must handle null as well
     * as whatever numbers mark yes or no.
     */
    Integer isActive;
    String imageUrl;
    Long posCategoryId;
    String posCategoryKey;
    String posCategoryName;
    Integer isDiscount;
    Integer isNew;
    Integer isRecommend;
    Integer isSet;
    Integer isSpecial;
    Integer isBatching;
    Integer isContainBatching;
    Integer isSingleSale;
    Integer monthlySaleCount;
    Integer sortIndex;
    Float starLevel;
    Integer popularity;
    String tagInfo;
    String batchFoodIds;
    List<RemainModel> remainInfo;
    List<SpecModel> specInfo;
    ExtInfo extInfo;
    /**
     * Primitive long, so an item that was never set reads as 0 rather than null.
     */
    long syncRemainCountTime;
    /**
     * Primitive boolean, so it defaults to false when never set.
     */
    boolean hasMoreSpec;



    @Getter
    @Setter
    @ToString
    public static class RemainModel implements Serializable {
        String unit;
        String unitkey;
        /**
         * Amounts are kept as Strings, and no numeric parsing or validation happens in this class.
         */
        String amount;
        String defaultAmount;
    }

    @Getter
    @Setter
    @ToString
    public static class SpecModel implements Serializable {
        /**
         * All prices are Strings, so any arithmetic needs parsing by the caller.
         */
        String originalPrice;
        String price;
        String unit;
        String unitKey;
        String vipPrice;
    }

    @Getter
    @Setter
    @ToString
    public static class ExtInfo implements Serializable {
        MakingInfo foodMakingInfo;
        TasteInfo tasteInfo;
    }

    @Getter
    @Setter
    @ToString
    public static class MakingInfo implements Serializable {
        List<MakingModel> detailList;
        Boolean multiple;
        Boolean required;
    }

    @Getter
    @Setter
    @ToString
    public static class MakingModel implements Serializable {
        String name;
        String addPrice;
        String unit;
    }

    @Getter
    @Setter
    @ToString
    public static class TasteInfo implements Serializable {
        List<TasteModel> detailList;
        Boolean multiple;
        Boolean required;
    }

    @Getter
    @Setter
    @ToString
    public static class TasteModel implements Serializable {
        String name;
    }

}
