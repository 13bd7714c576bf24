/*
 * Dagger Factory for VipRecordPresenterImpl: get and newInstance each create a new presenter, and
 * getInstance returns a single factory kept in a nested holder class that the JVM initializes on
 * first use.
 */
package com.evvavex.mk.mvp.vip;

import dagger.internal.Factory;

public final class VipRecordPresenterImpl_Factory implements Factory<VipRecordPresenterImpl> {

    @Override
    public VipRecordPresenterImpl get() {
        return newInstance();
    }

    public static VipRecordPresenterImpl_Factory getInstance() {
        return VipRecordPresenterFactoryHolder.INSTANCE;
    }

    public static VipRecordPresenterImpl newInstance() {
        return new VipRecordPresenterImpl();
    }

    private static final class VipRecordPresenterFactoryHolder {
        private static final VipRecordPresenterImpl_Factory INSTANCE = new VipRecordPresenterImpl_Factory();
    }
}
