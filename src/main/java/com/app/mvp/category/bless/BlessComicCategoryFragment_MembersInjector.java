/*
 * Fills a BlessComicCategoryFragment's injected fields. It keeps one provider for the presenter
 * and one for the event bus, and injectMembers pulls a value from each on every call. The
 * presenter is handed to BaseFragmentMembersInjector, while the bus is written directly into the
 * package-visible mRxBus field.
 */
package com.app.mvp.category.bless;

import com.evvavex.mk.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import event.EventBus;

public final class BlessComicCategoryFragment_MembersInjector
    implements MembersInjector<BlessComicCategoryFragment> {
  private final Provider<BlessCategoryPresenter> presenterProvider;

  private final Provider<EventBus> rxBusProvider;

  public BlessComicCategoryFragment_MembersInjector(
      Provider<BlessCategoryPresenter> presenterProvider, Provider<EventBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<BlessComicCategoryFragment> create(
      Provider<BlessCategoryPresenter> presenterProvider, Provider<EventBus> rxBusProvider) {
    return new BlessComicCategoryFragment_MembersInjector(
      presenterProvider, rxBusProvider
    );
  }

  /**
   * A new get() is made for each injection, so the provider alone decides whether instances are
   * shared. With BlessCategoryPresenterFactory each get() builds a new presenter.
   */
  @Override
  public void injectMembers(BlessComicCategoryFragment instance) {
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  /**
   * The annotation names the field that this method writes to.
   */
  @InjectedFieldSignature("com.evvavex.mk.mvp.category" +
      ".bless.BlessComicCategoryFragment.mRxBus")
  public static void injectRxBus(BlessComicCategoryFragment instance, EventBus rxBus) {
    instance.mRxBus = rxBus;
  }
}
