/*
 * Extends the envelope as a raw type, so getData and setData work with Object.
 */
package com.teldaren.data.entity.reponse_entity.terminal;

import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

public class MTServiceResponse extends BaseReponse {
}
