/*
 * Reply envelope carrying one MTOrderStatusEntity as its payload; it adds no members.
 */
package com.teldaren.data.entity.reponse_entity.terminal;

import com.teldaren.data.entity.data_entity.MTOrderStatusEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

public class MTQueryOrderStatusResponse extends BaseReponse<MTOrderStatusEntity>{

}
