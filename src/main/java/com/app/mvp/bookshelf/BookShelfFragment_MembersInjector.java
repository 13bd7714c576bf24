/*
 * Dagger members injector for BookShelfFragment. injectMembers passes the presenter from its
 * provider to the base-fragment injector, then sets mRxBus from the second provider. Each
 * injection calls get() on both providers, so whether instances are shared depends on how those
 * providers are scoped.
 */
package com.app.mvp.bookshelf;

import com.evvavex.mk.base.BaseBookShelfFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import event.EventBus;

public final class BookShelfFragment_MembersInjector implements MembersInjector<BookShelfFragment> {
    private final Provider<BookShelfPresenter> presenterProvider;
    private final Provider<EventBus> rxBusProvider;

    public BookShelfFragment_MembersInjector(Provider<BookShelfPresenter> presenter, Provider<EventBus> rxBus) {
        this.presenterProvider = presenter;
        this.rxBusProvider = rxBus;
    }

    public static MembersInjector<BookShelfFragment> create(Provider<BookShelfPresenter> presenter, Provider<EventBus> rxBus) {
        return new BookShelfFragment_MembersInjector(presenter, rxBus);
    }

    @Override
    public void injectMembers(BookShelfFragment instance) {
        BaseBookShelfFragmentMembersInjector.injectPresenter(instance, this.presenterProvider.get());
        isMRxBus(instance, rxBusProvider.get());
    }

    @InjectedFieldSignature("com.evvavex.mk.mvp.bookshelf.BookShelfFragment.mRxBus")
    public static void isMRxBus(BookShelfFragment instance, EventBus mRxBus) {
        instance.mRxBus = mRxBus;
    }
}
