/*
 * Holds four string shop settings in a mutable Lombok bean with no-argument and all-argument
 * constructors, in field order.
 */
package com.teldaren.domain.model.settings;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ShopSettingV2Model {
  private String cartoonImg; // 就餐提示图
  private String terminalOrderType; // 终端订单方式
  private String buySportsLottery; // 竞彩
  private String payType; // 支付方式
}
