/*
 * Builds the update schedule. initData asks UpdatePresenter for the day channels. showChannels
 * then makes one GengXinChannelFragment per channel, keyed by the channel's id, and puts these
 * pages in a ViewPager through ChannelGengXinPagerAdapter together with the channel list. Finally
 * it links the TabLayout to that pager.
 */
package com.evvavex.mk.mvp.gengxin.fragment;

import androidx.viewpager.widget.ViewPager;

import com.evvavex.mk.R;
import com.evvavex.mk.adapter.ChannelGengXinPagerAdapter;
import com.evvavex.mk.base.BaseFragment;
import com.evvavex.mk.bean.comic.GengXinChannelModel;
import com.evvavex.mk.mvp.gengxin.channel.GengXinChannelFragment;
import com.evvavex.mk.mvp.gengxin.presenter.UpdatePresenter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import contract.GengXinContract;
import event.EventBus;

/**
 * The update schedule: one tab per day channel, each page a GengXinChannelFragment.
 */
public class GengXinFragment extends BaseFragment<UpdatePresenter> implements GengXinContract.GengXinView {
    /**
     * Filled by GengXinFragment_MembersInjector.injectRxBus.
     */
    @Inject
    EventBus mRxBus;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gengxin;
    }

    @Override
    public void initDagger() {
        fragmentComponent.injectGengXinFragment(this);
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViewsAndListener() {
    }

    @Override
    public void initData() {
        presenter.loadChannels();
    }

    @Override
    public void showChannels(List<GengXinChannelModel> channels) {
        // Skips a null list, and also a call that arrives when the fragment has no view, since the
        // pager and the tabs are looked up on getView().
        if (channels == null || getView() == null) return;
        List<BaseFragment> pages = new ArrayList<>();
        // Pages are built in channel order, so page i and channel i line up in the adapter. The id
        // is turned into the string that newInstance takes.
        for (GengXinChannelModel channel : channels) pages.add(GengXinChannelFragment.newInstance(channel.getId() + ""));
        ViewPager viewPager = getView().findViewById(R.id.viewpager);
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new ChannelGengXinPagerAdapter(getChildFragmentManager(), pages, channels));
        ((TabLayout) getView().findViewById(R.id.tablayout)).setupWithViewPager(viewPager);
    }
}
