/*
 * Injects a presenter and an event bus into the register activity, drawing each from the provider
 * handed to the constructor or to create.
 */
package com.evvavex.mk.mvp.login.login;

import com.evvavex.mk.base.BaseActivityMembersInjector;
import com.evvavex.mk.mvp.login.LoginPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import event.EventBus;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<EventBus> busProvider;

  public RegisterActivity_MembersInjector(
      Provider<LoginPresenter> presenterProvider, Provider<EventBus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<LoginPresenter> presenterProvider, Provider<EventBus> busProvider) {
    return new RegisterActivity_MembersInjector(presenterProvider, busProvider);
  }

  /**
   * The presenter is routed through the base-activity injector rather than set here, while the bus
   * is written by injectBus below.
   */
  @Override
  public void injectMembers(RegisterActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Sets mBus with no null check, so a provider that returns null leaves the field null.
   */
  @InjectedFieldSignature("com.evvavex.mk.mvp.login.login.RegisterActivity.mBus")
  public static void injectBus(RegisterActivity instance, EventBus bus) {
    instance.mBus = bus;
  }
}
