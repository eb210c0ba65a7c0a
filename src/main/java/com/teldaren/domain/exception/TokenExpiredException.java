/*
 * Unchecked exception for an expired token, built either empty or wrapping a cause.
 */
package com.teldaren.domain.exception;

/**
 * <p>
 * 令牌过期
 */
public class TokenExpiredException extends RuntimeException {

  public TokenExpiredException() {
    super();
  }
  public TokenExpiredException(Throwable cause) {
    super(cause);
  }
}
