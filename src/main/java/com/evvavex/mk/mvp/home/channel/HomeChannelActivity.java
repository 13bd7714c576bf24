/*
 * Shows one channel's books in a vertical pull-to-refresh list, opened with a tab id and a title
 * passed as intent extras. On each resume and on pull-down it asks the presenter for page 1, and
 * on pull-up for the page held in mPage. The presenter answers through showNewData, which replaces
 * the rows and resets mPage to 2, or through showMoreData, which appends rows and advances mPage.
 * Tapping a row opens the book's detail, and tapping its read button opens the chapter reader.
 * hideLoading and onPause stop both refresh indicators.
 */
package com.evvavex.mk.mvp.home.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.SpacesItemVerDecoration;
import com.evvavex.mk.R;
import com.evvavex.mk.adapter.HomeNewsRvAdapter;
import com.evvavex.mk.base.BaseActivity;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity;
import com.evvavex.mk.mvp.bookchapter.ComicChapterActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeChannelActivity extends BaseActivity<HomeChannelPresenter>
        implements HomeChannelContract.View2 {
    public static final String TAG = "homechannel";

    // 传递过来的title
    public  static String EXTRA_TITLE = "title";

    public static String EXTRA_TAB_ID = "tabid";

    public static final int REQUEST_CODE = 101;

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_toast)
    TextView mTvToast;

    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;

    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;

    @BindView(R.id.back_title)
    ImageView backTitle;

    @BindView(R.id.title)
    TextView title;


    private HomeNewsRvAdapter mAdapter;

    @Inject
    EventBus mRxBus;

    private List<BookListModel> mBookList;

    /**
     * Next page to request on load-more. Page 1 comes from refresh, so this starts at 2 and
     * showNewData puts it back to 2. Example: after a refresh, one successful load-more requests
     * page 2 and moves this to 3.
     */
    private int mPage = 2;

    private String mTabId;

    private String mTabTitle;


    /**
     * The context is cast to Activity, so callers must pass an Activity; any other Context type
     * throws ClassCastException here.
     */
    public static void start(Context context, String tabId, String title) {
        Intent intent = new Intent(context, HomeChannelActivity.class);
        intent.putExtra(EXTRA_TAB_ID, tabId);
        intent.putExtra(EXTRA_TITLE, title);
        Activity activity = (Activity) context;
        activity.startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_home_more_detail);
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void hideLoading() {
        // The view binding's unbind sets this field to null, so the check avoids a
        // NullPointerException if loading ends after that.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishRefresh();
            mPtrFrameLayout.finishLoadMore();
        }
        super.hideLoading();
    }

    @Override
    public void showLoadingText(String loadingText) {

    }

    @Override
    public void showMoreData(List<BookListModel> data) {
        // The load-more indicator is stopped before either branch so it does not keep spinning
        // when the page comes back empty.
        mPtrFrameLayout.finishLoadMore();
        if (data == null || data.size() == 0) {
            showErrorToast("没有更多数据");
        } else {
            // mPage advances only when rows arrived, so after an empty page the next load-more
            // asks for the same page again.
            mPage++;
            mAdapter.addData(data);
        }
    }

    @Override
    public void showNewData(List<BookListModel> data) {
        // Paging restarts because the list now holds page 1 again. A null or empty result leaves
        // the old rows on screen, but the page is still reset.
        mPage = 2;
        mPtrFrameLayout.finishRefresh();
        if (data != null && data.size() != 0) {
            mAdapter.setNewData(data);
        }
    }

    @Override
    public void initDagger() {
        activityComponent.injectHomeChannelActivity(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewsAndListener() {
        mTabId = getIntent().getStringExtra(EXTRA_TAB_ID);
        mTabTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mBookList = new ArrayList<>();
        title.setText(mTabTitle);
        // The adapter starts over the empty mBookList; rows then arrive through setNewData and
        // addData in the two show methods.
        mAdapter = new HomeNewsRvAdapter(mBookList, this);

        mRecyclerView.addItemDecoration(new SpacesItemVerDecoration(Tools.dip2px(this, 12)));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.getLayoutManager().scrollToPosition(0);

        initRefreshListeners();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BookListModel item = (BookListModel) adapter.getItem(position);

                // The image and the content area both open the detail screen, with the numeric id
                // turned into a string. The read button prefers the last-read chapter, falls back
                // to the first chapter, and does nothing if neither id is set.
                switch (view.getId()) {
                    case R.id.iv_home_image:
                    case R.id.rl_home_content:
                        ComicDetaiActivity.startWithTitle(HomeChannelActivity.this,"" + item.getId(), item.getTitle());
                        break;
                    case R.id.rl_home_read:
                        if (item != null && item.getLastReadChapter() != null && item.getLastReadChapter().getId() != null) {
                            ComicChapterActivity.start(HomeChannelActivity.this, item.getId(), item.getLastReadChapter().getId(), "", getPageName());
                        } else if (item != null && item.getFirstchapterid() != null) {
                            ComicChapterActivity.start(HomeChannelActivity.this, item.getId(), item.getFirstchapterid(), "", getPageName());
                        }
                        break;
                }

            }
        });

        Tools.changeStatusBarTextColor(this, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initRefreshListeners() {
        mPtrFrameLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mPtrFrameLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both indicators so none keeps running while the screen is hidden; the null check
        // covers fields already cleared by unbind.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishRefresh();
            mPtrFrameLayout.finishLoadMore();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 with direction "default" on every resume, including the first one after
        // creation. Because that direction is not "up", the presenter sends the result to
        // showNewData, which replaces the list.
        if (presenter != null) {
            presenter.requestBookList(mTabId,"default", 1);
        }
    }


    private void loadMoreData() {
        // Direction "up" is the only value that makes the presenter route the result to
        // showMoreData.
        presenter.requestBookList(mTabId,"up", mPage);
    }

    private void refreshData() {
        // Direction "down" with page 1 makes the presenter deliver through showNewData, which also
        // resets mPage.
        presenter.requestBookList(mTabId,"down", 1);
    }

    private void showTopToast(int toastCount, boolean hasCold) {
        if (!hasCold) {
            mTvToast.setText("将为你减少此类内容");
        }
        mRlTopToast.setVisibility(View.VISIBLE);
        ViewAnimator.animate(mRlTopToast).fadeIn().duration(1000).start().onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                ViewAnimator.animate(mRlTopToast).fadeOut().duration(1000).start();
            }
        });

    }

    @OnClick({R.id.back_title,})
    public void onViewClicked() {
        finish();
    }

}
