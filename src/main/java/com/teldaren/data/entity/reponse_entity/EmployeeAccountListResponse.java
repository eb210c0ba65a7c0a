/*
 * Fixes the payload type of BaseReponse to a list of AccountEntity for this response.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.AccountEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;

import java.util.List;

public class EmployeeAccountListResponse extends BaseReponse<List<AccountEntity>> {
}
