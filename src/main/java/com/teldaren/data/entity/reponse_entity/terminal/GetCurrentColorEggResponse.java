/*
 * Reply envelope whose payload is a list of ColorEggEntity items; it adds no members.
 */
package com.teldaren.data.entity.reponse_entity.terminal;

import com.teldaren.data.entity.data_entity.ColorEggEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

import java.util.List;

public class GetCurrentColorEggResponse extends BaseReponse<List<ColorEggEntity>> {
}
