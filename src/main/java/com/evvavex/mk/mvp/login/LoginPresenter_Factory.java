/*
 * Supplies LoginPresenter instances for dependency injection. Each get() builds a new presenter.
 */
package com.evvavex.mk.mvp.login;

import dagger.internal.Factory;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    @Override
    public LoginPresenter get() {
        return newInstance();
    }

    public static LoginPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LoginPresenter newInstance() {
        return new LoginPresenter();
    }

    /**
     * The holder class creates the single factory instance the first time create() reads it.
     */
    private static final class InstanceHolder {
        private static final LoginPresenter_Factory INSTANCE = new LoginPresenter_Factory();
    }
}
