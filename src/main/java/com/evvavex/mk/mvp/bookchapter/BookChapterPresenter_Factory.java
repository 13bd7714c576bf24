/*
 * Builds BookChapterPresenter objects for Dagger: one stateless factory, created lazily in a
 * nested holder class, returns a new presenter from each get() call through newInstance().
 */
package com.evvavex.mk.mvp.bookchapter;

import dagger.internal.Factory;

public final class BookChapterPresenter_Factory implements Factory<BookChapterPresenter> {
  @Override
  public BookChapterPresenter get() {
    return newInstance();
  }

  public static BookChapterPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BookChapterPresenter newInstance() {
    return new BookChapterPresenter();
  }

  private static final class InstanceHolder {
    private static final BookChapterPresenter_Factory INSTANCE = new BookChapterPresenter_Factory();
  }
}
