/*
 * Injects a CommentPageActivity. Each injectMembers call asks the stored presenter and EventBus
 * providers once, hands the presenter to BaseActivityMembersInjector and writes the bus into
 * mRxBus.
 */
package com.evvavex.mk.mvp.comment;

import com.evvavex.mk.base.BaseActivityMembersInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import event.EventBus;

import javax.inject.Provider;

public final class CommentPageActivity_MembersInjector implements MembersInjector<CommentPageActivity> {
  private final Provider<CommentPagePresenter> presenterProvider;

  private final Provider<EventBus> rxBusProvider;

  public CommentPageActivity_MembersInjector(Provider<CommentPagePresenter> presenterProvider,
      Provider<EventBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<CommentPageActivity> create(
      Provider<CommentPagePresenter> presenterProvider, Provider<EventBus> rxBusProvider) {
    return new CommentPageActivity_MembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(CommentPageActivity instance) {
    // Presenter first, then the bus; neither value is checked for null before it is stored.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  @InjectedFieldSignature("com.evvavex.mk.mvp.comment.CommentPageActivity.mRxBus")
  public static void injectRxBus(CommentPageActivity instance, EventBus rxBus) {
    // Direct field write, so mRxBus must be reachable from this package.
    instance.mRxBus = rxBus;
  }
}
