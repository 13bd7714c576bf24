/*
 * Supplies SearchPresenter instances: create returns one shared factory held in a lazily loaded
 * holder class, and each get call builds a new presenter.
 */
package com.evvavex.mk.mvp.search.fragment;

import dagger.internal.Factory;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  @Override
  public SearchPresenter get() {
    return newInstance();
  }

  public static SearchPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchPresenter newInstance() {
    return new SearchPresenter();
  }

  private static final class InstanceHolder {
    private static final SearchPresenter_Factory INSTANCE = new SearchPresenter_Factory();
  }
}
