/*
 * Fills the fragment's injected members: the presenter through the base fragment's injector and
 * the event bus field directly. Each injectMembers call takes a fresh value from both providers,
 * presenter first.
 */
package com.evvavex.mk.mvp.rank.channel;

import com.evvavex.mk.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import event.EventBus;

public final class RankChannelFragmentMembersInjector
        implements MembersInjector<RankChannelFragment>
{
    private final Provider<EventBus> eventBusProvider;
    private final Provider<RankChannelPresenter> presenterProvider;

    /**
     * The argument order is presenter, then bus, the reverse of the field declarations.
     */
    public RankChannelFragmentMembersInjector(Provider<RankChannelPresenter> presenterProvider, Provider<EventBus> eventBusProvider)
    {
        this.presenterProvider = presenterProvider;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<RankChannelFragment> create(Provider<RankChannelPresenter> presenterProvider, Provider<EventBus> eventBusProvider)
    {
        return new RankChannelFragmentMembersInjector(presenterProvider, eventBusProvider);
    }

    /**
     * Static so the bus field can be set on its own; the annotation names the exact field it
     * writes.
     */
    @InjectedFieldSignature("com.evvavex.mk.mvp.rank.channel.RankChannelFragment.mRxBus")
    public static void injectMRxBus(RankChannelFragment instance, EventBus rxBus)
    {
        instance.mRxBus = rxBus;
    }

    @Override
    public void injectMembers(RankChannelFragment instance)
    {
        BaseFragmentMembersInjector.injectPresenter(instance, this.presenterProvider.get());
        injectMRxBus(instance, this.eventBusProvider.get());
    }
}
