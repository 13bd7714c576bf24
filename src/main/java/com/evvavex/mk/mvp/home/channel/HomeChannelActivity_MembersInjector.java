/*
 * Sets the injected members of a HomeChannelActivity. The presenter goes through the shared
 * base-activity injector, and the event bus is written directly into mRxBus. Each injectMembers
 * call takes one value from each provider, presenter first.
 */
package com.evvavex.mk.mvp.home.channel;

import event.EventBus;

import com.evvavex.mk.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HomeChannelActivity_MembersInjector implements MembersInjector<HomeChannelActivity> {
  private final Provider<HomeChannelPresenter> presenterProvider;

  private final Provider<EventBus> rxBusProvider;

  public HomeChannelActivity_MembersInjector(Provider<HomeChannelPresenter> presenterProvider,
      Provider<EventBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<HomeChannelActivity> create(
      Provider<HomeChannelPresenter> presenterProvider, Provider<EventBus> rxBusProvider) {
    return new HomeChannelActivity_MembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(HomeChannelActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMRxBus(instance, rxBusProvider.get());
  }

  @InjectedFieldSignature("com.evvavex.mk.mvp.home.channel.HomeChannelActivity.mRxBus")
  public static void injectMRxBus(HomeChannelActivity instance, EventBus mRxBus) {
    instance.mRxBus = mRxBus;
  }
}
