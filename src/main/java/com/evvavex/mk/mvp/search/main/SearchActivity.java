/*
 * Implements the comic search screen. It shows hot-search tags and an optional ad, a locally
 * stored search history, and then the results of a keyword search in one of three layouts. Data
 * comes in through presenter callbacks: initData asks for hot searches, which arrive in
 * showHotSearch, and doSearch or a history tap calls presenter.search, whose answer arrives in
 * showSearchResult. History is kept as one comma-terminated string, held in historyString,
 * persisted through LocalDataManager and split into historyList for the history adapter.
 * initViewsAndListener must create the three backing lists before the setup methods, since each
 * adapter is built over one of them.
 */
package com.evvavex.mk.mvp.search.main;

import static com.solritec.common.client.utils.Tools.changeStatusBarTextColor;
import static com.solritec.common.client.utils.Tools.dip2px;
import static com.solritec.common.client.utils.Tools.isEmptyString;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import event.EventBus;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.widget.MyRecycleview;
import com.solritec.common.client.widget.XCFlowLayout;
import com.evvavex.mk.R;
import com.evvavex.mk.adapter.BookSerachRvAdapter;
import com.evvavex.mk.adapter.ComicSerchHistoryRvAdapter;
import com.evvavex.mk.adapter.SerachNoRvAdapter;
import com.evvavex.mk.base.BaseActivity;
import com.evvavex.mk.bean.comic.AdsEntity;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.bean.comic.ComicHotSearchEntity;
import com.evvavex.mk.bean.comic.ComicSearchEntity;
import com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity;
import com.evvavex.mk.mvp.bookchapter.ComicChapterActivity;
import com.evvavex.mk.mvp.search.fragment.SearchContract;
import com.evvavex.mk.mvp.search.fragment.SearchPresenter;
import com.evvavex.mk.utils.EventLogger;
import com.evvavex.mk.utils.EventTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View2 {
    private static final String TAG = "SearchActivity";
    //back
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_searchhot)
    TextView tvSearchhot;
    @BindView(R.id.tv_searchhistory)
    TextView tvSearchhistory;
    @BindView(R.id.xcflayout_hot)
    XCFlowLayout xcflayoutHot;
    @BindView(R.id.my_recycle)
    MyRecycleview historymyRecycle;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_nocontent)
    RecyclerView rvNocontent;
    @BindView(R.id.tv_search_no_hot)
    TextView tvSearchNoHot;
    @BindView(R.id.xcflayout_no_hot)
    XCFlowLayout xcflayoutNoHot;
    @BindView(R.id.tv_search_nocontent_relate)
    TextView tvSearchNocontentRelate;
    /**
     * 漫画历史搜索
     */
    @BindView(R.id.rl_comic_history)
    RelativeLayout rlComicHistory;
    @BindView(R.id.view_line_hot)
    View viewLineHot;
    @BindView(R.id.iv_history_delete)
    ImageView ivHistoryDelete;
    private LinearLayoutManager searchLayoutManager;
    private LinearLayoutManager historyLayoutManager;
    private LinearLayoutManager noContentLayoutManager;
    /**
     * 相关结果
     */
    @BindView(R.id.tv_related)
    TextView tvRelated;
    private BookSerachRvAdapter bookSearchAdapter;
    private ComicSerchHistoryRvAdapter comicHistoryAdapter;
    private SerachNoRvAdapter noContentAdapter;
    /**
     * Backing list of the history adapter, refilled from the split history string and emptied when
     * history is cleared.
     */
    private List<String> historyList;
    private List<BookListModel> searchBookList;
    private List<BookListModel> noContentBookList;
    private boolean hasLoaded = false;

    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    /**
     * 网络异常
     */
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;
    /**
     * 异常
     */
    @BindView(R.id.rl_root_nocontent)
    RelativeLayout rlRootNocontent;
    @BindView(R.id.rl_search_right)
    RelativeLayout rlSearchRight;
    /**
     * 搜索无结果
     */
    @BindView(R.id.rl_default_nocontent)
    RelativeLayout rlDefaultNocontent;
    @BindView(R.id.rl_search_nocontent)
    RelativeLayout rlSearchNocontent;
    @BindView(R.id.tv_search_nocontent)
    TextView tvSearchNocontent;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @BindView(R.id.btn_tologin)
    Button btnTologin;
    //网络加载
    @BindView(R.id.iv_netloading)
    ImageView ivNetloading;
    @BindView(R.id.tv_loadnet)
    TextView tvLoadnet;
    @BindView(R.id.rl_netloading)
    RelativeLayout rlNetloading;
    /**
     * toast
     */
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;
    @BindView(R.id.tv_toast)
    TextView mTvToast;
    /**
     * 网络异常
     */
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * 搜索历史
     */
    @BindView(R.id.rl_searchhistory)
    RelativeLayout rlSearchhistory;
    @BindView(R.id.nest_scrollview)
    NestedScrollView nestScrollview;
    /**
     * 搜索广告
     */
    @BindView(R.id.iv_ad_search)
    ImageView ivAdSearch;
    /**
     * Ad from the last hot-search response, or null when that response had no ad picture. It is
     * opened through openAd when the ad image is tapped.
     */
    private AdsEntity adEntity = null;
    /**
     * hint word
     */
    public static final String HINT_WORD = "hint_word";

    @Inject
    EventBus eventBus;

    @Inject
    EventBus extraEventBus;

    /**
     * Hot-search books kept from showHotSearch, so that a later no-result search can rebuild the
     * same titles as tags in the no-result section.
     */
    private List<BookListModel> hotList = null;

    /**
     * Set only by doSearch and used as the label of the analytics events in showSearchResult.
     * Searches started from a history item call the presenter directly and leave it unchanged.
     */
    private String keyword;
    /**
     * Search history as entries that each end in a comma, newest first, for example "b,a,c,". The
     * comma framing lets doSearch find a whole entry by looking for ",keyword,", so "b" never
     * matches inside "ab".
     */
    String historyString;
    private final String className = getClass().getSimpleName();

    /**
     * 历史搜索逻辑 __________________________________________________________
     */
    //清除搜索历史记录
    private void clearHistory() {
        LocalDataManager.getInstance().clearComicHistory();
    }

    //删除历史记录
    private void clearSearchHistory() {
        // Clears the persisted history first, then the in-memory string and the displayed list,
        // then hides the section. Storage, field and screen then all show an empty history.
        clearHistory();
        if (null != historyString)
            historyString = "";
        // The list is cleared and the adapter notified only when the adapter currently holds
        // entries; with nothing shown there is nothing to refresh.
        if (null != comicHistoryAdapter && null != comicHistoryAdapter.getData() && comicHistoryAdapter.getData().size() > 0) {
            historyList.clear();
            comicHistoryAdapter.notifyDataSetChanged();
        }
        if (rlComicHistory != null) {
            rlComicHistory.setVisibility(View.GONE);
        }
    }

    /**
     * 【历史搜索】列表 __________________________________________________________
     */

    //设置历史列表
    private void setupHistoryList() {
        historyLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        comicHistoryAdapter = new ComicSerchHistoryRvAdapter(historyList, this);
        historymyRecycle.setLayoutManager(historyLayoutManager);
        historymyRecycle.setAdapter(comicHistoryAdapter);
        // Tapping a history entry copies it into both the hint and the text of the box and
        // searches it at once through the presenter. It skips doSearch, so the tap does not
        // reorder the stored history.
        comicHistoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final String item = (String) adapter.getItem(position);
            final int viewId = view.getId();
            if (viewId == R.id.con_root || viewId == R.id.tv_item_history) {
                if (null != item && !isEmptyString(item)) {
                    edtSearch.setHint(item);
                    edtSearch.setText(item);
                    presenter.search(item);
                }
            }
        });
        // Needs comicHistoryAdapter and historyList to exist, which is why history is loaded only
        // after the adapter is attached.
        loadSearchHistory();
    }

    /**
     * 【搜索无结果】列表 __________________________________________________________
     */
    //设置搜索无结果列表
    private void setupNoContentList() {
        // The no-result recommendations scroll horizontally, unlike the vertical history and
        // result lists.
        noContentLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        noContentAdapter = new SerachNoRvAdapter(noContentBookList, this);
        rvNocontent.setLayoutManager(noContentLayoutManager);
        rvNocontent.setAdapter(noContentAdapter);
        noContentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final BookListModel item = (BookListModel) adapter.getItem(position);
            final int viewId = view.getId();
            // The cover image and the item container both open the detail page. An item whose id
            // is null is ignored, because the id, turned into a string, is what the detail page
            // receives.
            if (viewId == R.id.iv_no_image || viewId == R.id.ll_no_search) {
                if (null != item) {
                    if (null != item.getId()) {
                        ComicDetaiActivity.startWithTitle(SearchActivity.this, item.getId() + "", item.getTitle());
                    }
                }
            }
        });
    }

    /**
     * 【搜索结果】列表 __________________________________________________________
     */

//设置搜索列表
    private void setupBookList() {
        searchLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        bookSearchAdapter = new BookSerachRvAdapter(searchBookList, this);
        mRecyclerView.setLayoutManager(searchLayoutManager);
        mRecyclerView.setAdapter(bookSearchAdapter);
        bookSearchAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final BookListModel item = (BookListModel) adapter.getItem(position);
            final int viewId = view.getId();
            if (viewId == R.id.iv_image || viewId == R.id.ll_root) {
                if (null != item) {
                    if (null != item.getId()) {
                        // The event pair is logged and tracked before navigating, so each tap on a
                        // result with an id gives one event pair and one detail page.
                        EventLogger.logEvent(this, "open_comic_detail", "", "open_detail_event");
                        EventTracker.trackEvent(this, "open_comic_detail", "", "open_detail_event");
                        ComicDetaiActivity.startWithTitle(SearchActivity.this, item.getId() + "", item.getTitle());
                    }
                }
            }
        });
    }

    /**
     * 【热搜】 __________________________________________________________
     */
    private void addHotTags(final List<BookListModel> list) {
        // Old tags are removed first, so a repeated hot-search response replaces the tags instead
        // of adding to them.
        xcflayoutHot.removeAllViews();
        // One MarginLayoutParams object with a 32dp height is shared by every tag. Its margins are
        // raw pixels and are not converted with dip2px.
        final ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams
                (ViewGroup.MarginLayoutParams.WRAP_CONTENT, dip2px(this, 32));
        mlp.leftMargin = 12;
        mlp.rightMargin = 12;
        mlp.topMargin = 12;
        mlp.bottomMargin = 16;
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                final TextView m = new TextView(this);
                m.setText(list.get(i).getTitle());
                m.setSingleLine(true);
                m.setGravity(Gravity.CENTER);
                // These LinearLayout params are replaced when the tag is added with mlp below,
                // because addView with explicit params assigns those params to the child.
                m.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dip2px(this, 32)));
                m.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.message_content_font));
                m.setTextColor(getResources().getColor(R.color.text_212121));
                // The loop index is copied into a final local so the listener can capture it. Each
                // tag then opens the detail page of the book at its own position in list.
                final int index = i;
                m.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ComicDetaiActivity.startWithTitle(SearchActivity.this, list.get(index).getId() + "", list.get(index).getTitle());
                    }
                });
                m.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_tagbg));
                xcflayoutHot.addView(m, mlp);
            }
        }
    }

    /**
     * 【无结果热搜】 __________________________________________________________
     */
    private void addNoHotTags(final List<BookListModel> list) {
        // Builds tags the same way as addHotTags, but into the flow layout of the no-result
        // section. showSearchResult calls it with the stored hotList.
        xcflayoutNoHot.removeAllViews();
        final ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams
                (ViewGroup.MarginLayoutParams.WRAP_CONTENT, dip2px(this, 32));
        mlp.leftMargin = 12;
        mlp.rightMargin = 12;
        mlp.topMargin = 12;
        mlp.bottomMargin = 16;
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                final TextView m = new TextView(this);
                m.setText(list.get(i).getTitle());
                m.setSingleLine(true);
                m.setGravity(Gravity.CENTER);
                m.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dip2px(this, 32)));
                m.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.message_content_font));
                m.setTextColor(getResources().getColor(R.color.text_212121));
                final int index = i;
                m.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ComicDetaiActivity.startWithTitle(SearchActivity.this, list.get(index).getId() + "", list.get(index).getTitle());
                    }
                });
                m.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_tagbg));
                xcflayoutNoHot.addView(m, mlp);
            }
        }
    }


    /**
     * 加载本地搜索历史
     */
    private void loadSearchHistory() {
        // Reads the persisted string, keeps it in historyString for the later edits in doSearch,
        // and renders it.
        final String searchHistoryString = LocalDataManager.getInstance().getComicHistoryString();
        historyString = searchHistoryString;
        showSearchHistory(searchHistoryString);

    }


    private void showSearchHistory(String searchHistoryString) {
        if (!isEmptyString(searchHistoryString)) {
            // String.split drops trailing empty strings. So "b,a,c," gives three entries, and a
            // string holding only "," gives none, which takes the GONE branch below.
            final List<String> list = Arrays.asList(searchHistoryString.split(","));
            if (null != list && list.size() > 0) {
                rlComicHistory.setVisibility(View.VISIBLE);
                historyList.clear();
                // Entries are copied into historyList, not handed over. The list from
                // Arrays.asList has a fixed size and could not be cleared later by
                // clearSearchHistory.
                historyList.addAll(list);
                comicHistoryAdapter.notifyDataSetChanged();
            } else {
                rlComicHistory.setVisibility(View.GONE);
            }
        } else {
            rlComicHistory.setVisibility(View.GONE);
        }
    }

    /**
     * 顶部toast
     *
     * @param num
     * @param isSuccOrFai true：成功，false：失败
     */
    private void showTopToast(final int num, final boolean isSuccOrFai) {
        // On success the count is inserted, as a string, into the search_toast format. Otherwise a
        // fixed message is shown.
        if (isSuccOrFai) {
            mTvToast.setText(String.format(getResources().getString(R.string.search_toast), num + ""));
        } else {
            mTvToast.setText("将为你减少此类内容");
        }
        mRlTopToast.setVisibility(View.VISIBLE);

        // Fades the banner in over one second and, when that stops, fades it out over another
        // second. The view stays VISIBLE; only its alpha goes back to zero.
        ViewAnimator.animate(mRlTopToast)
                .fadeIn()
                .duration(1000)
                .start()
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        ViewAnimator.animate(mRlTopToast)
                                .fadeOut()
                                .duration(1000)
                                .start();
                    }
                });
    }

    /**
     * 广告跳转
     *
     * @param adEntity
     */
    private void openAd(final AdsEntity adEntity) {
        // Receives the adEntity field, which is null when the last hot-search response had no ad
        // picture, so a tap then does nothing.
        if (null == adEntity) {
            return;
        }
        // For type 1 the ad points at a comic whose id is held in did.
        if (null != adEntity.getType() && adEntity.getType().intValue() == 1) { //漫画
            if (null != adEntity.getDid()) {
                // A chapter id of 0 opens the detail page, and any other non-null chapter id opens
                // the chapter reader at that chapter. A null chapter id opens nothing.
                if (null != adEntity.getChapterId() && adEntity.getChapterId().intValue() == 0) { //漫画详细
                    ComicDetaiActivity.startWithTitle(SearchActivity.this, adEntity.getDid() + "", "");
                } else if (null != adEntity.getChapterId() && adEntity.getChapterId().intValue() != 0) {//章节阅读
                    ComicChapterActivity.start(SearchActivity.this,
                            adEntity.getDid(),
                            adEntity.getChapterId(),
                            "", getPageName());
                }
            }
        } else if (null != adEntity.getType() && adEntity.getType().intValue() == 2) {
            if (!isEmptyString(adEntity.getUrl())) {
            }
        } else if (null != adEntity.getType() && adEntity.getType().intValue() == 3) {
            if (!isEmptyString(adEntity.getUrl())) {
            }
        }
    }

    @Override
    public void initComponent() {
        setContentView(R.layout.fragment_detail_search);
    }

    @Override
    public void initDagger() {
        // Fills this activity's @Inject fields, including both EventBus fields.
        activityComponent.injectSearchActivity(this);
    }

    @Override
    public void initData() {
        // Starts the hot-search request. Its result is delivered to showHotSearch.
        presenter.loadHotSearch();
    }

    @Override
    public void initViewsAndListener() {
        // These lists must exist before the setup calls below: each adapter is built over one of
        // them, and setupHistoryList already fills historyList.
        searchBookList = new ArrayList<>();
        historyList = new ArrayList<>();
        noContentBookList = new ArrayList<>();
        setupHistoryList();
        setupBookList();
        setupNoContentList();
        final Intent intent = getIntent();
        // The hint from the intent also serves as a default query, since searching with an empty
        // box searches the hint.
        edtSearch.setHint(intent.getStringExtra(HINT_WORD));
        edtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN keeps one Enter press from searching twice, once
                // for the press and once for the release.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    final InputMethodManager imm = (InputMethodManager) SearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);  //得到InputMethodManager的实例
                    // Hides the soft keyboard through the focused view's window token before
                    // searching, so it does not cover the results.
                    imm.hideSoftInputFromWindow(SearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //写此行代码隐藏软键盘
                    EventLogger.logEvent(SearchActivity.this, "click_search", edtSearch.getText().toString().trim(), "click_search_event");
                    EventTracker.trackEvent(SearchActivity.this, "click_search", edtSearch.getText().toString().trim(), "click_search_event");
                    doSearch();
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default handling.
                return false;
            }
        });
        changeStatusBarTextColor(this, true);
    }

    /**
     * 显示热搜数据 {@link SearchContract.View2#showHotSearch(ComicHotSearchEntity)}
     *
     * @param data
     */
    @Override
    public void showHotSearch(ComicHotSearchEntity data) {
        // hotList is replaced only when the response has a list. A response without one keeps the
        // earlier titles for the no-result section.
        if (null != data && null != data.getList()) {
            hotList = data.getList();
            addHotTags(data.getList());
        }
        // The ad is shown only when the response carries an ad with a picture. Otherwise the field
        // is reset and the image hidden, so an old ad cannot be opened.
        if (null != data && null != data.getAd() && null != data.getAd().getPic()) {
            //加载广告
            adEntity = data.getAd();
            if (ivAdSearch != null) {
                ivAdSearch.setVisibility(View.VISIBLE);
                ImageLoaderUtil.LoadImageNoCache(SearchActivity.this, data.getAd().getPic(), ivAdSearch);
            }
        } else {
            adEntity = null;
            ivAdSearch.setVisibility(View.GONE);

        }
    }

    /**
     * 显示搜索结果 {@link SearchContract.View2#showSearchResult(ComicSearchEntity)}
     *
     * @param data
     */
    @Override
    public void showSearchResult(ComicSearchEntity data) {
        // Each non-null response first hides the history and hot-search panel and resets the
        // result sections. The response type then decides which parts are shown again.
        if (null != data) {
            if (null != nestScrollview) {
                nestScrollview.setVisibility(View.GONE);
            }
            if (null != rlDefaultNocontent) {
                rlDefaultNocontent.setVisibility(View.GONE);
            }
            if (null != tvRelated) {
                tvRelated.setVisibility(View.GONE);
            }
            if (null != rlSearchRight) {
                rlSearchRight.setVisibility(View.GONE);
            }
            // Type 1 shows the result list as it is.
            if (data.getType().intValue() == 1) {//搜索
                rlSearchRight.setVisibility(View.VISIBLE);
                bookSearchAdapter.setNewData(data.getList());
                EventLogger.logEvent(this, "comic_request_yes_1", keyword, "search_comic_event");
                EventTracker.trackEvent(this, "comic_request_yes_1", keyword, "search_comic_event");
            } else if (data.getType().intValue() == 2) {//关联
                rlSearchRight.setVisibility(View.VISIBLE);
                if (null != data.getName() && tvRelated != null) {
                    tvRelated.setVisibility(View.VISIBLE);
                    tvRelated.setText(data.getName());
                } else {
                    if (tvRelated != null) {
                        tvRelated.setVisibility(View.GONE);
                    }
                }
                bookSearchAdapter.setNewData(data.getList());
                EventLogger.logEvent(this, "comic_request_yes_2", keyword, "search_comic_event");
                EventTracker.trackEvent(this, "comic_request_yes_2", keyword, "search_comic_event");
            } else if (data.getType().intValue() == 3) {//无结果
                if (null != rlDefaultNocontent) {
                    rlDefaultNocontent.setVisibility(View.VISIBLE);
                }
                // When the horizontal list still holds items from an earlier search, it is
                // scrolled back to the start before the new data goes in. The new recommendations
                // then begin at the first item.
                if (null != noContentAdapter && null != noContentAdapter.getData() && noContentAdapter.getData().size() > 0) {
                    if (null != rvNocontent) {
                        rvNocontent.scrollToPosition(0);
                    }
                }
                noContentAdapter.setNewData(data.getList());
                if (null != hotList && hotList.size() > 0) {
                    addNoHotTags(hotList);
                }
                if (null != data.getName()) {
                    if (null != tvSearchNocontentRelate) {
                        tvSearchNocontentRelate.setText(data.getName());
                    }
                }
                EventLogger.logEvent(this, "comic_request_yes_3", keyword, "search_comic_event");
                EventTracker.trackEvent(this, "comic_request_yes_3", keyword, "search_comic_event");
            }

        } else {
            // A null response only records a failed request and leaves the screen as it was.
            EventLogger.logEvent(this, "comic_request_no", keyword, "search_comic_event");
            EventTracker.trackEvent(this, "comic_request_no", keyword, "search_comic_event");
        }
    }


    /**
     * 空方法
     *
     * @param msg
     */
    @Override
    public void showLoadingText(String msg) {
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * 执行搜索
     */
    public void doSearch() {
        keyword = edtSearch.getText().toString().trim();
        // The typed text wins if it is non-empty; otherwise the hint is used. The check runs on
        // the untrimmed text, so a box holding only spaces is chosen, trims to "", and leads to
        // the error toast below.
        keyword = (!TextUtils.isEmpty(edtSearch.getText().toString()) ? edtSearch.getText().toString() : edtSearch.getHint().toString()).trim();
        if (isEmptyString(keyword)) {
            showErrorToast("请输入搜索内容");
            return;
        }
        // The keyword is written to both hint and text. A search made from the hint then leaves
        // the query visible, and an emptied box later repeats it.
        edtSearch.setHint(keyword);
        edtSearch.setText(keyword);
        if (!isEmptyString(keyword)) {
            // History is updated in one of three ways, keeping each entry once, newest first. An
            // empty history becomes "x,". A keyword not yet present, for example x against
            // "a,b,c,", is put in front, giving "x,a,b,c,".
            if (isEmptyString(historyString)) {
                historyString = keyword + ",";
                LocalDataManager.getInstance().setComicHistoryString(historyString);
            } else if (!isEmptyString(historyString)
                    && !("," + historyString).contains("," + keyword + ",")) {
                String removeSameString = keyword + "," + historyString;
                historyString = removeSameString;
                LocalDataManager.getInstance().setComicHistoryString(removeSameString);
            } else if (!isEmptyString(historyString)) {
                //去掉重复历史记录
                final int sameIndex = ("," + historyString).indexOf("," + keyword + ",");
                // A keyword already present is moved to the front. Prefixing a comma makes the
                // match index equal the entry's start in historyString. For "b" in "a,b,c,",
                // sameIndex is 2, preString is "a,", flagString is "b,c,", dropping the keyword
                // and its comma leaves "c,", and the result is "b,a,c,".
                String preString = historyString.substring(0, sameIndex);
                String flagString = historyString.substring(sameIndex, historyString.length());
                String sufString = flagString.substring(keyword.length() + 1, flagString.length());
                String removeSameString = preString + sufString;
                String completeString = keyword + "," + removeSameString;
                historyString = completeString;
                LocalDataManager.getInstance().setComicHistoryString(completeString);
            }
            // The search starts only after the history is saved. Only the string and storage
            // change here; the displayed history list is not rebuilt.
            presenter.search(keyword);
        }
    }

    @OnClick({
            R.id.tv_back,
            R.id.tv_search,
            R.id.iv_history_delete,
            R.id.iv_ad_search
    })
    public void onClick(final View v) {
        String searchText = "";
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                // Computes the same query as doSearch only to choose between logging the click and
                // showing an error. doSearch then reads the box again by itself.
                searchText = (!TextUtils.isEmpty(edtSearch.getText().toString()) ? edtSearch.getText().toString() : edtSearch.getHint().toString()).trim();
                if (!isEmptyString(searchText)) {
                    EventLogger.logEvent(this, "click_search", searchText, "click_search_event");
                    EventTracker.trackEvent(this, "click_search", searchText, "click_search_event");
                    doSearch();
                } else {
                    showErrorToast("请输入内容");
                }
                break;
            case R.id.iv_history_delete:
                // Removes history from storage, from memory and from the screen together.
                clearSearchHistory();
                break;
            case R.id.iv_ad_search:
                // Passes the stored ad, which may be null; openAd returns at once in that case.
                openAd(adEntity);
                break;
        }
    }

    /**
     * 空实现
     */
    @Override
    public void initToolbar() {

    }

    /**
     * 空实现 {@link SearchContract.View2#showRelatedResult(ComicSearchEntity)}
     *
     * @param data
     */
    @Override
    public void showRelatedResult(ComicSearchEntity data) {

    }


    /**
     * The lifecycle overrides below only pass through to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
