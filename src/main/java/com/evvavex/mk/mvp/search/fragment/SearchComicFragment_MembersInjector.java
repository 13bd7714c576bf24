/*
 * Fills the injectable fields of a SearchComicFragment from three providers held since
 * construction: the presenter is set through the shared base-fragment injector, and the two event
 * buses are written straight into the fragment's mBus and mRxBus fields. Each injectMembers call
 * asks every provider for a fresh value.
 */
package com.evvavex.mk.mvp.search.fragment;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import com.evvavex.mk.base.BaseFragmentMembersInjector;
import event.EventBus;

public final class SearchComicFragment_MembersInjector implements MembersInjector<SearchComicFragment> {
  private final Provider<SearchPresenter> presenterProvider;

  private final Provider<EventBus> mBusProvider;

  private final Provider<EventBus> mRxBusProvider;

  public SearchComicFragment_MembersInjector(Provider<SearchPresenter> presenterProvider,
      Provider<EventBus> mBusProvider, Provider<EventBus> mRxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.mBusProvider = mBusProvider;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<SearchComicFragment> create(
      Provider<SearchPresenter> presenterProvider, Provider<EventBus> mBusProvider,
      Provider<EventBus> mRxBusProvider) {
    return new SearchComicFragment_MembersInjector(presenterProvider, mBusProvider, mRxBusProvider);
  }

  @Override
  public void injectMembers(SearchComicFragment instance) {
    // Each get() happens per injection, so whether fragments share a presenter or bus depends on
    // the provider behind it.
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectMRxBus(instance, mRxBusProvider.get());
  }

  /**
   * Static so one field can be set without building the whole injector; the annotation records the
   * qualified field it writes.
   */
  @InjectedFieldSignature("com.evvavex.mk.mvp.search.fragment.SearchComicFragment.mBus")
  public static void injectMBus(SearchComicFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  @InjectedFieldSignature("com.evvavex.mk.mvp.search.fragment.SearchComicFragment.mRxBus")
  public static void injectMRxBus(SearchComicFragment instance, EventBus mRxBus) {
    instance.mRxBus = mRxBus;
  }
}
