/*
 * Supplies presenters to the injector. create returns one shared factory held in a lazily loaded
 * holder class, while get builds a new presenter on every call, so no presenter is cached here.
 */
package com.evvavex.mk.mvp.rank.channel;

import dagger.internal.Factory;

public final class RankChannelPresenter_Factory
        implements Factory<RankChannelPresenter>
{
    public static RankChannelPresenter_Factory create()
    {
        return RankChannelPresenter_Factory.InstanceHolder.INSTANCE;
    }

    public static RankChannelPresenter newInstance()
    {
        return new RankChannelPresenter();
    }

    @Override
    public RankChannelPresenter get()
    {
        return newInstance();
    }

    private static final class InstanceHolder
    {
        private static final RankChannelPresenter_Factory INSTANCE = new RankChannelPresenter_Factory();
    }
}
