/*
 * Serializable record of one ad plan's showing, with its start time in milliseconds and duration
 * in seconds.
 */
package com.teldaren.domain.model.terminal;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Only the all-argument constructor exists, taking plan id, start and duration in order.
 */
@Setter
@ToString
@AllArgsConstructor
public class AdInfoModel implements Serializable {

  @Getter
  long advertisementPlanId;
  @Getter
  long showStartTime; // 时间戳 毫秒
  @Getter
  int showDuration; // 时长 (秒)

}
