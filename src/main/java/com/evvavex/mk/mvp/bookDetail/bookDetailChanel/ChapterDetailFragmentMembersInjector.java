/*
 * Injects a ChapterDetailFragment with a ChapterDetailPresenter and an EventBus taken from the two
 * providers given to create. injectMembers sets the presenter through the shared base-fragment
 * helper, then writes mRxBus directly.
 */
package com.evvavex.mk.mvp.bookDetail.bookDetailChanel;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import com.evvavex.mk.base.BaseFragmentMembersInjector;

import event.EventBus;

public final class ChapterDetailFragmentMembersInjector implements MembersInjector<ChapterDetailFragment> {
  private final Provider<ChapterDetailPresenter> presenterProvider;

  private final Provider<EventBus> rxBusProvider;

  public ChapterDetailFragmentMembersInjector(Provider<ChapterDetailPresenter> presenterProvider,
      Provider<EventBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<ChapterDetailFragment> create(
      Provider<ChapterDetailPresenter> presenterProvider, Provider<EventBus> rxBusProvider) {
    return new ChapterDetailFragmentMembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(ChapterDetailFragment instance) {
    // The order matters only if the fragment reads its bus while the presenter is being attached.
    // Both values are fetched fresh from their providers on every injection.
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  /**
   * This static setter lets callers set the bus without building an injector. It writes the field
   * directly, so mRxBus must not become private.
   */
  @InjectedFieldSignature("com.evvavex.mk.mvp.bookDetail.bookDetailChanel.ChapterDetailFragment.mRxBus")
  public static void injectRxBus(ChapterDetailFragment instance, EventBus rxBus) {
    instance.mRxBus = rxBus;
  }
}
