/*
 * Fills the injected fields of the login-by-code activity. The injector keeps a presenter provider
 * and an event-bus provider. injectMembers asks each provider for an object and writes both into
 * the activity: the presenter goes through the shared base-activity injector and the bus through
 * injectBus.
 */
package com.evvavex.mk.mvp.login.login;

import com.evvavex.mk.base.BaseActivityMembersInjector;
import com.evvavex.mk.mvp.login.LoginPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import event.EventBus;

public final class LoginByCodeActivity_MembersInjector
    implements MembersInjector<LoginByCodeActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<EventBus> busProvider;

  public LoginByCodeActivity_MembersInjector(
      Provider<LoginPresenter> presenterProvider, Provider<EventBus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<LoginByCodeActivity> create(
      Provider<LoginPresenter> presenterProvider, Provider<EventBus> busProvider) {
    return new LoginByCodeActivity_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(LoginByCodeActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Assigns the package-visible mBus field directly. Being static, it can be called without
   * building an injector.
   */
  @InjectedFieldSignature("com.evvavex.mk.mvp.login.login.LoginByCodeActivity.mBus")
  public static void injectBus(LoginByCodeActivity instance, EventBus bus) {
    instance.mBus = bus;
  }
}
