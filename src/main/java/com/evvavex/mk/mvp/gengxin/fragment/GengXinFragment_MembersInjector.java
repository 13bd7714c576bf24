package com.evvavex.mk.mvp.gengxin.fragment;

import dagger.internal.InjectedFieldSignature;
import event.EventBus;

/**
 * Sets GengXinFragment's event bus; the presenter goes through the base fragment injector.
 */
public final class GengXinFragment_MembersInjector {
    private GengXinFragment_MembersInjector() {
    }

    /**
     * Only the event bus is set here; the annotation names the field it fills.
     */
    @InjectedFieldSignature("com.evvavex.mk.mvp.gengxin.fragment.GengXinFragment.mRxBus")
    public static void injectRxBus(GengXinFragment instance, EventBus rxBus) {
        instance.mRxBus = rxBus;
    }
}
