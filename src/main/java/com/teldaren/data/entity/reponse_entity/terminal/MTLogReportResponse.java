/*
 * Reply envelope with an untyped Object payload, so readers must cast the data.
 */
package com.teldaren.data.entity.reponse_entity.terminal;

import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

public class MTLogReportResponse extends BaseReponse<Object> {
}
