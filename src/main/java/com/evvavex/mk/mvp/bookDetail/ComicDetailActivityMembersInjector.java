/*
 * Fills the dependencies of ComicDetaiActivity. injectMembers takes a presenter from its provider
 * and hands it to BaseActivityMembersInjector.injectPresenter. It then takes one EventBus from
 * each of two separate providers and writes them into the mRxBus and mBus fields. The static
 * inject helpers can set each bus field on its own, and create just wraps the three providers in a
 * new injector.
 */
package com.evvavex.mk.mvp.bookDetail;

import event.EventBus;

import com.evvavex.mk.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ComicDetailActivityMembersInjector implements MembersInjector<ComicDetaiActivity> {
  private final Provider<BookDetailPresenter> presenterProvider;

  private final Provider<EventBus> rxBusProvider;

  private final Provider<EventBus> busProvider;

  public ComicDetailActivityMembersInjector(Provider<BookDetailPresenter> presenterProvider,
      Provider<EventBus> rxBusProvider, Provider<EventBus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ComicDetaiActivity> create(
      Provider<BookDetailPresenter> presenterProvider, Provider<EventBus> rxBusProvider,
      Provider<EventBus> busProvider) {
    return new ComicDetailActivityMembersInjector(presenterProvider, rxBusProvider, busProvider);
  }

  @Override
  public void injectMembers(ComicDetaiActivity instance) {
    // Each injection calls get on every provider, so whether the two bus fields hold the same
    // object depends on how those providers were bound.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMRxBus(instance, rxBusProvider.get());
    injectMBus(instance, busProvider.get());
  }

  @InjectedFieldSignature("com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity.mRxBus")
  public static void injectMRxBus(ComicDetaiActivity instance, EventBus r) {
    instance.mRxBus = r;
  }

  @InjectedFieldSignature("com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity.mBus")
  public static void injectMBus(ComicDetaiActivity instance, EventBus b) {
    instance.mBus = b;
  }
}
