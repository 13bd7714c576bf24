/*
 * Dagger factory for RankPresenter. Each get call takes an EventBus from the provider and builds a
 * new presenter; create wraps the provider without caching anything.
 */
package com.evvavex.mk.mvp.rank;

import dagger.internal.Factory;

import javax.inject.Provider;

import event.EventBus;

public final class RankPresenter_Factory implements Factory<RankPresenter> {
  private final Provider<EventBus> provider;

  public RankPresenter_Factory(Provider<EventBus> provider) {
    this.provider = provider;
  }

  @Override
  public RankPresenter get() {
    return newInstance(provider.get());
  }

  public static RankPresenter_Factory create(Provider<EventBus> provider) {
    return new RankPresenter_Factory(provider);
  }

  public static RankPresenter newInstance(EventBus repository) {
    return new RankPresenter(repository);
  }
}
