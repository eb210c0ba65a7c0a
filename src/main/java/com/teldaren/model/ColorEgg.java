/*
 * Converts ColorEggModel into a summary bean whose integer codes for status, time status and type
 * are named by the nested constant classes; the list form drops null results and never returns
 * null.
 */
package com.teldaren.model;

import com.teldaren.domain.model.ColorEggModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 彩蛋
 */
@Getter
@Setter
@ToString
public class ColorEgg {
    private Long id;
    private String name;
    /**
     * Values match the Status constants below.
     */
    private int status;  //1.开启 2.已结束 3.删除
    /**
     * Values match the TimeStatus constants; Lombok's class-level annotations still generate its
     * accessors.
     */
    Integer timeStatus; //1 即将到来 2.进行中 3.已结束
    /**
     * Values match the Type constants below.
     */
    private int type;    //优惠类型 1.优惠券 2.图文 3.视频
    private Long startDate;
    private Long endDate;
    /**
     * Both counts are filled from the model's coupon counts in transform.
     */
    private Integer totalNum;
    private Integer remainingNum;


    /**
     * Codes stored in the type field.
     */
    public static class Type {
        public static final int COUPON = 1;
        public static final int IMAGE_TEXT = 2;
        public static final int VIDEO = 3;
    }

    /**
     * Codes stored in the status field.
     */
    public static class Status {
        public static final int IS_OPEN = 1;  //开启
        public static final int IS_COLOSED = 2; //已结束
        public static final int DELETE = 3;   //删除
    }

    /**
     * Codes stored in the timeStatus field.
     */
    public static class TimeStatus {
        public static final int IS_COMING = 1;  //1 即将到来
        public static final int IS_IN_HAND = 2;  //2.进行中
        public static final int IS_OVER = 3;   //3.已结束
    }

    /**
     * Returns null for null input; totalNum comes from the max coupon count and remainingNum from
     * the remaining coupon count.
     */
    public static ColorEgg transform(ColorEggModel colorEggModel) {
        ColorEgg colorEgg = null;
        if (colorEggModel != null) {
            colorEgg = new ColorEgg();
            colorEgg.setId(colorEggModel.getId());
            colorEgg.setName(colorEggModel.getName());
            colorEgg.setStatus(colorEggModel.getStatus());
            colorEgg.setTimeStatus(colorEggModel.getTimeStatus());
            colorEgg.setType(colorEggModel.getType());
            colorEgg.setStartDate(colorEggModel.getStartDate());
            colorEgg.setEndDate(colorEggModel.getEndDate());
            colorEgg.setTotalNum(colorEggModel.getMaxCouponCount());
            colorEgg.setRemainingNum(colorEggModel.getRemainCouponCount());
        }
        return colorEgg;
    }

    /**
     * Null collection gives an empty list; null results are skipped, so an input of two models and
     * one null gives size two.
     */
    public static List<ColorEgg> transform(Collection<ColorEggModel> colorEggModelCollection) {
        List<ColorEgg> colorEggList = new ArrayList<>();
        if (colorEggModelCollection != null) {
            for (ColorEggModel colorEggModel : colorEggModelCollection) {
                ColorEgg colorEgg = transform(colorEggModel);
                if (colorEgg != null) {
                    colorEggList.add(colorEgg);
                }
            }
        }
        return colorEggList;
    }

}
