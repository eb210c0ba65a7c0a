package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.TableInfoEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

/**
 * 商家桌位返回实体
 */
public class TableListResponse extends BaseReponse<TableInfoEntity> {

}
