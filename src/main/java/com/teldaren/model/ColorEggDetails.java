/*
 * Converts ColorEggModel into the detail view, parsing the comma-separated cycle string into
 * integers, reducing the allowed join count to a single flag and converting the nested coupon. The
 * mediaUrl string is read two ways: as JSON into VideoInfo, parsed lazily and cached, or as a
 * semicolon-separated picture list. Fields are assigned directly instead of through the generated
 * setters.
 */
package com.teldaren.model;

import com.teldaren.domain.model.ColorEggModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 彩蛋详情
 */
@Getter
@Setter
@ToString
public class ColorEggDetails {
    private Long id;
    private String name;
    private Long startDate;
    private Long endDate;
    private Integer startTime;
    private Integer endTime;
    /**
     * Built from the comma-separated cycle string by getCycles.
     */
    private List<Integer> cycle;
    private Integer minConsumNum;
    private Boolean justOnce;
    private String placeTables;
    private String guideText;
    private String keyWord;
    private Integer type;
    private String currentIdea;
    /**
     * Raw value read as JSON by getVideoInfo and split on semicolons by getCaiDanPics.
     */
    private String mediaUrl;
    private Coupon coupon;
    private Integer couponNum;
    private Integer status;
    private Integer timeStatus;
    /**
     * Not set by transform; filled on the first getVideoInfo call.
     */
    private VideoInfo videoInfo; //视频信息, 来源于字段 mediaUrl
    private Integer templetType; //彩蛋模板类型

    /**
     * Returns null for null input.
     */
    public static ColorEggDetails transform(ColorEggModel colorEggModel) {
        ColorEggDetails colorEggDetails = null;
        if (colorEggModel != null) {
            colorEggDetails = new ColorEggDetails();
            colorEggDetails.id = colorEggModel.getId();
            colorEggDetails.name = colorEggModel.getName();
            colorEggDetails.startDate = colorEggModel.getStartDate();
            colorEggDetails.endDate = colorEggModel.getEndDate();
            colorEggDetails.startTime = colorEggModel.getStartTime();
            colorEggDetails.endTime = colorEggModel.getEndTime();
            colorEggDetails.cycle = getCycles(colorEggModel.getCycles());
            colorEggDetails.minConsumNum = colorEggModel.getMinConsumeCount();
            // True only when the allowed join count is exactly 1; any other count gives false.
            colorEggDetails.justOnce = colorEggModel.getAllowJoinCount() == 1;
            colorEggDetails.placeTables = colorEggModel.getPlaceTables();
            colorEggDetails.guideText = colorEggModel.getGuideText();
            colorEggDetails.keyWord = colorEggModel.getKeyword();
            colorEggDetails.type = colorEggModel.getType();
            colorEggDetails.currentIdea = colorEggModel.getCurrentIdea();
            colorEggDetails.mediaUrl = colorEggModel.getMediaUrl();
            colorEggDetails.coupon = Coupon.transform(colorEggModel.getCoupon());
            colorEggDetails.couponNum = colorEggModel.getMaxCouponCount();
            colorEggDetails.status = colorEggModel.getStatus();
            colorEggDetails.timeStatus = colorEggModel.getTimeStatus();
            colorEggDetails.templetType = colorEggModel.getTemplateType();
        }
        return colorEggDetails;
    }

    /**
     * Null input gives null; otherwise each piece is parsed on its own, so "1,3,5" gives [1, 3,
     * 5], while "1, 2" gives [1] because " 2" with its space fails parseInt, and that failure is
     * printed and the piece skipped.
     */
    private static List<Integer> getCycles(String cycleStr) {
        List<Integer> cycleList = null;
        if (cycleStr != null) {
            String [] cycles = cycleStr.split(",");
            if (cycles != null && cycles.length > 0) {
                cycleList = new ArrayList<>();
                for (int i = 0; i < cycles.length; i++) {
                    try {
                        cycleList.add(Integer.parseInt(cycles[i]));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return cycleList;
    }

    /**
     * Parses only when nothing is cached and mediaUrl is present; if Gson throws, the error is
     * printed, null is returned, and the next call tries again since the cache stays null.
     */
    public VideoInfo getVideoInfo() {
        if (videoInfo == null && mediaUrl != null) {
            try {
                videoInfo = new Gson().fromJson(mediaUrl, VideoInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return videoInfo;
    }

    /**
     * Splits on semicolons, so "a;b" gives two entries; a null mediaUrl gives null.
     */
    public String[] getCaiDanPics() {
        return mediaUrl != null ? mediaUrl.split(";") : null;
    }

    /**
     * Target of the JSON in mediaUrl; Gson fills these public fields by matching names.
     */
    public static class VideoInfo {
        public String thumbnailUrl;
        public String url;
        public String name;

    }
}
