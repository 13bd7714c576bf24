/*
 * Dagger factory whose single instance is held lazily in InstanceHolder. Every call to get builds
 * a fresh HomePresenter, so this factory shares no presenter between callers.
 */
package com.evvavex.mk.mvp.home;

import dagger.internal.Factory;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  @Override
  public HomePresenter get() {
    return newInstance();
  }

  public static HomePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomePresenter newInstance() {
    return new HomePresenter();
  }

  private static final class InstanceHolder {
    private static final HomePresenter_Factory INSTANCE = new HomePresenter_Factory();
  }
}
