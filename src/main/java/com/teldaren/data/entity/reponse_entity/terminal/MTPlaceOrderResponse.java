package com.teldaren.data.entity.reponse_entity.terminal;

import com.teldaren.data.entity.data_entity.MTPlaceOrderEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

/**
 * 下单响应
 */
public class MTPlaceOrderResponse extends BaseReponse<MTPlaceOrderEntity> {


}
