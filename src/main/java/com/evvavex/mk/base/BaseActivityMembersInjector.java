package com.evvavex.mk.base;

/**
 * Sets the presenter field that BaseActivity declares; the screens' injectors call it first.
 */
public final class BaseActivityMembersInjector {

    private BaseActivityMembersInjector() {
    }

    /**
     * Direct field access, allowed because presenter is protected and this is the same package. A
     * null presenter is stored as is.
     */
    public static <T extends Contract.MvpPresenter> void injectPresenter(BaseActivity<T> instance, T presenter) {
        instance.presenter = presenter;
    }
}
