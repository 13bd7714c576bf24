/*
 * Supplies BookShelfPresenter objects to Dagger. Both get() and the static newInstance() build a
 * fresh presenter with its no-argument constructor, while getInstance() returns one shared
 * factory.
 */
package com.app.mvp.bookshelf;

import dagger.internal.Factory;

public final class BookshelfPresenterFactory implements Factory<BookShelfPresenter> {
  public static BookshelfPresenterFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static BookShelfPresenter newInstance() {
    return new BookShelfPresenter();
  }

  @Override
  public BookShelfPresenter get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    private static final BookshelfPresenterFactory INSTANCE = new BookshelfPresenterFactory();
  }
}
