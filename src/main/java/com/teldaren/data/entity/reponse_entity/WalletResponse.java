package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.WalletEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

/**
 * 钱包类返回实体
 */
public class WalletResponse extends BaseReponse<WalletEntity> {
}
