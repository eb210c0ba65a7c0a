/*
 * Observer that ignores every callback, including errors, so subclasses override only the events
 * they need.
 */
package com.teldaren.domain.interactor;

import io.reactivex.observers.DisposableObserver;

/**
 * 默认的 observer，所有回调均为空实现
 */
public class DefaultObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        // 默认不处理
    }

    @Override
    public void onComplete() {
        // 默认不处理
    }

    @Override
    public void onError(Throwable exception) {
        // 默认不处理
    }
}
