/*
 * Factory for EditPresenter. create() returns one lazily built shared factory, and get() builds a
 * new presenter on each call, so no presenter instance is shared.
 */
package com.evvavex.mk.mvp.editpage;

import dagger.internal.Factory;

public final class EditPresenterFactory implements Factory<EditPresenter> {

    private static final class SingletonHolder {
        private static final EditPresenterFactory INSTANCE = new EditPresenterFactory();
    }
    public static EditPresenterFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static EditPresenter newInstance() {
        return new EditPresenter();
    }

    @Override
    public EditPresenter get() {
        return newInstance();
    }
}
