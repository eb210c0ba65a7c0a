/*
 * Reply envelope carrying one MTAllFoodsMenuEntity as its payload, with no added members.
 */
package com.teldaren.data.entity.reponse_entity.terminal;

import com.teldaren.data.entity.data_entity.MTAllFoodsMenuEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

public class MTAllFoodsMenuResponse extends BaseReponse<MTAllFoodsMenuEntity> {

}
