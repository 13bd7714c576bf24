package com.evvavex.mk.base;

/**
 * Holds the attached view; getView() is null before attach and after detach.
 */
public class BasePresenter<V> implements Contract.MvpPresenter<V> {

    /**
     * A result arriving after detach finds null here, so check before use.
     */
    private V view;

    @Override
    public void attach(V view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
