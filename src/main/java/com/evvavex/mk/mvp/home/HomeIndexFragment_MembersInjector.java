/*
 * Fills the injected fields of a HomeIndexFragment from two providers. The presenter goes through
 * the shared base-fragment injector, and the event bus is written straight into the fragment's
 * mBus field. Each injectMembers call takes one value from each provider, presenter first, so the
 * providers decide whether the instances are shared or new.
 */
package com.evvavex.mk.mvp.home;

import event.EventBus;

import com.evvavex.mk.base.BaseFragmentMembersInjector;
import com.evvavex.mk.base.Contract;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HomeIndexFragment_MembersInjector implements MembersInjector<HomeIndexFragment> {
  private final Provider<Contract.MvpPresenter> presenterProvider;

  private final Provider<EventBus> rxBusProvider;

  public HomeIndexFragment_MembersInjector(Provider<Contract.MvpPresenter> presenterProvider,
      Provider<EventBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<HomeIndexFragment> create(
      Provider<Contract.MvpPresenter> presenterProvider, Provider<EventBus> rxBusProvider) {
    return new HomeIndexFragment_MembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(HomeIndexFragment instance) {
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMBus(instance, rxBusProvider.get());
  }

  @InjectedFieldSignature("com.evvavex.mk.mvp.home.HomeIndexFragment.mBus")
  public static void injectMBus(HomeIndexFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }
}
