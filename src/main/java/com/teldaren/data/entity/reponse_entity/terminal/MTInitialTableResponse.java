package com.teldaren.data.entity.reponse_entity.terminal;

import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

/**
 * description：绑定台位
 */

public class MTInitialTableResponse extends BaseReponse<String>{

}
