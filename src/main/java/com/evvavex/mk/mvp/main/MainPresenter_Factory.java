/*
 * Supplies MainPresenter instances: create returns one shared factory held by a lazily loaded
 * holder class, while get builds a new presenter on every call.
 */
package com.evvavex.mk.mvp.main;

import dagger.internal.Factory;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  @Override
  public MainPresenter get() {
    return newMainPresenter();
  }

  public static MainPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainPresenter newMainPresenter() {
    return new MainPresenter();
  }

  private static final class InstanceHolder {
    private static final MainPresenter_Factory INSTANCE = new MainPresenter_Factory();
  }
}
