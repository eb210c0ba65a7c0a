/*
 * Unchecked exception signalling a repeated call; it carries no message, only an optional cause.
 */
package com.teldaren.domain.exception;

/**
 * <p>
 * 重复调用
 */
public class DuplicateCallException extends RuntimeException {
    public DuplicateCallException() {
        super();
    }

    public DuplicateCallException(Throwable cause) {
        super(cause);
    }
}
