package com.teldaren.data.entity.reponse_entity.terminal;

import com.teldaren.data.entity.data_entity.MTDetailsEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

/**
 * 当前订单商品详情的响应数据
 */
public class MTDetailsResponse extends BaseReponse<MTDetailsEntity> {
}
