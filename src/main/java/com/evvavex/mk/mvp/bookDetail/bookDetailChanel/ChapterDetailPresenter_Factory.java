/*
 * Supplies ChapterDetailPresenter instances for Dagger. get and newInstance each build a new
 * presenter, while the factory itself is one shared object.
 */
package com.evvavex.mk.mvp.bookDetail.bookDetailChanel;

import dagger.internal.Factory;

public final class ChapterDetailPresenter_Factory implements Factory<ChapterDetailPresenter> {
  @Override
  public ChapterDetailPresenter get() {
    return newInstance();
  }

  public static ChapterDetailPresenter_Factory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static ChapterDetailPresenter newInstance() {
    return new ChapterDetailPresenter();
  }

  /**
   * The holder class is loaded on the first getInstance call, so the shared factory is created
   * lazily and without locking.
   */
  private static final class SingletonHolder {
    private static final ChapterDetailPresenter_Factory INSTANCE = new ChapterDetailPresenter_Factory();
  }
}
