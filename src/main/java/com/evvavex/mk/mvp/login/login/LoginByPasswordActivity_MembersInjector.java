/*
 * Supplies the login-by-password activity with its presenter and event bus. create or the
 * constructor stores the two providers, and each injectMembers call draws one object from each and
 * assigns them into the activity it is given.
 */
package com.evvavex.mk.mvp.login.login;

import com.evvavex.mk.base.BaseActivityMembersInjector;
import com.evvavex.mk.mvp.login.LoginPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import event.EventBus;

public final class LoginByPasswordActivity_MembersInjector
    implements MembersInjector<LoginByPasswordActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<EventBus> busProvider;

  public LoginByPasswordActivity_MembersInjector(
      Provider<LoginPresenter> presenterProvider, Provider<EventBus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<LoginByPasswordActivity> create(
      Provider<LoginPresenter> presenterProvider, Provider<EventBus> busProvider) {
    return new LoginByPasswordActivity_MembersInjector(presenterProvider, busProvider);
  }

  /**
   * The presenter goes in before the bus. Both providers are queried again on every call, so
   * repeated injections may or may not receive the same objects.
   */
  @Override
  public void injectMembers(LoginByPasswordActivity instance) {
    BaseActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectBus(instance, busProvider.get());
  }

  @InjectedFieldSignature("com.evvavex.mk.mvp.login.login.LoginByPasswordActivity.mBus")
  public static void injectBus(LoginByPasswordActivity instance, EventBus bus) {
    instance.mBus = bus;
  }
}
