/*
 * Supplies BlessCategoryPresenter objects to Dagger. Both get() and newInstance() build a new
 * presenter each call, while getInstance() returns one shared factory held in a lazily loaded
 * holder class.
 */
package com.app.mvp.category.bless;

import dagger.internal.Factory;

public final class BlessCategoryPresenterFactory implements Factory<BlessCategoryPresenter> {
  public static BlessCategoryPresenterFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static BlessCategoryPresenter newInstance() {
    return new BlessCategoryPresenter();
  }

  @Override
  public BlessCategoryPresenter get() {
    return newInstance();
  }

  private static final class SingletonHolder {
    private static final BlessCategoryPresenterFactory INSTANCE = new BlessCategoryPresenterFactory();
  }
}
