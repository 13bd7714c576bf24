package com.evvavex.mk.mvp.search.main;

import dagger.internal.InjectedFieldSignature;
import event.EventBus;

/**
 * Sets SearchActivity's two event bus fields; the presenter goes through the base activity
 * injector.
 */
public final class SearchInjector {
    private SearchInjector() {
    }

    /**
     * Dagger's generated injectors match these by field name; renaming either SearchActivity field
     * means changing its signature string too.
     */
    @InjectedFieldSignature("com.evvavex.mk.mvp.search.main.SearchActivity.eventBus")
    public static void injectBus(SearchActivity instance, EventBus bus) {
        instance.eventBus = bus;
    }

    @InjectedFieldSignature("com.evvavex.mk.mvp.search.main.SearchActivity.extraEventBus")
    public static void injectRxBus(SearchActivity instance, EventBus rxBus) {
        instance.extraEventBus = rxBus;
    }
}
