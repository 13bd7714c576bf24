/*
 * Supplies BookDetailPresenter instances to Dagger: every get call builds a new presenter, while
 * create returns one shared factory.
 */
package com.evvavex.mk.mvp.bookDetail;

import dagger.internal.Factory;

public final class BookDetailPresenter_Factory implements Factory<BookDetailPresenter> {
  @Override
  public BookDetailPresenter get() {
    return newBookDetailPresenter();
  }

  public static BookDetailPresenter_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static BookDetailPresenter newBookDetailPresenter() {
    return new BookDetailPresenter();
  }

  /**
   * The holder class is initialized on first use of create, so the single factory is built lazily
   * and only once.
   */
  private static final class SingletonHolder {
    private static final BookDetailPresenter_Factory INSTANCE = new BookDetailPresenter_Factory();
  }
}
