/*
 * Dagger member injector for HomeDetailFragment. On each call, injectMembers takes a presenter and
 * an event bus from its two providers and writes them into the fragment. The presenter goes
 * through the shared base-fragment helper and the bus goes straight into its field.
 */
package com.evvavex.mk.mvp.home;

import event.EventBus;

import com.evvavex.mk.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HomeDetailFragment_MembersInjector implements MembersInjector<HomeDetailFragment> {
  private final Provider<HomePresenter> presenterProvider;

  private final Provider<EventBus> rxBusProvider;

  public HomeDetailFragment_MembersInjector(Provider<HomePresenter> presenterProvider,
      Provider<EventBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<HomeDetailFragment> create(
      Provider<HomePresenter> presenterProvider, Provider<EventBus> rxBusProvider) {
    return new HomeDetailFragment_MembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(HomeDetailFragment instance) {
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  @InjectedFieldSignature("com.evvavex.mk.mvp.home.HomeDetailFragment.mRxBus")
  public static void injectRxBus(HomeDetailFragment instance, EventBus mRxBus) {
    instance.mRxBus = mRxBus;
  }
}
