/*
 * Supplies ComicRecommentPresenter instances to the injector, creating a new presenter on each get
 * through the no-argument constructor.
 */
package com.evvavex.mk.mvp.comicRecomment;

import dagger.internal.Factory;

public final class ComicRecommentPresenter_Factory implements Factory<ComicRecommentPresenter> {
  public static ComicRecommentPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ComicRecommentPresenter newInstance() {
    return new ComicRecommentPresenter();
  }

  @Override
  public ComicRecommentPresenter get() {
    return newInstance();
  }

  /**
   * Holds one shared factory, created the first time create is called, since the factory itself
   * keeps no state.
   */
  private static final class InstanceHolder {
    private static final ComicRecommentPresenter_Factory INSTANCE = new ComicRecommentPresenter_Factory();
  }
}
