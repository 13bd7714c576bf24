/*
 * Fragment that shows rank channels as tabs over a ViewPager. initData checks connectivity and
 * then asks the presenter to load channels. The presenter answers through showChannels, which
 * builds one RankChannelFragment per channel, or through hideLoading on error. The no-network
 * layout rlRootNonet is shown when the device is offline, when the list is empty and when
 * hideLoading runs; its retry button calls initData again.
 */
package com.evvavex.mk.mvp.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.solritec.common.client.utils.Tools;
import com.evvavex.mk.R;
import com.evvavex.mk.adapter.ChannelGengXinPagerAdapter;
import com.evvavex.mk.base.BaseFragment;
import com.evvavex.mk.bean.comic.GengXinChannelModel;
import com.evvavex.mk.mvp.rank.channel.RankChannelFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import event.EventBus;

public class RankIndexFragment extends BaseFragment<RankPresenter> implements RankContract.View2 {
    private static final String TAG = "RankIndexFragment";

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.btn_tag)
    Button btn_tag;

    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;

    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;

    @BindView(R.id.ll_root)
    RelativeLayout llRoot;

    @Inject
    EventBus mBus;

    private boolean isLoaded = false;
    private boolean isVisibleToUser = false;

    private final String simpleName = getClass().getSimpleName();

    private ChannelGengXinPagerAdapter adapter;

    /**
     * Status bar height in pixels as reported by Tools; it is set before initStatusBar uses it.
     */
    private int statusHeight;

    /**
     * Always sets an empty Bundle, because initData returns early when getArguments() is null.
     */
    public static RankIndexFragment newInstance() {
        Bundle args = new Bundle();
        RankIndexFragment fragment = new RankIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pads the root's top by the status bar height plus 40dp converted to pixels. This happens
     * only when a positive height is reported; otherwise llRoot keeps its layout padding.
     */
    private void initStatusBar() {
        statusHeight = Tools.getStatusHeight(getActivity());
        if (statusHeight > 0) {
            llRoot.setPadding(0, statusHeight + Tools.dip2px(getActivity(), 40.0F), 0, 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_tab;
    }

    /**
     * @param visible      页面是否可见
     * @param lazyLoadData 页面可见时，是否懒加载数据
     */
    public void fetchData(boolean visible, boolean lazyLoadData) {
    }

    /**
     * fetchData receives the visible case only while the fragment is resumed; the invisible case
     * in onSupportInvisible is forwarded every time.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isResumed()) {
            this.fetchData(true, true);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        this.fetchData(false, true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // Fragments built with newInstance always have arguments, so only an instance created
        // without them skips loading here.
        if (getArguments() == null) return;
        // When offline, shows a warning toast and the no-network layout and sends no request. The
        // null checks cover calls made before the views are bound.
        if (!Tools.isConnected(getActivity())) {
            String str = getResources().getString(R.string.warning_neterror);
            showErrorToast(str);
            if (rlRootNonet != null) rlRootNonet.setVisibility(View.VISIBLE);
            return;
        } else {
            if (rlRootNonet != null) rlRootNonet.setVisibility(View.GONE);
        }

        // The result comes back through showChannels on success or hideLoading on error.
        presenter.loadChannels();
    }

    @Override
    public void initViewsAndListener() {
        new ArrayList<>();
        statusHeight = Tools.getStatusHeight(getActivity());
        initStatusBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showChannels(List<GengXinChannelModel> channelModels) {
        // A null or empty list shows the no-network layout and leaves the pager unset, so the
        // retry button stays reachable.
        if (channelModels != null && channelModels.size() > 0) {
            if (rlRootNonet != null) rlRootNonet.setVisibility(View.GONE);
            setupViewPager(channelModels);
        } else {
            if (rlRootNonet != null) rlRootNonet.setVisibility(View.VISIBLE);
        }

    }

    private List<BaseFragment> channelFragments;

    /**
     * Rebuilds the fragment list on every call. The fragment at index i is built from channels[i],
     * and both lists go to the adapter so that each page matches its tab. Each id is turned into a
     * String with "" + id.
     */
    void setupViewPager(List<GengXinChannelModel> channels) {
        channelFragments = new ArrayList<>();
        for (GengXinChannelModel gengXinChannelModel : channels) {
            channelFragments.add(RankChannelFragment.newInstanceWithId("" + gengXinChannelModel.getId()));
        }
        adapter = new ChannelGengXinPagerAdapter(getChildFragmentManager(), channelFragments, channels);
        mViewpager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        mViewpager.setOffscreenPageLimit(1);
        // Passing true makes the tabs refresh whenever the adapter's data changes.
        tablayout.setupWithViewPager(mViewpager, true);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * The presenter calls this on a failed channel request, so a failure also brings up the
     * no-network layout with its retry button.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (rlRootNonet != null) {
            rlRootNonet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadingText(String message) {
    }

    @Override
    public void initDagger() {
        // Fills presenter and mBus through the component.
        fragmentComponent.injectRankIndexFragment(this);
    }

    @Override
    public void initToolbar() {

    }

    /**
     * Retry re-runs initData, which checks connectivity again before asking for channels.
     */
    @OnClick({R.id.iv_neterror_ag})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_neterror_ag:
                initData();
                break;
        }
    }

}
