package com.teldaren.domain.model.game;

import org.json.JSONObject;

import lombok.Setter;
import lombok.ToString;

/**
 * 服务端更新游戏配置
 */
@Setter
@ToString
public class UpdateGameModel {

  /**
   * Only setters are generated, so fields are read back only by toString or by code in this
   * package.
   */
  Long id; // 服务端 OfflineGame 的 ID Long型

  String token; // 服务端 Brand/User 的 token

  Long platformGameID; // 平台游戏 ID (由平台提供)

  Long startDate; // 活动开始日期

  Long endDate; // 活动结束日期

  Integer cycleType; // 0 天, 1 周

  String cycleDates; // 周期时间 ( e.g. "1,2,3,4,5,6,7,")

  Integer couponLimitPerUser; // 限制次数

  JSONObject gameSettingsJson; // 游戏参数

  Integer prizeType; // 0 为数量, 1 为更大优惠券 (平台提供数据结构)
}
