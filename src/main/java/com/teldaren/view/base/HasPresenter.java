/*
 * Implemented by views whose presenter BaseFragment drives through resume, pause and destroy.
 */
package com.teldaren.view.base;

import com.teldaren.presenter.base.Presenter;

public interface HasPresenter<T extends Presenter> {
    T getPresenter();
}
