/*
 * Shows a paged list of auto-unlock comics with pull-to-refresh and load-more. Requests go through
 * the AboutTa presenter, and results come back through the View2 callbacks. initViewsAndListener
 * wires the adapter and listeners, and initData asks for page 1. showAutoComics replaces the
 * adapter data and showMoreAutoComics appends to it, and both move pageIndex forward. Refresh and
 * load-more requests are sent only while setUserVisibleHint has marked the fragment visible;
 * otherwise the spinner is just closed.
 */
package com.evvavex.mk.mvp.settting.channel;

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
import com.evvavex.mk.adapter.AutoUnlockListAdapter;
import com.evvavex.mk.base.BaseFragment;
import com.evvavex.mk.bean.comic.AutoComicListEntity;
import com.evvavex.mk.bean.comic.UserInfoEntity;
import com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity;
import com.evvavex.mk.mvp.bookchapter.AboutTaContract;
import com.evvavex.mk.mvp.bookchapter.AboutTaPresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AutoUnlockChannelFragment extends BaseFragment<AboutTaPresenter> implements AboutTaContract.View2 {

    private static final String TAG="AboutTaFragment";


    public static final int INDEX_FIRST = 0;
    public static final int INDEX_SECOND = 1;
    public static final int INDEX_THIRD = 2;

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_toast)
    TextView mTvToast;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;

    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;
    @Inject
    EventBus mRxBus;

    private String newsId;
    private List<AutoComicListEntity> comicList;
    private AutoUnlockListAdapter listAdapter;
    /**
     * Next page to request for load-more. showAutoComics resets it to 2 after the first page and
     * each non-empty append adds one, e.g. it is 2, load-more requests "2", a non-empty result
     * makes it 3.
     */
    private int pageIndex = 1;
    private int pageSize = 1;
    /**
     * Set only by setUserVisibleHint, so it stays false until the host calls that, and until then
     * refresh and load-more send nothing.
     */
    private boolean isVisibleToUser = false;
    private boolean isInitialized = false;

    /**
     * The null check matters because the view binding sets mPtrFrameLayout to null on unbind.
     */
    private void finishLoadMore() {
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishLoadMore();
        }
    }

    private void finishRefresh() {
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishRefresh();
        }
    }

    /**
     * Must run after views are bound, since it uses mPtrFrameLayout without a null check.
     */
    private void initRefreshListeners() {
        mPtrFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        mPtrFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }


    /**
     * Builds the default instance, with newsid "1" and position 2 in its arguments.
     */
    public static AutoUnlockChannelFragment newInstance() {
        Bundle args = new Bundle();
        args.putString("newsid", "1");
        args.putInt("position", 2);
        AutoUnlockChannelFragment fragment = new AutoUnlockChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AutoUnlockChannelFragment newInstance(String newsid) {
        Bundle args = new Bundle();
        args.putString("newsid", newsid);
        AutoUnlockChannelFragment fragment = new AutoUnlockChannelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When up is true the page number is shown as text, otherwise a fixed message. The banner then
     * fades in over 1000 ms, and its stop callback starts a 1000 ms fade out.
     */
    private void showToast(int page, boolean up) {

        if (up) {
            mTvToast.setText("" + page);
        } else {
            mTvToast.setText("将为你减少此类内容");
        }

        mRlTopToast.setVisibility(View.VISIBLE);
        com.github.florent37.viewanimator.ViewAnimator.animate(mRlTopToast).fadeIn().duration(1000).start().onStop(new com.github.florent37.viewanimator.AnimationListener.Stop() {
            @Override
            public void onStop() {
                com.github.florent37.viewanimator.ViewAnimator.animate(mRlTopToast).fadeOut().duration(1000).start();
            }
        });

    }

    /**
     * Ends both the refresh and the load-more animation, so neither spinner keeps running after a
     * request.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishLoadMore();
            mPtrFrameLayout.finishRefresh();
        }
    }

    @Override
    public void showResult(Object result) {
        this.initData();
    }

    @Override
    public void showAutoComics(List<AutoComicListEntity> info) {
        // Reset before the null check, so even a null first response leaves load-more starting at
        // page 2. A null list keeps the previous adapter contents.
        pageIndex = 2;
            mPtrFrameLayout.finishRefresh();
        if (info == null) {
            return;
        }
        listAdapter.setNewData(info);
    }

    @Override
    public void showMoreAutoComics(List<AutoComicListEntity> info) {
            mPtrFrameLayout.finishLoadMore();
        // A null or empty page leaves pageIndex unchanged, so the next load-more asks for the same
        // page again.
        if (info == null || info.size() == 0) {
            return;
        }
        pageIndex++;
        listAdapter.addData(info);
    }

    @Override
    public void showUserInfo(UserInfoEntity result) {

    }

    @Override
    public void showLoadingText(String message) {

    }

    @Override
    public void initDagger() {
        // Fills presenter and mRxBus through the fragment component, which has to happen before
        // initData uses presenter.
        fragmentComponent.injectAutoUnlockChannelFragment(this);
    }

    @Override
    public int getLayoutId(){
        return R.layout.fragment_detail;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initData() {
        // Without arguments no request is sent. Otherwise page 1 is loaded in the "default" mode,
        // which differs from the "down" mode used by pull-to-refresh.
        if (getArguments() == null) return;
        presenter.loadAutoComicList("1", "default");
    }

    @Override
    public void initViewsAndListener() {
        newsId = getArguments().getString("newsid");
        isInitialized = true;
        // The adapter starts on an empty list, and later pages arrive through setNewData and
        // addData.
        comicList = new ArrayList<>();
        listAdapter = new AutoUnlockListAdapter(comicList, getActivity());
        mRecyclerView.addItemDecoration(new SpacesItemNormalDecoration(10));
        // A grid with one column, so items lay out as a vertical list.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(listAdapter);
        initRefreshListeners();

            listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // Takes the adapter's item at the clicked position; its id is passed as a
                    // string to each action below.
                    final AutoComicListEntity userAndComic = (AutoComicListEntity) listAdapter.getItem(position);

                    switch (view.getId()) {
                        // The cancel button and the read row both call followUser with the comic
                        // id, while the image opens the detail screen.
                        case R.id.btn_cancel_unlock:
                        case R.id.rl_read:
                            presenter.followUser(userAndComic.getId() + "", getActivity());
                            break;
                        case R.id.iv_image:
                            ComicDetaiActivity.start(getActivity(),  userAndComic.getId() + "");
                            break;
                    }
                }
            });
    }

    public void loadMore() {
        // When visible, sends the current pageIndex in the "up" mode; otherwise it only ends the
        // load-more animation.
        if (isVisibleToUser) {
            presenter.loadAutoComicList("" + pageIndex, "up");
        } else {
            finishLoadMore();
        }
    }

    public void refresh() {
        // Always requests page 1 in the "down" mode, and showAutoComics then sets pageIndex back
        // to 2.
        if (isVisibleToUser) {
            presenter.loadAutoComicList("1", "down");
        } else {
            finishRefresh();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any running spinner when the fragment pauses, so none stays active while paused.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishLoadMore();
            mPtrFrameLayout.finishRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for the visibility checks in refresh and loadMore.
        this.isVisibleToUser = isVisibleToUser;
    }
}
