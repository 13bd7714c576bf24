/*
 * Fills HistoryActivity's injected fields. injectMembers takes a presenter from its provider and
 * sets it through BaseActivityMembersInjector, then takes an EventBus and writes it straight into
 * mRxBus. Both providers are asked again on each injection.
 */
package com.evvavex.mk.mvp.history;

import event.EventBus;

import com.evvavex.mk.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HistoryActivity_MembersInjector implements MembersInjector<HistoryActivity> {
  private final Provider<HistoryPresenterImpl> presenterProvider;

  private final Provider<EventBus> rxBusProvider;

  public HistoryActivity_MembersInjector(
      Provider<HistoryPresenterImpl> presenterProvider, Provider<EventBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<HistoryActivity> create(
      Provider<HistoryPresenterImpl> presenterProvider, Provider<EventBus> rxBusProvider) {
    return new HistoryActivity_MembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(HistoryActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  /**
   * Writes the field directly, which works because mRxBus is package-private and this class shares
   * its package.
   */
  @InjectedFieldSignature("com.evvavex.mk.mvp.history.HistoryActivity.mRxBus")
  public static void injectRxBus(HistoryActivity instance, EventBus rxBus) {
    instance.mRxBus = rxBus;
  }
}
