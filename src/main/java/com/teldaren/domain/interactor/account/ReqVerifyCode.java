/*
 * Requests a verification code by passing the phone and code type from Params to the repository's
 * getVerifyCode, and returns the resulting observable.
 */
package com.teldaren.domain.interactor.account;

import com.teldaren.domain.interactor.BusinessContractor;
import com.teldaren.domain.interactor.MMBaseUseCase;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;
import lombok.AllArgsConstructor;

/**
 * 获取验证码
 */
public class ReqVerifyCode extends MMBaseUseCase<Integer, ReqVerifyCode.Params> {
  public ReqVerifyCode(BusinessContractor businessContractor) {
    super(businessContractor);
  }

  @Override protected Observable<Integer> buildUseCaseObservable(Params params) {
    // Guava throws NullPointerException when params is null. Null fields inside Params are not
    // checked here.
    Preconditions.checkNotNull(params);
    return dataRepository.getVerifyCode(params.phone, params.codeType);
  }

  /**
   * Params can be created only through the all-args constructor, and its fields have package
   * access.
   */
  @AllArgsConstructor
  public static class Params {
    String phone;
    Integer codeType;
  }
}
