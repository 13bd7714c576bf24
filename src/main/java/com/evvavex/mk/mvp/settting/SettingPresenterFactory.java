/*
 * Supplies setting presenters to the injection framework through one shared factory object. The
 * factory itself is a lazily created singleton, but each request builds a new presenter.
 */
package com.evvavex.mk.mvp.settting;

import dagger.internal.Factory;

public final class SettingPresenterFactory implements Factory<SettingPresenterImpl> {

    private static final class InstanceHolder {
        private static final SettingPresenterFactory INSTANCE = new SettingPresenterFactory();
    }

    public static SettingPresenterFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static SettingPresenterImpl createPresenter() {
        return new SettingPresenterImpl();
    }

    @Override
    public SettingPresenterImpl get() {
        return createPresenter();
    }
}
