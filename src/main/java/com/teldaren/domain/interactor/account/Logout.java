/*
 * Logout use case that takes no parameters. It returns the repository's logout observable, built
 * from the token in the captured account info.
 */
package com.teldaren.domain.interactor.account;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;

import io.reactivex.Observable;

/**
 * 登出
 */
public class Logout extends MMBaseUseCase<Integer, Void> {
  public Logout(BusinessContractor businessContractor) {
    super(businessContractor);
  }

  /**
   * The token is read when the observable is built, not when the use case is constructed.
   */
  @Override protected Observable<Integer> buildUseCaseObservable(Void aVoid) {
    return dataRepository.logout(accountInfo.getToken());
  }
}
