/*
 * Creates HomeChannelPresenter instances for the injection graph. get returns a new presenter on
 * every call, while the factory itself is a single lazily created instance held in InstanceHolder.
 */
package com.evvavex.mk.mvp.home.channel;

import dagger.internal.Factory;

public final class HomeChannelPresenter_Factory implements Factory<HomeChannelPresenter> {
  @Override
  public HomeChannelPresenter get() {
    return newInstance();
  }

  public static HomeChannelPresenter_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeChannelPresenter newInstance() {
    return new HomeChannelPresenter();
  }

  private static final class InstanceHolder {
    private static final HomeChannelPresenter_Factory INSTANCE = new HomeChannelPresenter_Factory();
  }
}
