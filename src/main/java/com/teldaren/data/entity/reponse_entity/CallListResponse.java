package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.CallEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

import java.util.List;

/**
 * 服务呼叫列表返回实体
 */
public class CallListResponse extends BaseReponse<List<CallEntity>> {
}
