/*
 * Holds a game record as a mutable bean with Lombok accessors and toString, plus nested setting
 * types that each convert field-for-field into a matching GameModel type. toGMSettingsJson walks
 * the four lists in GameSettingsJson, converts each element with its own method and wraps the four
 * results in a GameModel.GameSettingsJson.
 */
package com.teldaren.data.entity.data_entity;

import com.teldaren.domain.model.GameModel;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class GameEntiy {

   private Integer id;
   private Long shopId ;
   private Long platformGameId ;
   private String logo ;
   private String name ;
   private String description ;
   private Integer playCount ;
   private Integer status ;
   private String url ;
   private String previewImage;
   private Long startDate ;
   private Long endDate ;
   private Integer cycleType ;
   private String cycleDates ;
   private Integer couponLimitPerUser ;
   /**
    * Public, unlike the other fields, so it can be read directly as well as through the Lombok
    * accessors; its lists are the input to toGMSettingsJson.
    */
   public GameSettingsJson gameSettingsJson ;
   private String gameFileUpdateTime ;
   private Integer prizeType;

   public static class GameSettingsJson{
      public List<RankPrize> rankPrizeSettingList;
      public List<RankRegionPrizeSettingList> rankRegionPrizeSettingList;
      public List<PassPrize> passPrizeSettingList;
      public List<TimeInterval> gamePeriodList;

      // A missing source list leaves its converted list empty instead of failing
      public GameModel.GameSettingsJson toGMSettingsJson(){
         // The null initializers are needed only for definite assignment across the try blocks;
         // each list is given a fresh ArrayList before its loop, so none of the four is ever null
         // when passed on.
         List<GameModel.RankPrize> rank_list = null;
         List<GameModel.RankRegionPrizeSettingList> rank_region_list = null;
         List<GameModel.PassPrize> prize_list = null;
         List<GameModel.TimeInterval> interval_list = null;

         try {
            rank_list = new ArrayList<>();
            // If an element is null or its conversion throws mid-loop, the exception is swallowed
            // and the list keeps what was converted before it, e.g. a null third element leaves
            // two entries.
            for(RankPrize rp:rankPrizeSettingList) rank_list.add(rp.toGMRankPrize());
         }catch (Exception ignored){}

         try {
            rank_region_list = new ArrayList<>();
            for(RankRegionPrizeSettingList rp:rankRegionPrizeSettingList) rank_region_list.add(rp.toGMRankRegionPrizeSettingList());
         }catch (Exception ignored){}

         try {
            prize_list = new ArrayList<>();
            for (PassPrize rp:passPrizeSettingList) prize_list.add(rp.toGMPassPrize());
         }catch (Exception ignored){}

         try {
            interval_list = new ArrayList<>();
            for (TimeInterval rp:gamePeriodList) interval_list.add(rp.toGMTimeInterval());
         }catch (Exception ignored){}
         // The four lists are passed positionally in the same order as the fields above.
         return new GameModel.GameSettingsJson(rank_list,rank_region_list,prize_list,interval_list);
      }
   }

   /**
    * Has no setters or constructor of its own, so toGMRankPrize copies the fields as they stand,
    * nulls included.
    */
   public static class RankPrize{
      private Integer rank ;
      private Long activityId ;
      private String activityName ;

      public GameModel.RankPrize toGMRankPrize(){
         return new GameModel.RankPrize(rank, activityId, activityName);
      }
   }

   /**
    * Converted in declaration order: start rank, end rank, activity id, then name.
    */
   public static class RankRegionPrizeSettingList{
      private Integer startRank ;
      private Integer endRank ;
      private Long activityId ;
      private String activityName ;

      public GameModel.RankRegionPrizeSettingList toGMRankRegionPrizeSettingList() {
         return new GameModel.RankRegionPrizeSettingList(startRank, endRank, activityId, activityName);
      }
   }

   public static class PassPrize{
      private Integer score;
      private Long activityId ;
      private String activityName ;

      public GameModel.PassPrize toGMPassPrize(){
         return new GameModel.PassPrize(score, activityId, activityName);
      }
   }

   /**
    * Public fields, unlike the other nested types, copied unchanged into the model.
    */
   public static class TimeInterval{
      public Long startTime;
      public Long endTime;

      public GameModel.TimeInterval toGMTimeInterval(){
         return new GameModel.TimeInterval(startTime, endTime);
      }
   }
}
