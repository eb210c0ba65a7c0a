/*
 * Mutable data holder, via Lombok getters, setters and toString, for one shop game: identity,
 * display data, schedule, coupon limit and prize configuration. The prize rules appear twice. They
 * are raw strings on the outer class, and typed lists inside the nested GameSettingsJson. The
 * nested static classes are the element types of those lists.
 */
package com.teldaren.domain.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class GameModel {
    private Integer id;
    private String token;
    private Long shopId;
    private Long platformGameId;
    private String logo;
    private String name;
    private String description;
    private Integer playCount;
    private Integer status;//游戏状态
    private String url;
    private String previewImage;//预览图
    private Long startDate;//游戏开始时间
    private Long endDate;//游戏截止时间
    private Integer cycleType;//循环类型
    private String cycleDates;//循环日期
    private Integer couponLimitPerUser;//每人可领取的游戏券数量
    /**
     * Unlike the other fields this one is public, so callers can read or assign it directly as
     * well as through the generated accessors.
     */
    public GameSettingsJson gameSettingsJson;
    private String gameSettings;//游戏设置
    private Integer prizeType;//奖励类型
    /**
     * These prize settings are kept as plain strings, apart from the typed lists in
     * gameSettingsJson; nothing in this class converts between the two forms.
     */
    private String rankPrizeSettings;//排名奖励设置
    private String rankRegionPrizeSettings;//区间排名奖励设置
    private String passPrizeSettings;//通关奖励设置
    private String gameFileUpdateTime;


    /**
     * Despite its name this is a single entry, not a list; it has the same four fields as
     * RankRegionPrize and is the element type of GameSettingsJson.rankRegionPrizeSettingList.
     */
    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    @Getter
    @Setter
    public static class RankRegionPrizeSettingList {
        private Integer startRank;
        private Integer endRank;
        private Long activityId;
        private String activityName;
    }

    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    @Getter
    @Setter
    public static class PassPrize {
        private Integer score;
        private Long activityId;
        private String activityName;
    }

    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    @Getter
    @Setter
    public static class RankPrize {
        private Integer rank;
        private Long activityId;
        private String activityName;
    }

    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    @Getter
    @Setter
    public static class RankRegionPrize {
        private Integer startRank;
        private Integer endRank;
        private Long activityId;
        private String activityName;
    }

    /**
     * One start/end pair with public fields plus accessors; GameSettingsJson keeps a list of these
     * as gamePeriodList.
     */
    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    @Getter
    @Setter
    public static class TimeInterval {
        public Long startTime;
        public Long endTime;
    }

    /**
     * Only an all-arguments constructor is generated, taking rank, region, pass and period lists
     * in that order, and there are no accessors, so its public lists are read directly.
     */
    @ToString
    @AllArgsConstructor
    public static class GameSettingsJson {
        public List<RankPrize> rankPrizeSettingList;
        public List<RankRegionPrizeSettingList> rankRegionPrizeSettingList;
        public List<PassPrize> passPrizeSettingList;
        public List<TimeInterval> gamePeriodList;
    }
}
