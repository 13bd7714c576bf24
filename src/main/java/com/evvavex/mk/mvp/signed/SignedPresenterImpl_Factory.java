/*
 * Supplies presenters for injection. The factory itself is one lazily created instance held in a
 * nested class, while get and newInstance build a new presenter on every call.
 */
package com.evvavex.mk.mvp.signed;

import dagger.internal.Factory;

public final class SignedPresenterImpl_Factory implements Factory<SignedPresenterImpl> {

    private static final class InstanceHolder {
        private static final SignedPresenterImpl_Factory INSTANCE = new SignedPresenterImpl_Factory();
    }

    public static SignedPresenterImpl_Factory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static SignedPresenterImpl newInstance() {
        return new SignedPresenterImpl();
    }

    @Override
    public SignedPresenterImpl get() {
        return newInstance();
    }
}
