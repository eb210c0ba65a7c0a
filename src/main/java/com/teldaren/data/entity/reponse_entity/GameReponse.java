/*
 * Fixes the payload type of BaseReponse to a single GameEntiy.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.GameEntiy;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

public class GameReponse extends BaseReponse<GameEntiy> {
}
