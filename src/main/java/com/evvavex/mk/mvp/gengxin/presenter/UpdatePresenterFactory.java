/*
 * Dagger factory for UpdatePresenter: each get() asks the provider for an EventBus and builds a
 * new presenter through newInstance, so calls never share an instance; create wraps a provider
 * into a factory.
 */
package com.evvavex.mk.mvp.gengxin.presenter;

import event.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePresenterFactory implements Factory<UpdatePresenter> {
  private final Provider<EventBus> provider;

  public UpdatePresenterFactory(Provider<EventBus> provider) {
    this.provider = provider;
  }

  @Override
  public UpdatePresenter get() {
    return newInstance(provider.get());
  }

  public static UpdatePresenterFactory create(Provider<EventBus> provider) {
    return new UpdatePresenterFactory(provider);
  }

  public static UpdatePresenter newInstance(EventBus model) {
    return new UpdatePresenter(model);
  }
}
