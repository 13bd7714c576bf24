/*
 * Fills the injected members of an UnlockChapterFragment from two Dagger providers: an
 * AboutTaPresenter set through the bottom-sheet base injector and an EventBus written straight
 * into the fragment's mBus field. Each injectMembers call asks both providers again, so the
 * fragment gets whatever each provider returns at that moment.
 */
package com.evvavex.mk.mvp.bookchapter;

import event.EventBus;

import com.evvavex.mk.base.BaseBottomSheetFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UnlockChapterFragment_MembersInjector implements MembersInjector<UnlockChapterFragment> {
  private final Provider<AboutTaPresenter> presenterProvider;

  private final Provider<EventBus> rxBusProvider;

  public UnlockChapterFragment_MembersInjector(Provider<AboutTaPresenter> presenterProvider,
      Provider<EventBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  /**
   * Builds a new injector on each call; the providers are only stored here and are not asked for
   * values until injectMembers runs.
   */
  public static MembersInjector<UnlockChapterFragment> create(
      Provider<AboutTaPresenter> presenterProvider, Provider<EventBus> rxBusProvider) {
    return new UnlockChapterFragment_MembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(UnlockChapterFragment instance) {
    BaseBottomSheetFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  @InjectedFieldSignature("com.evvavex.mk.mvp.bookchapter.UnlockChapterFragment.rxBus")
  public static void injectRxBus(UnlockChapterFragment instance, EventBus rxBus) {
    instance.mBus = rxBus;
  }
}
