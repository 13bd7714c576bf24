/*
 * Fills the two injectable members of a BookDetailFragment: its presenter is handed to
 * BaseFragmentMembersInjector, and its mRxBus event bus is written directly. Dagger builds this
 * class through create, with one provider for each member, and calls injectMembers once for each
 * fragment instance.
 */
package com.evvavex.mk.mvp.bookDetail.bookDetailChanel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import com.evvavex.mk.base.BaseFragmentMembersInjector;
import com.evvavex.mk.mvp.bookDetail.BookDetailPresenter;

import event.EventBus;

public final class BookDetailFragmentMembersInjector implements MembersInjector<BookDetailFragment> {
  private final Provider<BookDetailPresenter> presenterProvider;

  private final Provider<EventBus> rxBusProvider;

  public BookDetailFragmentMembersInjector(Provider<BookDetailPresenter> presenterProvider,
      Provider<EventBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<BookDetailFragment> create(
      Provider<BookDetailPresenter> presenterProvider, Provider<EventBus> rxBusProvider) {
    return new BookDetailFragmentMembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(BookDetailFragment instance) {
    // The presenter is set before the bus. Each call asks each provider for a value, so whether
    // fragments share a presenter or bus is decided by how the providers are scoped.
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  /**
   * The field is assigned directly, so mRxBus must stay visible from this package. The annotation
   * records the exact field that this method writes.
   */
  @InjectedFieldSignature("com.evvavex.mk.mvp.bookDetail.bookDetailChanel.BookDetailFragment.mRxBus")
  public static void injectRxBus(BookDetailFragment instance, EventBus rxBus) {
    instance.mRxBus = rxBus;
  }
}
