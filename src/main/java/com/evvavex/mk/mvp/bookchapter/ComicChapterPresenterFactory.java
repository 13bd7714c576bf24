/*
 * Dagger factory for ComicChapterPresenter: get() and newInstance() each build a fresh presenter
 * with the no-argument constructor, and create() returns one shared factory held in a lazily
 * initialized holder class.
 */
package com.evvavex.mk.mvp.bookchapter;

import dagger.internal.Factory;

public final class ComicChapterPresenterFactory implements Factory<ComicChapterPresenter> {
  @Override
  public ComicChapterPresenter get() {
    return newInstance();
  }

  public static ComicChapterPresenterFactory create() {
    return ComicChapterPresenterFactory.InstanceHolder.INSTANCE;
  }

  public static ComicChapterPresenter newInstance() {
    return new ComicChapterPresenter();
  }

  private static final class InstanceHolder {
    private static final ComicChapterPresenterFactory INSTANCE = new ComicChapterPresenterFactory();
  }
}
