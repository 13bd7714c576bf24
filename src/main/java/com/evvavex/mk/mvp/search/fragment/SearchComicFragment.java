/*
 * Runs the comic tab of the search screen. It shows hot-search tags, an optional ad image and the
 * saved keyword history, then swaps them for results when a search comes back. Data goes out
 * through the presenter: loadHotSearch answers in showHotSearch, and search answers in
 * showSearchResult, from saveSearchHistory or a history tap. History is kept as one
 * comma-terminated string in LocalDataManager and mirrored in historyString and historyList. The
 * fragment must be built by newInstance, because both init hooks do nothing when arguments are
 * absent.
 */
package com.evvavex.mk.mvp.search.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.MyRecycleview;
import com.solritec.common.client.widget.XCFlowLayout;
import com.evvavex.mk.R;
import com.evvavex.mk.adapter.BookSerachRvAdapter;
import com.evvavex.mk.adapter.ComicSerchHistoryRvAdapter;
import com.evvavex.mk.adapter.SerachNoRvAdapter;
import com.evvavex.mk.base.BaseFragment;
import com.evvavex.mk.bean.comic.AdsEntity;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.bean.comic.ComicHotSearchEntity;
import com.evvavex.mk.bean.comic.ComicSearchEntity;
import com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity;
import com.evvavex.mk.mvp.bookchapter.ComicChapterActivity;
import com.evvavex.mk.mvp.search.main.SearchActivity1;
import com.evvavex.mk.utils.EventTracker;
import com.evvavex.mk.utils.EventLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SearchComicFragment extends BaseFragment<SearchPresenter> implements SearchContract.View2 {

    private static final String TAG = "SearchComicFragment";
    @Inject
    event.EventBus mBus;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.iv_netloading)
    ImageView ivNetloading;
    @BindView(R.id.tv_loadnet)
    TextView tvLoadnet;
    @BindView(R.id.rl_netloading)
    RelativeLayout rlNetloading;
    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;
    @BindView(R.id.btn_tologin)
    Button btnTologin;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    @BindView(R.id.rl_root_nocontent)
    RelativeLayout rlRootNocontent;


    @Inject
    event.EventBus mRxBus;
    @BindView(R.id.iv_history_delete)
    ImageView ivHistoryDelete;
    @BindView(R.id.my_recycle)

    MyRecycleview historymyRecycle;
    @BindView(R.id.rl_comic_history)
    RelativeLayout rlComicHistory;
    @BindView(R.id.rl_search_right)
    RelativeLayout rlSearchRight;
    @BindView(R.id.tv_related)
    TextView tvRelated;
    @BindView(com.evvavex.mk.R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(com.evvavex.mk.R.id.rl_default_nocontent)
    RelativeLayout rlDefaultNocontent;
    @BindView(com.evvavex.mk.R.id.tv_search_nocontent)
    TextView tvSearchNocontent;
    @BindView(com.evvavex.mk.R.id.rv_nocontent)
    RecyclerView rvNocontent;
    @BindView(com.evvavex.mk.R.id.tv_search_nocontent_relate)
    TextView tvSearchNocontentRelate;
    @BindView(com.evvavex.mk.R.id.tv_search_no_hot)
    TextView tvSearchNoHot;
    @BindView(com.evvavex.mk.R.id.xcflayout_no_hot)
    XCFlowLayout xcflayoutNoHot;
    @BindView(com.evvavex.mk.R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @BindView(com.evvavex.mk.R.id.iv_ad_search)
    ImageView ivAdSearch;
    @BindView(R.id.nest_scrollview)
    NestedScrollView nestScrollview;

    /**
     * Saved history with the newest entry first and a comma after each entry, e.g. "b,a,".
     * saveSearchHistory writes every change back to LocalDataManager.
     */
    String historyString;
    @BindView(com.evvavex.mk.R.id.tv_searchhot)
    TextView tvSearchhot;
    @BindView(com.evvavex.mk.R.id.xcflayout_hot)
    XCFlowLayout xcflayoutHot;
    @BindView(com.evvavex.mk.R.id.tv_searchhistory)
    TextView tvSearchhistory;
    @BindView(com.evvavex.mk.R.id.rl_searchhistory)
    RelativeLayout rlSearchhistory;
    @BindView(R.id.rl_search_nocontent)
    RelativeLayout rlSearchNocontent;
    @BindView(com.evvavex.mk.R.id.rl_top_toast)
    RelativeLayout mRlTopToast;
    @BindView(com.evvavex.mk.R.id.tv_toast)
    TextView mTvToast;
    @BindView(com.evvavex.mk.R.id.view_line_hot)
    View viewLineHot;

    private Activity activity;
    private BookSerachRvAdapter searchResultAdapter;

    private List<BookListModel> searchResultList;
    private LinearLayoutManager searchResultLayoutManager;

    private ComicSerchHistoryRvAdapter historyAdapter;
    private LinearLayoutManager historyLayoutManager;

    private SerachNoRvAdapter noContentAdapter;
    private LinearLayoutManager noContentLayoutManager;

    /**
     * The list handed to the history adapter in initHistoryList. showHistory and
     * clearSearchHistory change it in place and then notify the adapter, so it must not be
     * replaced with a new list.
     */
    private List<String> historyList;
    private List<BookListModel> noContentList;
    /**
     * The last keyword read from the host activity. showSearchResult sends it as the label of
     * every analytics event.
     */
    private String keyword;

    private boolean userVisibleHint = false;
    /**
     * The ad from the last hot-search reply, or null when that reply had no picture. onAdClick
     * does nothing for null.
     */
    private AdsEntity adEntity = null;
    /**
     * Hot titles cached by showHotSearch so that a type 3 search result can show them again in the
     * no-content panel.
     */
    private List<BookListModel> hotList = null;

    private final String className = getClass().getSimpleName();

    private void clearComicHistory() {
        LocalDataManager.getInstance().clearComicHistory();
    }

    /**
     * Empties the stored history, the in-memory string and the visible list, then hides the
     * history section so no empty header is left on screen.
     */
    private void clearSearchHistory() {
        clearComicHistory();
        if (historyString != null) {
            historyString = "";
        }
        // The list is cleared and the adapter notified only when the adapter holds rows. This
        // skips a redundant refresh when the history is already empty.
        if (historyAdapter != null && historyAdapter.getData() != null && historyAdapter.getData().size() > 0) {
            historyList.clear();
            historyAdapter.notifyDataSetChanged();
        }
        if (rlComicHistory != null) {
            rlComicHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * Sets up the vertical history list, then fills it at once from storage through loadHistory.
     * historyList and rlComicHistory must already exist.
     */
    private void initHistoryList() {
        historyLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        historyAdapter = new ComicSerchHistoryRvAdapter(historyList, getActivity());
        historymyRecycle.setLayoutManager(historyLayoutManager);
        historymyRecycle.setAdapter(historyAdapter);
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String historybean = (String) adapter.getItem(position);
                int id = view.getId();
                // A tap on the row root or its text runs the search again for that entry straight
                // through the presenter. It goes around saveSearchHistory, so the entry is not
                // moved to the front.
                if (id == R.id.con_root || id == R.id.tv_item_history) {
                    if (historybean != null && !Tools.isEmptyString(historybean)) {
                        presenter.search(historybean);
                    }
                }
            }
        });
        loadHistory();
    }

    /**
     * Horizontal strip of suggested comics shown in the no-content panel. A tap on the cover or
     * the item opens the detail page only when the item has an id.
     */
    private void initNoContentList() {
        noContentLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        noContentAdapter = new SerachNoRvAdapter(noContentList, getActivity());
        rvNocontent.setLayoutManager(noContentLayoutManager);
        rvNocontent.setAdapter(noContentAdapter);
        noContentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BookListModel searchResultBean = (BookListModel) adapter.getItem(position);
                int id = view.getId();
                if (id == R.id.iv_no_image || id == R.id.ll_no_search) {
                    if (getActivity() != null && searchResultBean != null && searchResultBean.getId() != null) {
                        ComicDetaiActivity.startWithTitle(getActivity(), searchResultBean.getId() + "", searchResultBean.getTitle());
                    }
                }
            }
        });
    }


    /**
     * Vertical list of matching comics. A tap logs the same open-detail event to both analytics
     * helpers before it opens the detail page.
     */
    private void initSearchResultList() {
        searchResultLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        searchResultAdapter = new BookSerachRvAdapter(searchResultList, getActivity());
        mRecyclerView.setLayoutManager(searchResultLayoutManager);
        mRecyclerView.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BookListModel searchResultBean = (BookListModel) adapter.getItem(position);
                int id = view.getId();
                if (id == R.id.iv_image || id == R.id.ll_root) {
                    if (getActivity() != null && searchResultBean != null && searchResultBean.getId() != null) {
                        EventLogger.logEvent(getActivity(), "open_comic_detail", "", "open_detail_event");
                        EventTracker.trackEvent(getActivity(), "open_comic_detail", "", "open_detail_event");
                        ComicDetaiActivity.startWithTitle(getActivity(), searchResultBean.getId() + "", searchResultBean.getTitle());
                    }
                }
            }
        });
    }

    /**
     * The arguments bundle it sets is what initData and initViewsAndListener check before they do
     * any work.
     */
    public static SearchComicFragment newInstance(String newsId, int position) {
        Bundle args = new Bundle();
        args.putString("newsid", newsId);
        args.putInt("position", position);
        SearchComicFragment fragment = new SearchComicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rebuilds the hot-tag flow layout from scratch: one single-line, 32dp-high tag per title, and
     * each tap opens that comic's detail page. It uses the activity field, so it needs
     * initViewsAndListener to have run.
     */
    private void showHotTags(List<BookListModel> list) {
        xcflayoutHot.removeAllViews();
        XCFlowLayout.MarginLayoutParams lp = new XCFlowLayout.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(activity, 32.0F));
        // These margins are raw pixels, unlike the tag height, which dip2px converts from dp.
        lp.leftMargin = 12;
        lp.rightMargin = 12;
        lp.topMargin = 12;
        lp.bottomMargin = 16;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                final TextView view = new TextView(activity);
                view.setText(list.get(i).getTitle());
                view.setSingleLine(true);
                view.setGravity(Gravity.CENTER);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(activity, 32.0F)));
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelOffset(R.dimen.message_content_font));
                view.setTextColor(activity.getResources().getColor(R.color.text_212121));
                // The loop index is copied into a final local so each click listener opens its own
                // list entry.
                final int position = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ComicDetaiActivity.startWithTitle(activity, list.get(position).getId() + "", list.get(position).getTitle());
                    }
                });
                view.setBackgroundDrawable(activity.getResources().getDrawable(com.evvavex.mk.R.drawable.textview_tagbg));
                xcflayoutHot.addView(view, lp);
            }
        }
    }

    /**
     * Builds the same tags as showHotTags, but into the no-content panel's flow layout.
     * showSearchResult calls it with the cached hotList when a search finds nothing direct.
     */
    private void showNoHotTags(List<BookListModel> list) {
        xcflayoutNoHot.removeAllViews();
        XCFlowLayout.MarginLayoutParams lp = new XCFlowLayout.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(activity, 32.0F));
        lp.leftMargin = 12;
        lp.rightMargin = 12;
        lp.topMargin = 12;
        lp.bottomMargin = 16;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                final TextView view = new TextView(activity);
                view.setText(list.get(i).getTitle());
                view.setSingleLine(true);
                view.setGravity(Gravity.CENTER);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Tools.dip2px(activity, 32.0F)));
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimensionPixelOffset(R.dimen.message_content_font));
                view.setTextColor(activity.getResources().getColor(R.color.text_212121));
                final int position = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ComicDetaiActivity.startWithTitle(activity, list.get(position).getId() + "", list.get(position).getTitle());
                    }
                });
                view.setBackgroundDrawable(activity.getResources().getDrawable(com.evvavex.mk.R.drawable.textview_tagbg));

                xcflayoutNoHot.addView(view, lp);
            }
        }
    }




    /**
     * Reads the stored history string and renders it. Called once from initHistoryList.
     */
    private void loadHistory() {
        historyString = LocalDataManager.getInstance().getComicHistoryString();
        showHistory(historyString);
    }

    /**
     * Splits the string on commas. Java drops the trailing empty piece, so "a,b," gives two
     * entries, while "," gives none and the section is hidden.
     */
    private void showHistory(String history1) {
        if (!Tools.isEmptyString(history1)) {
            List<String> historyListStrings = Arrays.asList(history1.split(","));
            if (historyListStrings != null && historyListStrings.size() > 0) {
                rlComicHistory.setVisibility(View.VISIBLE);
                historyList.clear();
                historyList.addAll(historyListStrings);
                historyAdapter.notifyDataSetChanged();
            } else {
                rlComicHistory.setVisibility(View.GONE);
            }
        } else {
            rlComicHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the top banner either with a count put into the search_toast format or with a fixed
     * message.
     */
    private void showToast(int num, boolean needShowNum) {
        if (needShowNum) {
            mTvToast.setText(String.format(getResources().getString(R.string.search_toast), num + ""));
        } else {
            mTvToast.setText("将为你减少此类内容");
        }
        mRlTopToast.setVisibility(View.VISIBLE);
        // The fade-out is started in the fade-in's stop callback, so the banner takes 1000 ms to
        // appear and then 1000 ms to fade away.
        ViewAnimator.animate(mRlTopToast).fadeIn().duration(1000L).start().onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                ViewAnimator.animate(mRlTopToast).fadeOut().duration(1000L).start();
            }
        });
    }


    /**
     * Acts on a tap of the search ad. Only ads of type 1 that carry a did lead anywhere here.
     */
    private void onAdClick(AdsEntity adsEntity) {
        if (adsEntity == null) {
            return;
        }
        if (adsEntity.getType() != null && adsEntity.getType() == 1 && adsEntity.getDid() != null) {
            // A chapterId of 0 opens the comic detail page. A non-zero chapterId opens that
            // chapter directly. A null chapterId matches neither case.
            if (adsEntity.getChapterId() != null && adsEntity.getChapterId() == 0 && getActivity() != null) {
                ComicDetaiActivity.startWithTitle(getActivity(), adsEntity.getDid() + "", "");
            } else if (adsEntity.getChapterId() != null && adsEntity.getChapterId() != 0 && getActivity() != null) {
                ComicChapterActivity.start(getActivity(), adsEntity.getDid(), adsEntity.getChapterId(), "", getPageName());
            }
        } else if ((adsEntity.getType() == null || adsEntity.getType() != 2 || Tools.isEmptyString(adsEntity.getUrl())
                || getActivity() == null) && adsEntity.getType() != null && adsEntity.getType() == 3
                && !Tools.isEmptyString(adsEntity.getUrl())) {
            getActivity();
        }
    }

    /**
     * Asks for the loading state only when the fragment is already resumed. Becoming invisible
     * always turns it off.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isResumed()) {
            setLoading(true, true);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        setLoading(false, true);
    }

    public void setLoading(boolean loading, boolean needTint) {
    }

    /**
     * 搜索的结果
     *
     * @param responsedata
     */
    @Override
    public void showSearchResult(ComicSearchEntity responsedata) {
        // Shows a search reply by its type. Type 1 is a direct result list, type 2 is a list under
        // a related heading, and type 3 is the no-content panel with suggestions. A null reply
        // only logs "comic_request_no" and leaves the screen as it was.
        if (responsedata == null) {
            EventLogger.logEvent(getActivity(), "comic_request_no", keyword, "search_comic_event");
            EventTracker.trackEvent(getActivity(), "comic_request_no", keyword, "search_comic_event");
            return;
        }
        // Hides the start panels and all result panels first, so only the part for this reply's
        // type is made visible. Any other type leaves everything hidden and logs nothing.
        if (nestScrollview != null) {
            nestScrollview.setVisibility(View.GONE);
        }
        if (rlDefaultNocontent != null) {
            rlDefaultNocontent.setVisibility(View.GONE);
        }
        if (tvRelated != null) {
            tvRelated.setVisibility(View.GONE);
        }
        if (rlSearchRight != null) {
            rlSearchRight.setVisibility(View.GONE);
        }
        // Type 1: the reply's list replaces the result adapter's data.
        if (responsedata.getType() == 1) {
            rlSearchRight.setVisibility(View.VISIBLE);
            searchResultAdapter.setNewData(responsedata.getList());
            EventLogger.logEvent(getActivity(), "comic_request_yes_1", keyword, "search_comic_event");
            EventTracker.trackEvent(getActivity(), "comic_request_yes_1", keyword, "search_comic_event");
        } else if (responsedata.getType() == 2) {
            // Type 2: the reply's name is shown above the results as a heading when it is present.
            rlSearchRight.setVisibility(View.VISIBLE);
            if (responsedata.getName() != null && tvRelated != null) {
                tvRelated.setVisibility(View.VISIBLE);
                tvRelated.setText(responsedata.getName());
            } else {
                if (tvRelated != null) {
                    tvRelated.setVisibility(View.GONE);
                }
            }
            searchResultAdapter.setNewData(responsedata.getList());
            EventLogger.logEvent(getActivity(), "comic_request_yes_2", keyword, "search_comic_event");
            EventTracker.trackEvent(getActivity(), "comic_request_yes_2", keyword, "search_comic_event");
        } else if (responsedata.getType() == 3) {
            // Type 3: the suggestion strip gets the reply's list, and the hot tags come back from
            // the cache.
            if (rlDefaultNocontent != null) {
                rlDefaultNocontent.setVisibility(View.VISIBLE);
            }
            // Scrolls the old strip back to its start before the data is swapped, so new
            // suggestions don't open halfway along.
            if (noContentAdapter != null && noContentAdapter.getData() != null && noContentAdapter.getData().size() > 0) {
                if (rvNocontent != null) {
                    rvNocontent.scrollToPosition(0);
                }
            }
            noContentAdapter.setNewData(responsedata.getList());
            // Tags appear here only if a hot-search reply already arrived and held titles.
            if (hotList != null && hotList.size() > 0) {
                showNoHotTags(hotList);
            }
            if (responsedata.getName() != null && tvSearchNocontentRelate != null) {
                tvSearchNocontentRelate.setText(responsedata.getName());
            }
            EventLogger.logEvent(getActivity(), "comic_request_yes_3", keyword, "search_comic_event");
            EventTracker.trackEvent(getActivity(), "comic_request_yes_3", keyword, "search_comic_event");
        }
    }

    @Override
    public void showRelatedResult(ComicSearchEntity responsedata) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_search;
    }


    @Override
    public void initDagger() {
        fragmentComponent.injectSearchComicFragment(this);
    }

    /**
     * Requests the hot-search data. The reply comes back in showHotSearch.
     */
    @Override
    public void initData() {
        if (getArguments() == null) {
            return;
        }
        presenter.loadHotSearch();
    }

    /**
     * The three lists must be created before the init helpers run, because each adapter is built
     * around one of them. initHistoryList also renders the stored history at once.
     */
    @Override
    public void initViewsAndListener() {
        if (getArguments() == null) {
            return;
        }
        this.activity = getActivity();
        searchResultList = new ArrayList<>();
        historyList = new ArrayList<>();
        noContentList = new ArrayList<>();
        initHistoryList();
        initSearchResultList();
        initNoContentList();
    }

    @Override
    public void initToolbar() {
    }

    /**
     * Caches the hot titles for later no-content results and draws them as tags. The ad is kept
     * and shown only when it has a picture. Otherwise it is cleared and its image hidden.
     */
    @Override
    public void showHotSearch(ComicHotSearchEntity responsedata) {
        if (responsedata != null && responsedata.getList() != null) {
            hotList = responsedata.getList();
            showHotTags(responsedata.getList());
        }
        if (responsedata != null && responsedata.getAd() != null && responsedata.getAd().getPic() != null) {
            adEntity = responsedata.getAd();
            if (ivAdSearch != null) {
                ivAdSearch.setVisibility(View.VISIBLE);
                ImageLoaderUtil.LoadImageNoCache(getActivity(), responsedata.getAd().getPic(), ivAdSearch);
            }
        } else {
            adEntity = null;
            ivAdSearch.setVisibility(View.GONE);
        }
    }


    /**
     * ButterKnife routes taps on the history delete icon and on the ad image here.
     */
    @OnClick({R.id.iv_history_delete, R.id.iv_ad_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_history_delete:
                clearSearchHistory();
                break;
            case R.id.iv_ad_search:
                onAdClick(adEntity);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void showLoadingText(String text) {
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisibleHint = isVisibleToUser;
    }

    /**
     * Records the current keyword in history as the newest entry, then starts the search. It
     * returns early when there is no activity or no keyword.
     */
    public void saveSearchHistory(String keyword1) {
        if (getActivity() == null) {
            return;
        }
        // The keyword is read from the host activity. This cast needs the fragment to sit inside
        // SearchActivity1.
        this.keyword = ((SearchActivity1) getActivity()).getSearchKeyword();
        if (Tools.isEmptyString(keyword)) {
            return;
        }
        if (!Tools.isEmptyString(keyword)) {
            // With no history yet, keyword "a" is stored as "a,".
            if (Tools.isEmptyString(historyString)) {
                historyString = keyword + ",";
                LocalDataManager.getInstance().setComicHistoryString(historyString);
            } else if (!Tools.isEmptyString(historyString) && !("," + historyString).contains("," + keyword + ",")) {
                historyString = keyword + "," + historyString;
                LocalDataManager.getInstance().setComicHistoryString(historyString);
            } else if (!Tools.isEmptyString(historyString)) {
                // move the existing keyword to the front of the history
                int start = ("," + historyString).indexOf("," + keyword + ",");
                // Trace for history "b,a,c," and keyword "a": the index of ",a," in ",b,a,c," is
                // 2, which is where "a" starts in the original string. s1 is "b,", s2 is "a,c,",
                // and cutting "a," leaves "b,c,". Putting "a," in front gives "a,b,c,".
                String s1 = historyString.substring(0, start);
                String s2 = historyString.substring(start, historyString.length());
                historyString = s1 + s2.substring(keyword.length() + 1, s2.length());
                historyString = keyword + ',' + historyString;
                LocalDataManager.getInstance().setComicHistoryString(historyString);
            }
            // The search runs after the history is saved, whichever branch was taken.
            presenter.search(keyword);
        }
    }
}
