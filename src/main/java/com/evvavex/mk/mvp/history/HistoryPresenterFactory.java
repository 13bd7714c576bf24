/*
 * Dagger factory for the history presenter; each get() or create() builds a new
 * HistoryPresenterImpl, while the factory itself is one lazily created shared instance.
 */
package com.evvavex.mk.mvp.history;

import dagger.internal.Factory;

public final class HistoryPresenterFactory implements Factory<HistoryPresenterImpl> {

    private static final class SingletonHolder {
        private static final HistoryPresenterFactory INSTANCE = new HistoryPresenterFactory();
    }

    public static HistoryPresenterFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static HistoryPresenterImpl create() {
        return new HistoryPresenterImpl();
    }

    @Override
    public HistoryPresenterImpl get() {
        return create();
    }
}
