package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.ColorEggEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

/**
 * 彩蛋详情返回实体
 */
public class ColorEggDetailsResponse extends BaseReponse<ColorEggEntity> {
}
