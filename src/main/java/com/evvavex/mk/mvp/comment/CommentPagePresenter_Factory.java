/*
 * Creates CommentPagePresenter objects. Every get or newInstance call returns a new presenter, and
 * getInstance hands out the one factory kept in the lazily initialized Holder class.
 */
package com.evvavex.mk.mvp.comment;

import dagger.internal.Factory;

public final class CommentPagePresenter_Factory implements Factory<CommentPagePresenter> {
  @Override
  public CommentPagePresenter get() {
    return newInstance();
  }

  public static CommentPagePresenter_Factory getInstance() {
    return Holder.INSTANCE;
  }

  public static CommentPagePresenter newInstance() {
    return new CommentPagePresenter();
  }

  private static final class Holder {
    private static final CommentPagePresenter_Factory INSTANCE = new CommentPagePresenter_Factory();
  }
}
