package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.ColorEggEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

import java.util.List;

/**
 * 彩蛋列表返回实体
 */
public class ColorEggListResponse extends BaseReponse<List<ColorEggEntity>> {
}
