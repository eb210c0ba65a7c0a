/*
 * Sign-in use case that passes the phone and verification code from Params to the repository's
 * signIn, and returns its observable of String.
 */
package com.teldaren.domain.interactor.account;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;
import lombok.AllArgsConstructor;

/**
 * 登录
 */
public class SignIn extends MMBaseUseCase<String, SignIn.Params> {
  public SignIn(BusinessContractor businessContractor) {
    super(businessContractor);
  }

  @Override protected Observable<String> buildUseCaseObservable(Params params) {
    // Guava throws NullPointerException when params is null, but the phone and code inside it may
    // still be null.
    Preconditions.checkNotNull(params);
    return dataRepository.signIn(params.phone, params.verifyCode);
  }

  @AllArgsConstructor
  public static class Params {
    String phone;
    String verifyCode;
  }
}
