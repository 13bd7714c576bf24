/*
 * Fills a MeFragment's injected members from two providers: the presenter goes through
 * BaseFragmentMembersInjector and the event bus goes straight into the rxBus field. injectMembers
 * asks each provider once per call, setting the presenter before the bus.
 */
package com.evvavex.mk.mvp.me;

import event.EventBus;

import com.evvavex.mk.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
    private final Provider<MePresenter> mePresenterProvider;
    private final Provider<EventBus> rxBusProvider;


    public MeFragment_MembersInjector(
            Provider<MePresenter> mePresenterProvider, Provider<EventBus> rxBusProvider) {
        this.mePresenterProvider = mePresenterProvider;
        this.rxBusProvider = rxBusProvider;
    }


    /**
     * Static entry point that builds an injector around the two providers.
     */
    public static MembersInjector<MeFragment> create(Provider<MePresenter> mePresenterProvider, Provider<EventBus> rxBusProvider) {
        return new MeFragment_MembersInjector(mePresenterProvider,rxBusProvider);
    }


    @InjectedFieldSignature("com.evvavex.mk.mvp.me.MeFragment.mRxBus")
    public static void injectRxBus(MeFragment instance, EventBus rxBus) {
        instance.rxBus = rxBus;

    }

    @Override
    public void injectMembers(MeFragment instance) {
        BaseFragmentMembersInjector.injectPresenter(instance, mePresenterProvider.get());
        injectRxBus(instance, rxBusProvider.get());
    }

}
