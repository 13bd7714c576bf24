/*
 * Supplies MePresenter instances for injection: the factory itself is a singleton created lazily
 * through the holder class, while get returns a new presenter on every call.
 */
package com.evvavex.mk.mvp.me;

import dagger.internal.Factory;

public final class MePresenter_Factory implements Factory<MePresenter> {

    @Override
    public MePresenter get() {
        return newMePresenter();
    }

    public static MePresenter_Factory getInstance(){
        return MePresenterHoldr.INSTANCE;
    }


    public static MePresenter newMePresenter(){
        return new MePresenter();
    }


    private static final class MePresenterHoldr{
        private static final MePresenter_Factory INSTANCE=new MePresenter_Factory();
    }



}
