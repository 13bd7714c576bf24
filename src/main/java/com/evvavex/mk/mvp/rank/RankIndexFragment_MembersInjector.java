/*
 * Dagger members injector for RankIndexFragment. injectMembers takes a RankPresenter and an
 * EventBus from their providers and stores them in the fragment: the presenter goes through
 * BaseFragmentMembersInjector and the bus goes straight into the package-visible mBus field.
 */
package com.evvavex.mk.mvp.rank;

import com.evvavex.mk.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import event.EventBus;

public final class RankIndexFragment_MembersInjector implements MembersInjector<RankIndexFragment> {
  private final Provider<RankPresenter> presenterProvider;

  private final Provider<EventBus> busProvider;

  public RankIndexFragment_MembersInjector(Provider<RankPresenter> presenterProvider,
      Provider<EventBus> busProvider) {
    this.presenterProvider = presenterProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<RankIndexFragment> create(
      Provider<RankPresenter> presenterProvider, Provider<EventBus> busProvider) {
    return new RankIndexFragment_MembersInjector(presenterProvider, busProvider);
  }

  @Override
  public void injectMembers(RankIndexFragment instance) {
    // The presenter field is set through BaseFragmentMembersInjector rather than assigned here;
    // each call takes a fresh value from the provider.
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    injectMBus(instance, busProvider.get());
  }

  @InjectedFieldSignature("com.evvavex.mk.mvp.rank.RankIndexFragment.mBus")
  public static void injectMBus(RankIndexFragment instance, EventBus mBus) {
    instance.mBus = mBus;
  }
}
