package com.teldaren.data.entity.reponse_entity.terminal;

import com.teldaren.data.entity.reponse_entity.base.BaseReponse;
import com.teldaren.domain.model.terminal.QueryTableBillStatusModel;

/**
 * description：查询餐桌状态
 */

public class MTQueryTableStatusReponse extends BaseReponse<QueryTableBillStatusModel> {

}
