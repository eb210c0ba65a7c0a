package com.teldaren.data.entity.reponse_entity.terminal;

import com.teldaren.data.entity.reponse_entity.base.BaseReponse;
import com.teldaren.domain.model.terminal.PingModel;

/**
 * description：Ping服务器
 */

public class MTPingStatusReponse extends BaseReponse<PingModel> {

}
