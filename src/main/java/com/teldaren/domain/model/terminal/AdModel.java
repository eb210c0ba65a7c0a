package com.teldaren.domain.model.terminal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class AdModel {

  @Getter
  long id;
  @Getter
  String name; // 广告名称
  @Getter
  String planDesc; // 内容描述
  @Getter
  int chargeType; // 计费方式 1:CPC 2:CPM 3: 包月位置固定 4:包月位置不固定
  @Getter
  String material; // 物料地址
  @Getter
  long startDate; // 广告开始时间: 时间戳 毫秒
  @Getter
  long endDate; // 广告结束时间: 时间戳 毫秒
  /**
   * Seconds, while startDate and endDate are milliseconds, so multiply by 1000 before comparing
   * with them.
   */
  @Getter
  int showDuration; // 播放时长(秒)
  @Getter
  String cpcUrl; // cpc跳转地址
  @Getter
  int isLottery; // 用于计费


}
