/*
 * Reply envelope whose payload is a plain list of strings.
 */
package com.teldaren.data.entity.reponse_entity.terminal;

import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

import java.util.List;

public class MTChargeURLListReponse extends BaseReponse<List<String>> {
}
