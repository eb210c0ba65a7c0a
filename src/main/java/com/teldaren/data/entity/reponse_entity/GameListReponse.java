/*
 * Fixes the payload type of BaseReponse to a list of GameEntiy.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.GameEntiy;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

import java.util.List;

public class GameListReponse extends BaseReponse<List<GameEntiy>> {
}
