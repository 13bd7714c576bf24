/*
 * Builds register presenters for injection. The factory itself is a lazily created singleton,
 * while get and create return a new presenter each time.
 */
package com.evvavex.mk.mvp.login.login;

import dagger.internal.Factory;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  @Override
  public RegisterPresenter get() {
    return create();
  }

  public static RegisterPresenter_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static RegisterPresenter create() {
    return new RegisterPresenter();
  }

  private static final class InstanceHolder {
    private static final RegisterPresenter_Factory INSTANCE = new RegisterPresenter_Factory();
  }
}
