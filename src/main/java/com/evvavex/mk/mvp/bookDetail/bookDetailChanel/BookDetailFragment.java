/*
 * Shows a comic's introduction page: its description and counters, a three-column grid of
 * recommended books, and a placeholder when there are no comments. initViewsAndListener reads the
 * comic id from the arguments, builds the grid adapter and disables the refresh layout. initData
 * then asks the presenter for recommendations. setUserVisibleHint and onResume together ask for
 * book info and detail only when the page is both visible and resumed. Presenter results come back
 * through showGuessLike, showBookList and showComments, which write into the bound views.
 */
package com.evvavex.mk.mvp.bookDetail.bookDetailChanel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.MyRecycleview;
import com.solritec.common.client.widget.SpacesItemThreeNoHeadDecoration;
import com.evvavex.mk.R;
import com.evvavex.mk.adapter.LikeRvAdapter;
import com.evvavex.mk.base.BaseFragment;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.bean.comic.GuessLikeResponse;
import com.evvavex.mk.bean.comic.PreloadComicComment;
import com.evvavex.mk.mvp.bookDetail.BookDetailContract;
import com.evvavex.mk.mvp.bookDetail.BookDetailPresenter;
import com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import event.EventBus;

/**
 * 作品专区-作品简介
 *
 */
public class BookDetailFragment extends BaseFragment<BookDetailPresenter> implements BookDetailContract.View2 {

    private static String TAG = "BookDetailFragment";
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_DONE = 2;
    private boolean isRefreshing = false;
    private int currentPage = 1;
    private int nextPage = 1;
    /**
     * Starts false, so a resume that happens before any visibility hint loads nothing.
     */
    private boolean isVisibleToUser = false;

    @Inject
    EventBus mRxBus;
    @BindView(R.id.recycleview_like)
    MyRecycleview recycleviewLike;

    @BindView(R.id.tv_toast)
    TextView       mTvToast;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;

    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;

    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.tv_like)
    TextView tv_like;

    private LikeRvAdapter likeAdapter;

    @BindView(R.id.iv_loading)
    ImageView    ivLoading;
    @BindView(R.id.tv_loading)
    TextView     tvLoading;
    @BindView(R.id.iv_error)
    ImageView    ivError;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    @BindView(R.id.rl_root_nocontent)
    RelativeLayout rlRootNocontent;

    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_popularity)
    TextView tvPopularity;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_update)
    TextView tvUpdate;

    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    @BindView(R.id.iv_listitem_icon)
    ImageView mIcon;


    @BindView(R.id.iv_listitem_dislike)
    ImageView mDislike;

    @BindView(R.id.tt_creative_btn)
    Button mCreativeButton;

    @BindView(R.id.tv_listitem_ad_title)
    TextView mTitle;

    @BindView(R.id.tv_listitem_ad_desc)
    TextView mDescription;

    @BindView(R.id.tt_ad_logo)
    RelativeLayout ttAdLogo;

    @BindView(R.id.iv_listitem_video)
    FrameLayout videoView;

    @BindView(R.id.mid_ad_view)
    RelativeLayout adView;
    /**
     * Set from the "mComicId" argument in initViewsAndListener; every presenter call passes it, so
     * those calls rely on initViewsAndListener having run first.
     */
    private String                 comicId;
    private int                    pageIndex;
    private int                    totalCount = 0;
    private List<PreloadComicComment> commentList;
    private int                    lastPosition;
    private boolean                isReady;
    /**
     * Handed to the adapter at construction, so it must exist before initRecyclerView runs;
     * initViewsAndListener creates it just before that call.
     */
    private List<BookListModel> likeList;

    private void initRecyclerView() {
        // Three items per row; the decoration spacing is 12dp converted to pixels for the current
        // screen.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);

        recycleviewLike.setLayoutManager(manager);

        recycleviewLike.addItemDecoration(new SpacesItemThreeNoHeadDecoration(Tools.dip2px(getActivity(), 12)));

        likeAdapter = new LikeRvAdapter(likeList, getActivity());
        // A tap on an item's cover or root opens that book's detail screen, passing the id as text
        // (id 42 becomes "42") and the title.
        likeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BookListModel comicDetailBean = (BookListModel) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_cover:
                    case R.id.ll_root:

                        ComicDetaiActivity.startWithTitle(getActivity(), "" + comicDetailBean.getId(),
                                comicDetailBean.getTitle());
                        break;
                }
            }
        });
        recycleviewLike.setAdapter(likeAdapter);


    }


    private void initRefreshLayout() {
        // Both pull-to-refresh and load-more are turned off, so the layout only wraps the content.
        mPtrFrameLayout.setEnableRefresh(false);
        mPtrFrameLayout.setEnableLoadMore(false);

    }

    /**
     * 重新加载
     */
    public void onRetry() {

    }

    private void resetState() {
    }

    /**
     * The id is stored under "mComicId", the same key initViewsAndListener reads back; renaming
     * one key without the other leaves comicId null.
     */
    public static BookDetailFragment newInstance(String comicId) {
        Bundle args = new Bundle();
        args.putString("mComicId", comicId);
        BookDetailFragment fragment = new BookDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With showNum true, the count is formatted into the news_toast string resource; otherwise a
     * fixed message is shown.
     */
    private void showTopToast(int newsCount, boolean showNum) {
        if (showNum) {
            mTvToast.setText(String.format(getResources().getString(R.string.news_toast), newsCount + ""));
        } else {
            mTvToast.setText("将为你减少此类内容");
        }
        mRlTopToast.setVisibility(View.VISIBLE);
        // The toast fades in over one second and starts a one-second fade-out only when the
        // fade-in stops, so each call shows it for about two seconds.
        ViewAnimator.animate(mRlTopToast).fadeIn().duration(1000).start().onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                ViewAnimator.animate(mRlTopToast).fadeOut().duration(1000).start();
            }
        });
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

    }

    @Override
    public void showBookInfo(Object bookDetailBean) {

    }

    @Override
    public void showGuessLike(GuessLikeResponse response) {

        // A null response changes nothing. A null or empty list keeps the grid's current items
        // instead of clearing them, and the heading changes only when a name is present.
        if (response==null){
            return;
        }
        if (response.getList() != null && response.getList().size() != 0) {
            likeAdapter.setNewData(response.getList());

        }

        if (response.getName()!=null){
            tv_like.setText(response.getName());
        }





    }

    @Override
    public void showBookList(BookListModel bookListModel) {
        // A null model leaves the previous values on screen; the three counters are turned into
        // text by string concatenation.
        if (bookListModel==null){
            return;
        }
        tvDescribe.setText(bookListModel.getInfo());
        tvPopularity.setText(bookListModel.getNum_fav() + "");
        tvPoint.setText(bookListModel.getNum_love() + "");
        tvUpdate.setText(bookListModel.getNum_look() + "");
    }


    @Override
    public void showLoadingText(String msg) {

    }

    @Override
    public void showComments(List<PreloadComicComment> preloadComicComments) {
        // The no-content placeholder shows for a null or empty list and hides as soon as at least
        // one comment exists.
        if (preloadComicComments != null && preloadComicComments.size() != 0) {
            rlRootNocontent.setVisibility(View.GONE);
        } else {
            rlRootNocontent.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_detail;
    }

    @Override
    public void initDagger() {
        fragmentComponent.injectBookDetailFragment(this);
    }


    @Override
    public void initToolbar() {
    }


    @Override
    public void initData() {
        // Without arguments there is no comic id, so no recommendation request is sent.
        if (getArguments() == null) {
            return;
        }

        // Requests recommendations for this comic together with the current user id and token from
        // Tools.
        presenter.loadGuessLike(comicId,Tools.getUidorNull(),Tools.getTokenorNull());
    }

    @Override
    public void initViewsAndListener() {
        comicId = getArguments().getString("mComicId");
        commentList = new ArrayList<>();
        isReady = true;
        likeList=new ArrayList<>();
        // Fixed text for the loading area, set once when the views are built.
        tvLoading.setText("还没有评论，快来评论吧");
        initRecyclerView();
        //设置下拉刷新
        initRefreshLayout();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a page that is already visible when it resumes, such as on return from another
        // screen; each such resume requests info and detail again.
        if (isVisibleToUser) {
            presenter.loadBookInfo(comicId, getActivity());
            presenter.loadBookDetail(comicId);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored so that onResume can decide whether to load data; a page resumed while hidden
        // loads once it is swiped into view.
        this.isVisibleToUser = isVisibleToUser;
        // Requiring isResumed means a hint that arrives before the fragment resumes only records
        // the flag, and onResume does the load later.
        if (isVisibleToUser && isResumed()) {
            presenter.loadBookInfo(comicId, getActivity());
            presenter.loadBookDetail(comicId);
        }
    }


    @Override
    public void showRewardInfo(Object rewardInfoBean) {

    }

}
