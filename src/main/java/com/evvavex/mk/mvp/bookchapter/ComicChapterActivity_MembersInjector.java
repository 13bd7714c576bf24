/*
 * Fills a ComicChapterActivity's injected members from two providers. The presenter goes through
 * the shared BaseActivityMembersInjector helper, and the event bus is written straight into the
 * activity's mBus field. The providers are held for the injector's lifetime and queried on every
 * injectMembers call, so whether each activity gets a fresh instance depends on how those
 * providers are scoped.
 */
package com.evvavex.mk.mvp.bookchapter;

import event.EventBus;

import com.evvavex.mk.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ComicChapterActivity_MembersInjector implements MembersInjector<ComicChapterActivity> {
  private final Provider<ComicChapterPresenter> presenterProvider;

  private final Provider<EventBus> busProvider;

  public ComicChapterActivity_MembersInjector(Provider<ComicChapterPresenter> presenterProvider,
      Provider<EventBus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<ComicChapterActivity> create(
      Provider<ComicChapterPresenter> presenterProvider, Provider<EventBus> busProvider) {
    return new ComicChapterActivity_MembersInjector(presenterProvider, busProvider);
  }

  /**
   * The presenter is set before the bus, and each call pulls new values from both providers.
   */
  @Override
  public void injectMembers(ComicChapterActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Direct field assignment means mBus must not be private.
   */
  @InjectedFieldSignature("com.evvavex.mk.mvp.bookchapter.ComicChapterActivity.mBus")
  public static void injectBus(ComicChapterActivity instance, EventBus bus) {
    instance.mBus = bus;
  }
}
