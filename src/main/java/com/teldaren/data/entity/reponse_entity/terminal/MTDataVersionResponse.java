package com.teldaren.data.entity.reponse_entity.terminal;

import com.teldaren.data.entity.data_entity.MTDataVersionEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

// 查询菜色版本号响应
public class MTDataVersionResponse extends BaseReponse<MTDataVersionEntity> {
}
