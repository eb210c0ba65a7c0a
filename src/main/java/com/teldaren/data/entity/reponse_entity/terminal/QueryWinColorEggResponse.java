/*
 * Reply envelope whose payload is one boxed Long.
 */
package com.teldaren.data.entity.reponse_entity.terminal;

import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

public class QueryWinColorEggResponse extends BaseReponse<Long> {

}
