/*
 * Shows a home feed: a six-column grid of sections with a header view holding an auto-rotating
 * banner, an ad image and a horizontal reading-history strip. initViewsAndListener creates the
 * lists, grid adapter, pull-to-refresh and header, and initData then asks the presenter for
 * banners and home data. The show methods of the view contract put the results into the adapters,
 * header views and popup dialogs. Several banner fields (adBanner, couponBanner, pendingBanner,
 * dialogBanner) are filled by those callbacks and read later by click handlers that all funnel
 * through onBannerClick. Scroll distance is turned into a 0–255 alpha passed to the parent
 * fragment.
 */
package com.evvavex.mk.mvp.home;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.ScreenUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.ChildRuleDialog;
import com.solritec.common.client.widget.GlideImageLoader;
import com.solritec.common.client.widget.RegisterDialog;
import com.solritec.common.client.widget.SpacesItemHerDecoration;
import com.evvavex.mk.R;
import com.evvavex.mk.adapter.HomeHistoryRvAdapter;
import com.evvavex.mk.adapter.HomeWithHeadMultipleItemAdapter;
import com.evvavex.mk.adapter.diffutil.DiffCallback;
import com.evvavex.mk.base.BaseFragment;
import com.evvavex.mk.bean.comic.BannerEntity;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.bean.comic.HomeTabEntity;
import com.evvavex.mk.bean.comic.IndexHistoryEntity;
import com.evvavex.mk.bean.comic.PreloadHomeModel;
import com.evvavex.mk.mvp.bless.blessdetail.BlessDetailActivity;
import com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity;
import com.evvavex.mk.mvp.bookchapter.ComicChapterActivity;
import com.evvavex.mk.mvp.decoration.GridSectionMultiAvgGapItemDecoration;
import com.evvavex.mk.mvp.history.HistoryActivity;
import com.evvavex.mk.mvp.home.channel.HomeChannelActivity;
import com.evvavex.mk.mvp.preview.ComicPreviewFragment;
import com.evvavex.mk.utils.AppInfoUtils;

import event.EventBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import types.ItemType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 首页 Fragment
 */
public  class HomeDetailFragment extends BaseFragment<HomePresenter> implements HomeContract.View2 {
    private static final String TAG = "HomeDetailFragment";
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;
    @BindView(R.id.tv_toast)
    TextView mTvToast;
    private boolean flagI = false;
    private List<PreloadHomeModel> homeModels;
    private HomeWithHeadMultipleItemAdapter homeAdapter;
    private View headerView;
    private LinearLayoutManager linearLayoutManager;
    private Banner         banner;
    GridSectionMultiAvgGapItemDecoration gridDecoration;
    @BindView(R.id.iv_netloading)
    ImageView ivNetloading;
    @BindView(R.id.tv_loadnet)
    TextView tvLoadnet;
    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    @BindView(R.id.rl_netloading)
    RelativeLayout rlNetloading;
    @BindView(R.id.iv_getcouponway)
    ImageView      ivGetcouponway;
    /**
     * Mirrors setUserVisibleHint; loadData only reloads from the network while this is true.
     */
    private boolean userVisible  = false;
    private int     scrollThreshold  = 220;  //滑动超过220距离，显示标题栏
    /**
     * Running sum of every dy the list reports, so it tracks the total distance from the top
     * rather than the last step.
     */
    private int     scrollOffset     = 0;    //滑动偏移量
    private double     headerAlpha      = 0f;   //标题栏背景色透明度
    /**
     * First entry from showDialogBanners, kept as the fallback popup when showTanBanner has no
     * usable entity.
     */
    private BannerEntity pendingBanner;
    /**
     * The entity the register dialog's confirm button sends to onBannerClick; it must be set
     * before the user can press confirm.
     */
    private BannerEntity dialogBanner;
    private AnimationDrawable        loadingAnimation;
    /**
     * Lives inside headerView and stays null until initHeaderView has run.
     */
    private ImageView adBannerImage;
    /**
     * Sets the "newsid" and "position" arguments; initData returns at once when arguments are
     * null, so a fragment built without one of these factories never loads.
     */
    public static        HomeDetailFragment newInstance() {
        Bundle bundle = new Bundle();
        bundle.putString("newsid", "1");
        bundle.putInt("position", 2);
        HomeDetailFragment fragment = new HomeDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static final int MODE_NONE=0;
    public static final int MODE_ONE=1;
    public static final int MODE_TWO=2;


    /**
     * Stores only "newsid", so the "position" argument is absent for fragments created here.
     */
    public static HomeDetailFragment newInstance(String newsId) {
        Bundle bundle = new Bundle();
        bundle.putString("newsid", newsId);
        HomeDetailFragment fragment = new HomeDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Pull-to-refresh entry point, asking for the "down" page and the history strip. When the
     * fragment is not visible nothing is requested, and the refresh is finished at once so the
     * spinner does not stay open.
     */
    public void loadData() {
        if (userVisible) {
            presenter.loadHomeData("down",1,Tools.getDeviceId(getActivity()),AppInfoUtils.getChannel(getActivity()));
            presenter.loadIndexHistory(Tools.getUidorNull(),Tools.getDeviceId(getActivity()),Tools.getTokenorNull());
        }else{
            if(mPtrFrameLayout!=null){
                mPtrFrameLayout.finishRefresh();
            }
        }
    }

    /**
     * Keeps the entity in adBanner so a later tap on the header ad image can open it; a null
     * entity or null picture hides the image instead.
     */
    @Override
    public void showRecommendHeng(BannerEntity entity) {
        if(entity!=null&&entity.getPic()!=null){
            adBanner=entity;
            adBannerImage.setVisibility(View.VISIBLE);
            ImageLoaderUtil.LoadImage(getActivity(),entity.getPic(),adBannerImage);
        }else{
            adBannerImage.setVisibility(View.GONE);
        }
    }

    /**
     * articleId is not passed on; the detail screen receives only the comic id, converted to a
     * string, and the title.
     */
    private void openComicDetail(String articleId, String comicId, String title) {
        try {
            ComicDetaiActivity.startWithTitle(getActivity(),""+ comicId, title);
        } catch (Exception e) {
            ComicDetaiActivity.startWithTitle(getActivity(),""+ comicId, title);
        }
    }

    /**
     * Hides the loading overlay, then feeds each banner's picture URL to the carousel. The header
     * is added only while the adapter has no header, so repeated banner loads do not stack copies.
     * The click listener indexes the same list it captured, so positions line up with picUrls.
     */
    @Override
    public void showRecommendBanners(final List<BannerEntity> banners) {
        List<String> picUrls=new ArrayList<>();
        if(rlLoading!=null){
            rlLoading.setVisibility(View.GONE);
        }
        if(banners!=null&&banners.size()>0){
            for (BannerEntity entity : banners) {
                picUrls.add(entity.getPic());
            }
            if(picUrls.size()>0){
                ScreenUtil.setBanner(getContext(),banner);
                banner.setImages(picUrls)
                        .setImageLoader(new GlideImageLoader())
                        ;
                banner.start();
                if (homeAdapter.getHeaderLayoutCount() < 1) {
                    homeAdapter.addHeaderView(headerView);
                }
            }
            banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if(banners.size()<1){
                        return;
                    }
                    onBannerClick(banners.get(position));
                }
            });

        }
    }

    @Override
    public void showResult(Object data) {

    }

    /**
     * A popup is shown only for tantype 1 with a non-empty picture. Any other case falls back to
     * pendingBanner, which works only if showDialogBanners has already run.
     */
    @Override
    public void showTanBanner(BannerEntity entity) {
        dialogBanner=entity;
        if(entity!=null&&entity.getTantype()==1&& !Tools.isEmptyString(entity.getPic())){
            if(!Tools.isEmptyString(entity.getPic())){
                showRegisterDialog(entity.getPic());
            }
        }else{
            // dialogBanner was just set to this unusable entity; showPendingBanner overwrites it
            // when a fallback exists.
            showPendingBanner();
        }
    }

    /**
     * dialogBanner is replaced right after the dialog is shown; this is early enough, because
     * confirm can only be pressed later.
     */
    private void showPendingBanner() {
        if (pendingBanner!=null) {
            showRegisterDialog(pendingBanner.getPic());
            dialogBanner=pendingBanner;
        }
    }

    /**
     * Only the first element is kept. A null or empty list leaves any earlier pendingBanner in
     * place.
     */
    @Override
    public void showDialogBanners(List<BannerEntity> list) {
        if (list != null && list.size() > 0) {
            pendingBanner = list.get(0);
        }
    }

    /**
     * Only items whose type equals ItemType.BLESS navigate, to the bless detail screen; null and
     * all other types are ignored.
     */
    private void onBannerClick(BannerEntity banner) {
        if(banner==null){return;}
        if(banner.getItemType()==ItemType.BLESS.getValue()){
            BlessDetailActivity.start(getActivity(),banner.getId());
        }
    }

    @Override
    public void initToolbar() {

    }
    private List<HomeTabEntity> tabList=null;
    /**
     * The refresh is finished before the emptiness check, so an empty result still closes the
     * spinner. An empty result keeps the current list rather than clearing it.
     */
    @Override
    public void showTabContent(List<PreloadHomeModel> list) {
        mPtrFrameLayout.finishRefresh();
        if (list == null || list.size() == 0) {
            return;
        }else{
            homeAdapter.setNewData(list);
        }
    }

    /**
     * Casts the image's drawable, so the layout must give iv_loading an animation-list drawable.
     */
    private void startLoadingAnimation() {
        loadingAnimation = (AnimationDrawable) ivLoading.getDrawable();
        loadingAnimation.start();
    }
    /**
     * Remembers the entity in couponBanner for the iv_getcouponway click handled in onViewClicked.
     */
    @Override
    public void showRecommendPiao(BannerEntity banner) {
        if(banner!=null&&banner.getPic()!=null){
            couponBanner=banner;
            ivGetcouponway.setVisibility(View.VISIBLE);
            ImageLoaderUtil.LoadImage(getActivity(),banner.getPic(),ivGetcouponway);
        }else{
            ivGetcouponway.setVisibility(View.GONE);
        }
    }
    private RelativeLayout         historHead;
    private TextView               tvTitle;
    private RelativeLayout         more;
    private RecyclerView           rvList;

    private List<BookListModel> historyList;
    private HomeHistoryRvAdapter historyAdapter;

    /**
     * Inflates the header without a parent; it is attached to the grid only once banners arrive in
     * showRecommendBanners. The carousel advances every 3000 ms. rvList and more must be looked up
     * before initHistoryList uses them.
     */
    private void initHeaderView() {
        getView();
        headerView = View.inflate(getActivity(), R.layout.news_home_headerview, null);
        historHead=(RelativeLayout)headerView.findViewById(R.id.rl_b_top);
        more=(RelativeLayout)headerView.findViewById(R.id.rl_b_more);
        tvTitle=(TextView)headerView.findViewById(R.id.tv_b_title);
        adBannerImage=(ImageView)headerView.findViewById(R.id.iv_ad_banner);
        rvList=(RecyclerView)headerView.findViewById(R.id.rv_b_history);
        banner = (Banner) headerView.findViewById(R.id.banner);
        banner.setDelayTime(3000);
        if(getActivity()!=null&&adBannerImage!=null){
            ScreenUtil.setOneAdHeightPhoto(getActivity(), adBannerImage);
        }
        initHistoryList();
        adBannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBannerClick(adBanner);
            }
        });
    }


    /**
     * Horizontal strip with 12 dp gaps, built over historyList, which initViewsAndListener creates
     * before this runs.
     */
    private void initHistoryList() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(llm);
        rvList.addItemDecoration(new SpacesItemHerDecoration(Tools.dip2px(getActivity(),12)));
        historyAdapter = new HomeHistoryRvAdapter(historyList,getActivity());
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                BookListModel comicListModel = (BookListModel) baseQuickAdapter.getItem(i);
                switch (view.getId()) {
                    case R.id.iv_image:
                    case R.id.ll_item:
                        // Resumes at the last read chapter when one is known, otherwise opens the
                        // first chapter; an item with neither does nothing.
                        if (comicListModel != null && comicListModel.getLastReadChapter() != null && comicListModel.getLastReadChapter().getId() != null) {
                            ComicChapterActivity.start(getActivity(), comicListModel.getId(), comicListModel.getLastReadChapter().getId(),"","homehistory");
                        } else if (comicListModel != null && comicListModel.getFirstchapterid() != null) {
                            ComicChapterActivity.start(getActivity(), comicListModel.getId(), comicListModel.getFirstchapterid().longValue(),"","homehistory");
                        }
                        break;
                }
            }
        });
        rvList.setAdapter(historyAdapter);
        //更多
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HistoryActivity.start(getActivity());
            }
        });
    }

    /**
     * The section shows only when more than three entries arrive. For example, three entries hide
     * it and four show it with the entity's name as title.
     */
    @Override
    public void showIndexHistory(IndexHistoryEntity entity) {
        if (entity == null||entity.getList()==null||entity.getList().size()<=3) {
            historHead.setVisibility(View.GONE);
            return;
        }
        historHead.setVisibility(View.VISIBLE);
        if(tvTitle!=null&&entity.getName()!=null){
            tvTitle.setText(entity.getName());
        }
        historyAdapter.setNewData(entity.getList());
    }

    @Override
    public void showPreloadModels(List<PreloadHomeModel> list) {

    }

    @Override
    public void showLoadingText(String message) {

    }


    @Override
    public void initDagger() {
        fragmentComponent.injectHomeDetailFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homedetail;
    }
    @Inject
    EventBus mRxBus;
    private ComicPreviewFragment previewFragment;
    private BannerEntity couponBanner=null;
    private BannerEntity adBanner=null;
    /**
     * Sets the no-network layout first. When offline it shows a toast and stops, and the retry
     * button calls this method again. When online it requests banners and the "default" first page
     * of home data.
     */
    @Override
    public void initData() {
        if(getArguments()==null){return;}
        updateNetworkView();
        if(!Tools.isConnected(getActivity())){
            showErrorToast("网络加载失败");
            return;
        }
        presenter.loadBanners();
        //加载第一页种类
        presenter.loadHomeData("default", 1,Tools.getDeviceId(getActivity()),AppInfoUtils.getChannel(getActivity()));
    }

    /**
     * Cached for showTabDetail; a null or empty list keeps the previous cache.
     */
    @Override
    public void showTabList(List<HomeTabEntity> list) {
        if (list != null && list.size() != 0) {
            tabList=list;
        }
    }

    /**
     * Rebuilds the whole flat list after one section is refreshed. Each tab becomes a header model
     * (flag true), one type-16 model per book tagged with the tab id, and a type-24 footer. For
     * example, two tabs with 3 and 4 books give 2 + 7 + 2 = 11 models. Nothing happens until
     * showTabList has cached tabs and the adapter already holds data.
     */
    @Override
    public void showTabDetail(HomeTabEntity entity) {
        if (entity != null) {
            if (tabList != null && tabList.size() > 0) {
                if (homeAdapter != null && homeAdapter.getData() != null && homeAdapter.getData().size() > 0) {
                    // Rebuild all sections, swapping in the refreshed tab
                    List<PreloadHomeModel> models = new ArrayList<>();
                    for (int i = 0; i < tabList.size(); i++) {
                        HomeTabEntity tab = tabList.get(i);
                        if (tab.getId().equals(entity.getId())) {
                            tab = entity;
                            // Writes the refreshed tab back into the cache, so a later refresh of
                            // another section keeps this one's new books.
                            tabList.set(i, entity);
                        }
                        models.add(new PreloadHomeModel(true, tab));
                        for (BookListModel model : tab.getList()) {
                            model.setCategoryType(tab.getId());
                            models.add(new PreloadHomeModel(model, 16));
                        }
                        PreloadHomeModel footer = new PreloadHomeModel(false, tab);
                        footer.itemType = 24;
                        models.add(footer);
                    }
                    // Goes through the DiffCallback set in initRecyclerView, so only changed rows
                    // are rebound instead of the whole grid.
                    homeAdapter.setDiffNewData(models);
                }
            }
        }
    }

    /**
     * Reloads history and home data each time the fragment becomes visible again, but only once it
     * is resumed, so the first attach is left to initData.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if(isResumed()){
            presenter.loadIndexHistory(Tools.getUidorNull(),Tools.getDeviceId(getActivity()),Tools.getTokenorNull());
            presenter.loadHomeData("default", 1,Tools.getDeviceId(getActivity()),AppInfoUtils.getChannel(getActivity()));
        }
    }

    /**
     * homeModels and historyList must exist before the adapters that wrap them are created. The
     * grid must also exist before the header, because showRecommendBanners adds the header to
     * homeAdapter.
     */
    @Override
    @RequiresApi(api = 21)
    public void initViewsAndListener() {

        homeModels = new ArrayList<>();
        historyList=new ArrayList<>();
        startLoadingAnimation();
        initRecyclerView();
        initRefresh();
        initHeaderView();
    }


    /**
     * Besides the base behaviour, it closes any open refresh and hides the loading overlay, each
     * guarded against views that are not bound.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if(mPtrFrameLayout!=null){
            mPtrFrameLayout.finishRefresh();
        }
        if(rlLoading!=null){
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Both buttons only dismiss the dialog; any exception while building or showing it is
     * swallowed.
     */
    public void showChildRuleDialog(String leaseName, String leaseDesc) {
        try {
            final ChildRuleDialog dialog = new ChildRuleDialog(getActivity(), leaseName, leaseDesc);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setListener(new ChildRuleDialog.onClickListener() {

                @Override
                public void OnClickCancel() {
                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void OnClickConfirm() {
                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Confirm opens dialogBanner through onBannerClick before dismissing; cancel only dismisses.
     */
    public void showRegisterDialog(String url) {
        try {
            final RegisterDialog dialog = new RegisterDialog(getActivity(), url);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setListener(new RegisterDialog.onClickListener() {

                @Override
                public void OnClickCancel() {
                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void OnClickConfirm() {
                    if (null != dialog && dialog.isShowing()) {
                        onBannerClick(dialogBanner);
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Closes a refresh that is still running when the fragment pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(mPtrFrameLayout!=null){
            mPtrFrameLayout.finishRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The grid has six spans, and the span lookup shares them out by item type. Type 8 takes 2
     * spans (three per row), type 9 takes 3 (two per row), and everything else takes the full row.
     * The spacing configs are registered for those same two types.
     */
    private void initRecyclerView() {
        homeAdapter = new HomeWithHeadMultipleItemAdapter(R.layout.item_home_top,homeModels,getActivity());
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),6);
         gridDecoration = new GridSectionMultiAvgGapItemDecoration();
        GridSectionMultiAvgGapItemDecoration.SpacingConfig spacingConfigarr = new GridSectionMultiAvgGapItemDecoration.SpacingConfig(8,12,12,12);
        gridDecoration.setSpacingConfig(9, spacingConfigarr);
        gridDecoration.setSpacingConfig(8, spacingConfigarr);
        gridDecoration.setGap(12);

        mRecyclerView.addItemDecoration(gridDecoration);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(homeAdapter);
        homeAdapter.setDiffCallback(new DiffCallback(),false);
        homeAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                int type=((PreloadHomeModel) homeAdapter.getData().get(position)).getItemType();
                if(type==8){
                    return 2;
                }else if(type==9){
                    return 3;
                }
                return 6;
            }
        });

        mRecyclerView.getLayoutManager().scrollToPosition(0);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example with a threshold of 220: an offset of 110 gives 110 / 220 × 255 = 127.5;
                // 300 clamps to 255; a negative offset gives 0.
                scrollOffset+=dy;
                if (scrollOffset < 0) {
                    headerAlpha = 0;
                } else if (scrollOffset >= 0 && scrollOffset <= scrollThreshold) {
                    double scale = (double) scrollOffset / scrollThreshold;
                    headerAlpha = scale * 255.0;
                } else {
                    headerAlpha = 255 ;
                }
                // Pushes the alpha only on real movement. The cast means the parent fragment must
                // be a HomeIndexFragment.
                if(dy!=0){
                    ((HomeIndexFragment)getParentFragment()).updateAlpha( headerAlpha);
                }
            }
        });
        homeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                PreloadHomeModel item = (PreloadHomeModel) baseQuickAdapter.getItem(position);
                switch (view.getId()) {
                    // Asks the presenter for a new set of this section's books; the result comes
                    // back through showTabDetail, which rebuilds the list.
                    case R.id.btn_home_change:
                        if(item!=null&&item.getHeader()!=null){
                            presenter.loadTabDetail(((HomeTabEntity)item.getHeader()).getId(),Tools.getDeviceId(getActivity()));
                        }
                        break;


                    case R.id.btn_home_more:
                        HomeChannelActivity.start(getActivity(),((HomeTabEntity)item.getHeader()).getId(),((HomeTabEntity)item.getHeader()).getName());
                        break;

                    // Opens the comic detail when a last-read or first chapter is known; otherwise
                    // a bless item with an id opens the bless detail.
                    case R.id.iv_cover:
                    case R.id.tv_title:
                        if (item != null &&item.getBean()!=null&& ((BookListModel)item.getBean()).getLastReadChapter()!= null && ((BookListModel)item.getBean()).getLastReadChapter().getId() != null) {
                            openComicDetail(""+((BookListModel)item.getBean()).getLastReadChapter().getId(), ""+((BookListModel)item.getBean()).getId(), ((BookListModel)item.getBean()).getTitle());
                        } else if (item != null && item.getBean()!=null &&((BookListModel)item.getBean()).getFirstchapterid() != null) {
                            openComicDetail(""+((BookListModel)item.getBean()).getFirstchapterid(), ""+((BookListModel)item.getBean()).getId(), ((BookListModel)item.getBean()).getTitle());
                        } else if (item != null && item.getBean()!=null && ((BookListModel)item.getBean()).getId() != null&&((BookListModel)item.getBean()).getItemType()==ItemType.BLESS.getValue().intValue()) {
                            BlessDetailActivity.start(getActivity(),""+((BookListModel)item.getBean()).getId());
                        }
                        break;
                }
            }
        });
    }

    /**
     * Load-more is turned off, so the only gesture is pull-down, which runs loadData.
     */
    private void initRefresh() {
        mPtrFrameLayout.setEnableLoadMore(false);
        mPtrFrameLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }

        });
    }
    /**
     * The coupon image opens couponBanner through onBannerClick; the retry button reruns initData.
     */
    @OnClick({R.id.iv_neterror_ag, R.id.iv_getcouponway})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_getcouponway:
                onBannerClick(couponBanner);
                break;
            case R.id.iv_neterror_ag:
                initData();
                break;
        }
    }
    /**
     * When offline the loading overlay is replaced by the no-network layout; when online only the
     * no-network layout is hidden.
     */
    void updateNetworkView() {
        if(!Tools.isConnected(getActivity())){
            rlLoading.setVisibility(View.GONE);
            rlRootNonet.setVisibility(View.VISIBLE);
        }else{
            rlRootNonet.setVisibility(View.GONE);
        }
    }
    /**
     * Records visibility so loadData can skip requests for a page that is off screen.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible=isVisibleToUser;
    }
}
