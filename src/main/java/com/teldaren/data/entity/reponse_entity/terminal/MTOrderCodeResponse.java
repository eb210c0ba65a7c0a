/*
 * Reply envelope whose payload is a string-to-string LinkedHashMap, which keeps entries in
 * insertion order.
 */
package com.teldaren.data.entity.reponse_entity.terminal;

import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

import java.util.LinkedHashMap;

public class MTOrderCodeResponse extends BaseReponse<LinkedHashMap<String, String>> {

}
