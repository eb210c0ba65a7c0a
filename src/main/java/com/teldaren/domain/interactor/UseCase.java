/*
 * Runs an Observable built by the subclass, subscribing on the injected ThreadExecutor and
 * delivering on the post-execution scheduler. Each execute call builds a fresh Observable and adds
 * the resulting subscription to one CompositeDisposable. dispose cancels all of these
 * subscriptions at once.
 */
package com.teldaren.domain.interactor;

import com.google.common.base.Preconditions;
import com.teldaren.domain.executor.PostExecutionThread;
import com.teldaren.domain.executor.ThreadExecutor;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 用例抽象类：在工作线程执行，在主线程回调
 */
public abstract class UseCase<T, Params> {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    private final CompositeDisposable disposables;

    protected UseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.disposables = new CompositeDisposable();
    }

    /**
     * 构建用例的 Observable
     */
    protected abstract Observable<T> buildUseCaseObservable(Params params);

    /**
     * 执行用例
     */
    public void execute(DisposableObserver<T> observer, Params params) {
        // A null observer fails fast with a NullPointerException before anything is built or
        // subscribed.
        Preconditions.checkNotNull(observer);
        final Observable<T> observable = this.buildUseCaseObservable(params)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.getScheduler());
        addDisposable(observable.subscribeWith(observer));
    }

    /**
     * 取消订阅
     */
    public void dispose() {
        if (!disposables.isDisposed()) {
            // Once disposed, the composite stays disposed, and RxJava disposes anything added to
            // it afterwards. Any later execute on this instance is therefore cancelled
            // immediately.
            disposables.dispose();
        }
    }

    private void addDisposable(Disposable disposable) {
        Preconditions.checkNotNull(disposable);
        Preconditions.checkNotNull(disposables);
        disposables.add(disposable);
    }
}
