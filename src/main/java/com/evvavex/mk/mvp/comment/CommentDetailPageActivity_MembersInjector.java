/*
 * Fills in a CommentDetailPageActivity's dependencies. injectMembers takes one presenter and one
 * EventBus from the providers stored at construction. It hands the presenter to
 * BaseActivityMembersInjector and writes the bus straight into the mRxBus field.
 */
package com.evvavex.mk.mvp.comment;

import com.evvavex.mk.base.BaseActivityMembersInjector;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import event.EventBus;

import javax.inject.Provider;

public final class CommentDetailPageActivity_MembersInjector
    implements MembersInjector<CommentDetailPageActivity> {
  private final Provider<CommentDetailPresenter> presenterProvider;

  private final Provider<EventBus> rxBusProvider;

  public CommentDetailPageActivity_MembersInjector(
      Provider<CommentDetailPresenter> presenterProvider,
      Provider<EventBus> rxBusProvider) {
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<CommentDetailPageActivity> create(
      Provider<CommentDetailPresenter> presenterProvider,
      Provider<EventBus> rxBusProvider) {
    return new CommentDetailPageActivity_MembersInjector(presenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(CommentDetailPageActivity instance) {
    // The presenter is set before the bus, and each injectMembers call asks both providers again,
    // so a repeated injection stores whatever they return at that time.
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectRxBus(instance, rxBusProvider.get());
  }

  @InjectedFieldSignature("com.evvavex.mk.mvp.comment.CommentDetailPageActivity.mRxBus")
  public static void injectRxBus(CommentDetailPageActivity instance, EventBus rxBus) {
    // Writes the field directly, so mRxBus must stay visible to this package.
    instance.mRxBus = rxBus;
  }
}
