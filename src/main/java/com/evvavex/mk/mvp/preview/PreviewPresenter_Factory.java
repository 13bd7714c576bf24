/*
 * Dagger factory that builds a new PreviewPresenter on every get call, while create always returns
 * one shared factory instance.
 */
package com.evvavex.mk.mvp.preview;

import dagger.internal.Factory;

public final class PreviewPresenter_Factory implements Factory<PreviewPresenter> {
  @Override
  public PreviewPresenter get() {
    return newInstance();
  }

  public static PreviewPresenter_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static PreviewPresenter newInstance() {
    return new PreviewPresenter();
  }

  /**
   * Holder idiom: INSTANCE is built when this class is first used, and class initialization runs
   * only once, so create always returns the same factory.
   */
  private static final class SingletonHolder {
    private static final PreviewPresenter_Factory INSTANCE = new PreviewPresenter_Factory();
  }
}
