/*
 * Dagger factory for AboutTaPresenter: get() and newInstance() build a new presenter on every
 * call, and create() returns one shared factory kept in a lazily initialized holder class.
 */
package com.evvavex.mk.mvp.bookchapter;

import dagger.internal.Factory;

public final class AboutTaPresenterFactory implements Factory<AboutTaPresenter> {
  @Override
  public AboutTaPresenter get() {
    return newInstance();
  }

  public static AboutTaPresenterFactory create() {
    return AboutTaPresenterFactory.InstanceHolder.INSTANCE;
  }

  public static AboutTaPresenter newInstance() {
    return new AboutTaPresenter();
  }

  private static final class InstanceHolder {
    private static final AboutTaPresenterFactory INSTANCE = new AboutTaPresenterFactory();
  }
}
