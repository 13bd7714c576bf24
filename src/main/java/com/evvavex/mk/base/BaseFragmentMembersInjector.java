package com.evvavex.mk.base;

/**
 * Sets the presenter field that BaseFragment declares; the screens' injectors call it first.
 */
public final class BaseFragmentMembersInjector {

    private BaseFragmentMembersInjector() {
    }

    /**
     * Accepts any BaseFragment subclass, since the field is declared only here.
     */
    public static <T extends Contract.MvpPresenter> void injectPresenter(BaseFragment<T> instance, T presenter) {
        instance.presenter = presenter;
    }
}
