package com.evvavex.mk.mvp.gengxin.channel;

import dagger.internal.InjectedFieldSignature;
import event.EventBus;

/**
 * Sets GengXinChannelFragment's event bus; the presenter goes through the base fragment injector.
 */
public final class GengXinChannelFragment_MembersInjector {
    private GengXinChannelFragment_MembersInjector() {
    }

    /**
     * Only the event bus is set here; the annotation names the field it fills.
     */
    @InjectedFieldSignature("com.evvavex.mk.mvp.gengxin.channel.GengXinChannelFragment.mRxBus")
    public static void injectRxBus(GengXinChannelFragment instance, EventBus rxBus) {
        instance.mRxBus = rxBus;
    }
}
