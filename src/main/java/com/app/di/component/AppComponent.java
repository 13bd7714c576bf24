/*
 * Root Singleton graph built from AppModule; it exposes the shared EventBus and the qualified
 * application Context that ActivityComponent pulls through its dependency.
 */
package com.app.di.component;

import android.content.Context;

import com.evvavex.mk.NEWSApplication;

import dagger.Component;

import javax.inject.Singleton;

import module.AppModule;
import scope.ContextQualifier;
import event.EventBus;

@Singleton
@Component(modules = AppModule.class)// Component 依赖 Module
public interface AppComponent {

    void injectApplication(NEWSApplication newsApplication);
    /*--------------提供给子Component------------*/
    EventBus getSharedSubcomponent();
    @ContextQualifier
    Context getContext();
}
