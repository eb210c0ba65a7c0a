/*
 * Extends BaseUseCase by also capturing the account and shop records from the same
 * BusinessContractor, so subclasses such as Logout can read the token without extra wiring.
 */
package com.teldaren.domain.interactor;

import com.teldaren.domain.general_config.AccountInfo;
import com.teldaren.domain.general_config.ShopSimpleInfo;

/**
 * 用例基类，附带账户与店铺信息
 */
public abstract class MMBaseUseCase<T, Params> extends BaseUseCase<T, Params> {

  protected final AccountInfo accountInfo;
  protected final ShopSimpleInfo shopSimpleInfo;

  public MMBaseUseCase(BusinessContractor businessContractor) {
    super(businessContractor);
    this.accountInfo = businessContractor.getAccountInfo();
    this.shopSimpleInfo = businessContractor.getShopSimpleInfo();
  }
}
