/*
 * Fills MainActivity's injected members. injectMembers takes one presenter and one event bus from
 * its two providers on each call, passes the presenter to the base-activity injector, and assigns
 * the bus through the static injectMRxbus, which writes the field directly and so needs mRxbus to
 * stay non-private and visible from this package.
 */
package com.evvavex.mk.mvp.main;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import com.evvavex.mk.base.BaseActivityMembersInjector;

import javax.inject.Provider;

import event.EventBus;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<EventBus> rxbusProvider;

  public MainActivity_MembersInjector(
      Provider<MainPresenter> presenterProvider,
      Provider<EventBus> rxbusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxbusProvider = rxbusProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> presenterProvider,
      Provider<EventBus> rxbusProvider) {
    return new MainActivity_MembersInjector(presenterProvider, rxbusProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMRxbus(instance, rxbusProvider.get());
  }

  @InjectedFieldSignature("com.evvavex.mk.mvp.main.MainActivity.mRxbus")
  public static void injectMRxbus(
      MainActivity instance, EventBus mRxbus) {
    instance.mRxbus = mRxbus;
  }
}
