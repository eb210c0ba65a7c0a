package com.teldaren.presenter.base;

/**
 * an interface for all presenters.
 */
public interface Presenter {
    /**
     * Releases resources owned by the presenter; called when its view is torn down.
     */
    void destroy();

    void pause();

    void resume();
}
