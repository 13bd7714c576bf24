package com.evvavex.mk.base;

/**
 * Sets the presenter field that BaseBookShelfFragment declares; the screens' injectors call it first.
 */
public final class BaseBookShelfFragmentMembersInjector {

    private BaseBookShelfFragmentMembersInjector() {
    }

    /**
     * The field is inherited from BaseFragment. This only narrows the accepted instance to shelf
     * pages.
     */
    public static <T extends Contract.MvpPresenter> void injectPresenter(BaseBookShelfFragment<T> instance, T presenter) {
        instance.presenter = presenter;
    }
}
