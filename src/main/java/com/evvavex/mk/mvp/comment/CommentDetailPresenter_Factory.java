/*
 * Supplies CommentDetailPresenter instances. get and newInstance build a fresh presenter on every
 * call, while getInstance returns the single factory kept in Holder, which the JVM creates on
 * first use.
 */
package com.evvavex.mk.mvp.comment;

import dagger.internal.Factory;

public final class CommentDetailPresenter_Factory implements Factory<CommentDetailPresenter> {
  @Override
  public CommentDetailPresenter get() {
    return newInstance();
  }

  public static CommentDetailPresenter_Factory getInstance() {
    return Holder.INSTANCE;
  }

  public static CommentDetailPresenter newInstance() {
    return new CommentDetailPresenter();
  }

  private static final class Holder {
    private static final CommentDetailPresenter_Factory INSTANCE = new CommentDetailPresenter_Factory();
  }
}
