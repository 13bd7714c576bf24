/*
 * Hosts the home tab page: a ViewPager with a single detail page under a TabLayout, plus a search
 * bar that opens SearchActivity. initViewsAndListener pads the tab bar below the status bar and
 * then calls setupViewPager. setupViewPager creates the adapter, collects the tab text views and
 * installs the page and tab listeners. The shared alpha field, from 0 to 255, sets how opaque the
 * white tab-bar background is. updateAlpha and page changes pass it to applyAlpha, which uses a
 * light style with white text until the bar is fully opaque, then switches to a dark style.
 */
package com.evvavex.mk.mvp.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import event.EventBus;

import com.google.android.material.tabs.TabLayout;
import com.solritec.common.client.utils.Tools;
import com.evvavex.mk.R;
import com.evvavex.mk.adapter.ChannelGengXinPagerAdapter;
import com.evvavex.mk.base.BaseFragment;
import com.evvavex.mk.bean.comic.GengXinChannelModel;
import com.evvavex.mk.mvp.search.main.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @Title: 首页tab
 */
public class HomeIndexFragment extends BaseFragment {


    private static final String TAG = "MyWatchFmFragment";
    private final String className = getClass().getSimpleName();
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.iv_Search)
    ImageView ivSearch;
    @BindView(R.id.edt_search)
    TextView edtSearch;
    @BindView(R.id.rl_tablayout)
    RelativeLayout rlTablayout;
    private ChannelGengXinPagerAdapter pagerAdapter;
    private List<BaseFragment> fragments;

    /**
     * Status bar height in pixels, read once in initViewsAndListener; a value of 0 or less selects
     * a 40 dp fallback padding.
     */
    int statusHeight = 0;
    private boolean isLoaded = false;
    private boolean isPaused = false;
    @Inject
    EventBus mBus;
    /**
     * Text views of the tab strip, filled by setupViewPager. applyDarkStyle and applyLightStyle
     * loop over this list, so neither may run before it exists.
     */
    List<TextView> tabViews;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homeindex;
    }

    @Override
    public void initDagger() {

    }

    private void styleNormalTab(TextView tab_tv) {
        tab_tv.setTextColor(getResources().getColor(R.color.colorTextColor));
        tab_tv.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
    }

    private void styleSelectedTab(TextView tab_tv) {
        tab_tv.setTextColor(Color.WHITE);
        tab_tv.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
    }

    @Override
    public void initToolbar() {

    }


    //alpha 255 = 不透明
    private double alpha = 0;
    /**
     * Index of the selected pager page. onPageSelected updates it, and updateAlpha uses it to
     * decide whether the alpha applies.
     */
    private int currentPage = 0;

    public static HomeIndexFragment newInstance() {
        Bundle args = new Bundle();
        HomeIndexFragment fragment = new HomeIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Builds the larger custom label shown only while a tab is selected; the tab listener sets it
     * on selection and removes it on unselection. Tab 0 gets white text unless the bar is fully
     * opaque (alpha 255), matching applyAlpha.
     */
    private void createTabView(TabLayout.Tab tab) {
        //     获取自定义的tab的布局
        View v = LayoutInflater.from(getContext()).inflate(R.layout.textview_tab, null);
        RelativeLayout rlRoot= (RelativeLayout) v;
        final TextView tab_tv = rlRoot.findViewById(R.id.tv_tab);
        tab_tv.setTextSize(24.0F);
        tab_tv.setText(tab.getText());
        tab_tv.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
        if(tab.getPosition()==0&&alpha != 255){
            tab_tv.setTextColor(Color.WHITE);
        }else{
            tab_tv.setTextColor(getResources().getColor(R.color.colorTextColor));
        }

        //将自定义的文字设置到tab上
        tab.setCustomView(tab_tv);
    }

    /**
     * Only exactly 255 counts as opaque; any lower value, even 254.9, keeps the light style. The
     * double is truncated for the colour, so 127.9 becomes argb alpha 127, roughly
     * half-transparent white.
     */
    private void applyAlpha(double alpha) {
        if (alpha == 255) {
            applyDarkStyle();
        } else {
            applyLightStyle();
        }
        rlTablayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        ivSearch.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));


    }

    public static void startSearch(Context context, String hidden_keywords){
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("hint_word", hidden_keywords);
        context.startActivity(intent);
    }

    /**
     * Used when the bar is opaque or a page other than 0 is selected. Tab text goes to the normal
     * colour and the search icon to its dark variant. Tab 0's custom label is restyled separately
     * because it replaces that tab's default label.
     */
    private void applyDarkStyle() {
        for (TextView tv : tabViews) {
            tv.setTextColor(getResources().getColor(R.color.colorTextColor));
            tv.setTextAppearance(getActivity(), R.style.TabLayoutTextStyle_normal);
        }
        ivSearch.setImageResource(R.mipmap.nav_top_search_b);
        if (tablayout.getTabAt(0).getCustomView() != null) {
            styleNormalTab((TextView) tablayout.getTabAt(0).getCustomView());
        }
    }

    /**
     * Inverse of applyDarkStyle, used while the bar is transparent: white tab text and the white
     * search icon.
     */
    private void applyLightStyle() {
        for (TextView tv : tabViews) {
            tv.setTextColor(Color.WHITE);
            tv.setTextAppearance(getActivity(), R.style.TabLayoutTextSize);
        }
        if (tablayout.getTabAt(0).getCustomView() != null) {
            styleSelectedTab((TextView) tablayout.getTabAt(0).getCustomView());
        }
        ivSearch.setImageResource(R.mipmap.nav_top_search_w);
    }

    @Override
    public void showLoadingText(String text) {

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reports the page as current only when the fragment is also resumed; becoming invisible
        // always reports false.
        if (isResumed()) {
            refreshData(true, true);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        refreshData(false, true);
    }

    @Override
    public void initData() {
        // Returns early when no arguments were set; newInstance always sets a bundle, so instances
        // made there pass this check.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        if (!Tools.isConnected(getActivity())) {
            showErrorToast(getResources().getString(R.string.warning_neterror));
            return;
        }
    }

    @Override
    public void initViewsAndListener() {
        // A single channel entry, matching the single page that setupViewPager creates; the
        // adapter receives both lists.
        List<GengXinChannelModel> tabList=new ArrayList<>();
        GengXinChannelModel homeTabEntity=new GengXinChannelModel(1,"");
        tabList.add(homeTabEntity);

        statusHeight = Tools.getStatusHeight(getActivity());
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlTablayout.getLayoutParams();
        if (statusHeight > 0) {
            // The status bar height is added both as top padding and to the layout height, so the
            // tab content keeps its own height below it. For example, a 72 px status bar turns a
            // 150 px layout into 222 px with 72 px of top padding.
            rlTablayout.setPadding(0, statusHeight, 0, 0);
            layoutParams.height += statusHeight;
            rlTablayout.setLayoutParams(layoutParams);
        } else {
            rlTablayout.setPadding(0, Tools.dip2px(getActivity(),40), 0, 0);
            layoutParams.height += Tools.dip2px(getActivity(),40);
            rlTablayout.setLayoutParams(layoutParams);
        }
        // Runs before setupViewPager, while pagerAdapter is still null, so nothing is styled here;
        // setupViewPager applies the light style itself once tabViews exists.
        updateAlpha(0);
        setupViewPager(tabList);

    }

    /**
     * Applies the alpha only while the current page is a HomeDetailFragment. The pagerAdapter
     * check also keeps applyAlpha from reaching tabViews before setupViewPager has built it. If
     * getItem throws, the alpha is stored and applied anyway.
     */
    public void updateAlpha(double alpha) {
        try {
            if (pagerAdapter != null && pagerAdapter.getItem(currentPage) != null && pagerAdapter.getItem(currentPage) instanceof HomeDetailFragment) {
                this.alpha = alpha;
                applyAlpha(alpha);
            }
        }catch (Exception e){
            this.alpha = alpha;
            applyAlpha(alpha);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void refreshData(boolean isCurrentFragment, boolean isFragmentVisible) {
    }

    @OnClick({R.id.rl_search, R.id.edt_search})
    public void onViewClicked(View view) {
        // Both the search row and the search text open the search screen, passing the text field's
        // hint.
        switch (view.getId()) {

            case R.id.edt_search:
            case R.id.rl_search:
                startSearch(getActivity(), edtSearch.getHint().toString());
                break;

        }
    }

    void setupViewPager(List<GengXinChannelModel> channelList) {
        fragments = new ArrayList<>();
        fragments.add(HomeDetailFragment.newInstance("1"));

        pagerAdapter = new ChannelGengXinPagerAdapter(getChildFragmentManager(), fragments,channelList);
        mViewpager.setAdapter(pagerAdapter);
        // The offscreen limit is set to the page count, so every page stays created.
        mViewpager.setOffscreenPageLimit(fragments.size());
        tablayout.setupWithViewPager(mViewpager, true);
        tablayout.setTabMode(TabLayout.MODE_FIXED);

        tabViews = new ArrayList<>();
        int i = 0;
        // Reads the tab labels from TabLayout's internal views. Child 0 is taken as the strip of
        // tab layouts, and child 1 of each tab as its TextView; any other structure makes these
        // casts throw.
        for (i = 0; i < ((LinearLayout) tablayout.getChildAt(0)).getChildCount(); i++) {
            tabViews.add((TextView) ((LinearLayout) ((LinearLayout) tablayout.getChildAt(0)).getChildAt(i)).getChildAt(1));
        }

        applyLightStyle();
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Page 0 restores the scroll-driven alpha style; any other page forces the dark
                // style without changing alpha.
                if(position==0){
                    applyAlpha(alpha );
                }else{
                    applyDarkStyle();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                createTabView(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // setupWithViewPager has already selected tab 0 before this listener exists, so tab 0's
        // custom label is created here directly.
        createTabView(tablayout.getTabAt(0));

    }
}
