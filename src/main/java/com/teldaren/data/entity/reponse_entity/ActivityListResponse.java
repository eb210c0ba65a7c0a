package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.reponse_entity.base.BaseReponse;
import com.teldaren.domain.model.SimpleActivityModel;

import java.util.List;

/**
 * 市场活动集合返回实体
 */
public class ActivityListResponse extends BaseReponse<List<SimpleActivityModel>> {
}
