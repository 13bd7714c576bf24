/*
 * Fills AutoUnlockChannelFragment's injected fields from two providers. The presenter goes through
 * the shared base-fragment injector, and the event bus is written straight into mRxBus. Each
 * injectMembers call asks both providers for a value, presenter first.
 */
package com.evvavex.mk.mvp.settting.channel;

import com.evvavex.mk.base.BaseFragmentMembersInjector;
import com.evvavex.mk.mvp.bookchapter.AboutTaPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import event.EventBus;

public final class AutoUnlockChannelFragment_MembersInjector implements MembersInjector<AutoUnlockChannelFragment> {
    private final Provider<AboutTaPresenter> presenterProvider;

    private final Provider<EventBus> rxBusProvider;

    public AutoUnlockChannelFragment_MembersInjector(
            Provider<AboutTaPresenter> presenterProvider,
            Provider<EventBus> rxBusProvider) {
        this.presenterProvider = presenterProvider;
        this.rxBusProvider = rxBusProvider;
    }

    /**
     * Static factory that only wraps the constructor.
     */
    public static MembersInjector<AutoUnlockChannelFragment> create(
            Provider<AboutTaPresenter> presenterProvider,
            Provider<EventBus> rxBusProvider) {
        return new AutoUnlockChannelFragment_MembersInjector(presenterProvider, rxBusProvider);
    }

    @Override
    public void injectMembers(AutoUnlockChannelFragment instance) {
        // Presenter is injected before the event bus; initDagger reaches this through the fragment
        // component.
        BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
        injectRxBus(instance, rxBusProvider.get());
    }

    /**
     * The annotation names the target field. The direct assignment needs mRxBus to stay
     * non-private and in this package.
     */
    @InjectedFieldSignature("com.evvavex.mk.mvp.settting.channel.AutoUnlockChannelFragment.mRxBus")
    public static void injectRxBus(AutoUnlockChannelFragment instance, EventBus rxBus) {
        instance.mRxBus = rxBus;
    }
}
