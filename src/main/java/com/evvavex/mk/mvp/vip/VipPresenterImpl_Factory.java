/*
 * Dagger Factory for VipPresenterImpl: get and newInstance each build a new presenter with its
 * no-argument constructor, while getInstance returns one shared factory.
 */
package com.evvavex.mk.mvp.vip;

import dagger.internal.Factory;

public final class VipPresenterImpl_Factory implements Factory<VipPresenterImpl> {

    @Override
    public VipPresenterImpl get() {
        return newInstance();
    }

    public static VipPresenterImpl_Factory getInstance() {
        return VipPresenterFactoryHolder.INSTANCE;
    }

    public static VipPresenterImpl newInstance() {
        return new VipPresenterImpl();
    }

    /**
     * JVM class initialization creates INSTANCE once, on the first getInstance call.
     */
    private static final class VipPresenterFactoryHolder {
        private static final VipPresenterImpl_Factory INSTANCE = new VipPresenterImpl_Factory();
    }
}
