/*
 * Implements AppComponent with two lazily created, memoized providers from AppModule: one for the
 * qualified Context and one for the EventBus. Every caller of a given component instance therefore
 * receives the same two objects. The builder insists on an AppModule before constructing it.
 */
package com.app.di.component;

import android.content.Context;

import com.evvavex.mk.NEWSApplication;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import module.AppModule;
import module.AppContextFactory;
import module.AppSubcomponentFactory;
import event.EventBus;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> contextProvider;

  /**
   * Holds the single EventBus for this app component. Activity and fragment components reach it
   * only by delegating to getSharedSubcomponent.
   */
  private Provider<EventBus> sharedSubcomponentProvider;

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  private void initialize(final AppModule appModule) {

    this.contextProvider = DoubleCheck.provider(AppContextFactory.create(appModule));

    // The AppModule factory is asked for the bus on the first get only, and later gets return that
    // instance.
    this.sharedSubcomponentProvider = DoubleCheck.provider(AppSubcomponentFactory.create(appModule));
  }

  @Override
  public EventBus getSharedSubcomponent() {
    return sharedSubcomponentProvider.get();
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  private DaggerAppComponent(AppModule appModule) {

    initialize(appModule);
  }

  @Override
  public void injectApplication(NEWSApplication newsApplication) {}

  public static final class AppComponentBuilder {
    private AppModule appModule;

    public AppComponentBuilder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException when appModule was never supplied.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }

    private AppComponentBuilder() {}
  }
}
