/*
 * Shows one ranking section as a single-column list that pages through the presenter's loadBooks
 * results. The section id comes from the fragment arguments. Pull-to-refresh asks for the first
 * page with "down" and load-more asks for currentPage with "up", and the presenter answers through
 * showNewData or showMoreData. Both gestures and the first load reach the presenter only while
 * isUserVisible is true. The first load is started by initData or setUserVisibleHint, whichever
 * sees the fragment visible after initViewsAndListener has run. The view binder fills the view
 * fields, and the members injector fills the presenter and the bus.
 */
package com.evvavex.mk.mvp.rank.channel;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solritec.common.client.widget.SpacesItemNormalDecoration;
import com.evvavex.mk.R;
import com.evvavex.mk.adapter.BookRankRvAdapter;
import com.evvavex.mk.base.BaseFragment;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import event.EventBus;

public class RankChannelFragment extends BaseFragment<RankChannelPresenter>
        implements RankChannelContract.View2
{
    public static final int POSITION_FIRST = 0;
    public static final int POSITION_SECOND = 1;
    public static final int POSITION_THIRD = 2;
    private static final String TAG = "RankChannelFragment";
    private BookRankRvAdapter adapter;
    /**
     * Next page for load-more; starts at 1 and becomes 2 after any refresh result.
     */
    private int currentPage = 1;
    private int initialPage = 1;
    /**
     * Mirrors the last setUserVisibleHint value; refresh, load-more and the first load are skipped
     * while it is false.
     */
    private boolean isUserVisible = false;
    @Inject
    EventBus mRxBus;
    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;
    @BindView(R.id.tv_toast)
    TextView mTvToast;
    private String newsId;
    private List<BookListModel> bookList;
    /**
     * Set once initViewsAndListener has run, so setUserVisibleHint knows newsId and the adapter
     * exist.
     */
    private boolean viewsInitialized = false;
    /**
     * Guards the first "default" load so initData and setUserVisibleHint together request it at
     * most once per view setup.
     */
    private boolean initialLoadRequested = false;

    /**
     * Routes the two pull gestures of the refresh layout to refresh and loadMore, so the layout
     * field must already be bound.
     */
    private void setRefreshListeners() {
        mPtrFrameLayout.setOnRefreshListener( new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout)
            {
                refresh();
            }
        });
        mPtrFrameLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout)
            {
                loadMore();
            }
        });
    }

    public static RankChannelFragment newInstance()
    {
        Bundle bundle = new Bundle();
        // Uses the fixed section id "1".
        bundle.putString("newsid", "1");
        bundle.putInt("position", 2);
        RankChannelFragment fragment = new RankChannelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The given id is read back as newsId in initViewsAndListener.
     */
    public static RankChannelFragment newInstanceWithId(String sectionId)
    {
        Bundle args = new Bundle();
        args.putString("newsid", sectionId);
        RankChannelFragment fragment = new RankChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the top toast with either the update count or a fixed message, fading it in over one
     * second and, once that ends, fading it out over another second.
     */
    private void showToast(int updateSize, boolean hasMoreUpdates)
    {
        if (hasMoreUpdates) {
            this.mTvToast.setText(updateSize + "");
        } else {
            this.mTvToast.setText("\u5c06\u4e3a\u4f60\u51cf\u5c11\u6b64\u7c7b\u5185\u5bb9");
        }

        mRlTopToast.setVisibility(View.VISIBLE);

        com.github.florent37.viewanimator.ViewAnimator.animate(mRlTopToast)
                .fadeIn()
                .duration(1000L)
                .start()
                .onStop(new com.github.florent37.viewanimator.AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                       com.github.florent37.viewanimator.ViewAnimator.animate(mRlTopToast)
                                .fadeOut()
                                .duration(1000L)
                                .start();
                    }
                });
    }



    @Override
    public void hideLoading() {
        super.hideLoading();
        // Null-checked because the binder clears this field on unbind.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishLoadMore();
            mPtrFrameLayout.finishRefresh();
        }
    }

    @Override
    public void showNewData(List<BookListModel> bookListModels) {
        // Set before the empty check, so even an empty refresh makes the next load-more ask for
        // page 2.
        currentPage = 2;
        mPtrFrameLayout.finishRefresh();

        // A null or empty result leaves the current list on screen.
        if (bookListModels == null || bookListModels.size() == 0) {
            return;
        }

        adapter.setNewData(bookListModels);
    }


    @Override
    public void showMoreData(List<BookListModel> PopularResultEntityList) {
        mPtrFrameLayout.finishLoadMore();
        if (PopularResultEntityList == null || PopularResultEntityList.size() == 0) {
            return;
        }

        // Advanced only when items arrive, so an empty page is asked for again next time; for
        // example, page 2 with 10 items moves currentPage to 3, while an empty page 2 keeps it at
        // 2.
        currentPage++;
        adapter.addData(PopularResultEntityList);
    }

    public void loadMore() {
        if (isUserVisible) {
            // The page number itself only advances in showMoreData.
            presenter.loadBooks(newsId, "up", currentPage);
        } else {
            // Not visible: just stop the load-more indicator
            if (mPtrFrameLayout != null) {
                mPtrFrameLayout.finishLoadMore();
            }
        }
    }

    public void refresh() {

        if (isUserVisible) {
            // Always restarts at the first page, and showNewData then replaces the list.
            presenter.loadBooks(newsId, "down", initialPage);
        } else {
            // Not visible: just stop the refresh indicator
            if (mPtrFrameLayout != null) {
                mPtrFrameLayout.finishRefresh();
            }
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_detail;
    }

    @Override
    public void initDagger() {
        fragmentComponent.injectRankChannelFragment(this);
    }

    @Override
    public void initData() {

        // Without arguments there is no section id, so no load is made.
        if (getArguments() == null) {
            return;
        }
        // The first load runs here if the fragment is already visible at this point. Otherwise it
        // runs when the fragment becomes visible.
        if (isUserVisible && !initialLoadRequested) {
            initialLoadRequested = true;
            presenter.loadBooks(newsId, "default", 1);
        }
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViewsAndListener() {
        // Read before viewsInitialized is set, so any load triggered afterwards has the id.
        newsId = getArguments().getString("newsid");
        viewsInitialized = true;
        // Reset so a rebuilt view gets its own first load.
        initialLoadRequested = false;

        bookList = new ArrayList<>();
        // The adapter starts from an empty list, and rows arrive through setNewData and addData.
        adapter = new BookRankRvAdapter(bookList, getActivity());
        mRecyclerView.addItemDecoration(new SpacesItemNormalDecoration(10));
        // Span count 1 gives a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(adapter);
        setRefreshListeners();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BookListModel PopularCopyEntity = (BookListModel) adapter.getItem(position);
                switch (view.getId()) {
                    // Cover, row or title open the book detail
                    case R.id.iv_image:
                    case R.id.ll_root:
                    case R.id.tv_title:
                        // The detail screen gets the book id as a string, plus its title.
                        ComicDetaiActivity.startWithTitle(getActivity(),PopularCopyEntity.getId()+"", PopularCopyEntity.getTitle());
                        break;
                }
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends any running indicator so it does not keep spinning while the fragment is paused.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishLoadMore();
            mPtrFrameLayout.finishRefresh();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isUserVisible = isVisibleToUser;
        // The views must be initialized so that newsId and the adapter are set; if they are not
        // yet, initData starts the load once they are.
        if (isVisibleToUser && viewsInitialized && !initialLoadRequested && getArguments() != null) {
            initialLoadRequested = true;
            presenter.loadBooks(newsId, "default", 1);
        }
    }

    @Override
    public void showError(Object errorMsg) {

    }

    @Override
    public void showLoadingText(String text) {

    }

    @Override
    public void showDetail(BookListModel bookDetail) {
    }
}
