/*
 * Provides deletion presenters for injection from a single shared factory, held in a nested class
 * so it is created on the first getInstance call.
 */
package com.evvavex.mk.mvp.logoff;

import dagger.internal.Factory;

public final class LogOffPresenter_Factory implements Factory<LogOffPresenter> {
  @Override
  public LogOffPresenter get() {
    return create();
  }

  public static LogOffPresenter_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static LogOffPresenter create() {
    return new LogOffPresenter();
  }

  private static final class InstanceHolder {
    private static final LogOffPresenter_Factory INSTANCE = new LogOffPresenter_Factory();
  }
}
