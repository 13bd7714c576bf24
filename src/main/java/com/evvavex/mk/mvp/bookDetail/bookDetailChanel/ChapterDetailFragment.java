/*
 * Lists a comic's chapters in a single column, with a highlighted current chapter, an order
 * toggle, paged loading and per-chapter likes. initViewsAndListener reads the comic id, builds the
 * adapter and layout manager, and wires item taps. initData requests the first page only if the
 * page is already visible, and load-more requests page nextPage. Results come back through
 * showChapters, which replaces the list, and showMoreChapters, which appends to it. The order
 * toggle reverses the adapter's list in place, and the scroll helpers find the current chapter by
 * its id.
 */
package com.evvavex.mk.mvp.bookDetail.bookDetailChanel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.Tools;
import com.evvavex.mk.R;
import com.evvavex.mk.adapter.ChapterDetailRvAdapter;
import com.evvavex.mk.base.BaseFragment;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.bean.comic.ChapterListModel;
import com.evvavex.mk.mvp.bookchapter.ComicChapterActivity;
import com.evvavex.mk.mvp.login.login.LoginByPasswordActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import event.EventBus;

/**
 * 作品专区-章节
 *
 */
public class ChapterDetailFragment extends BaseFragment<ChapterDetailPresenter>
        implements ChapterDetailContract.ChapterDetailContractView {
    public static final  String TAG        = "ChapterDetailFragment";
    public static final  int    STATE_IDLE = 0;
    public static final  int    STATE_LOADING = 1;
    public static final  int    STATE_DONE  = 2;

    @Inject
    EventBus mRxBus;

    @BindView(R.id.swipe_target)
    RecyclerView   mRecyclerView;
    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;
    @BindView(R.id.iv_oreder2)
    ImageView      ivOreder2;
    @BindView(R.id.tv_toast)
    TextView       mTvToast;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;
    @BindView(R.id.rl_chapterorder)
    RelativeLayout rl_chapterorder;
    @BindView(R.id.tv_chapterorder)
    TextView       tv_chapterorder;
    @BindView(R.id.v_index)
    View           vIndex;
    @BindView(R.id.rl_chapter)
    RelativeLayout rlChapter;

    private ChapterDetailRvAdapter chapterAdapter;
    private StaggeredGridLayoutManager         staggeredLayoutManager;
    private boolean isReverseOrder;
    /**
     * Next page number for load-more. It is reset to 2 when the first page arrives and goes up by
     * one after each non-empty append: first page shown gives 2, a successful load-more gives 3.
     */
    private int     nextPage         = 1;
    private int     defaultPage      = 1;
    /**
     * Written only by setUserVisibleHint and checked by initData, loadNextPage and
     * reloadFirstPage; a visibility change by itself never starts a load.
     */
    private boolean isVisibleToUser  = false;
    private boolean isFirstLoad;

    private int scrollPosition = 0;

    private String                       comicId;
    private List<ChapterListModel> chapterList;
    private String newTitle="";

    /**
     * Bound to the looper of the thread that creates the fragment. Any message scrolls the current
     * chapter to the top of the list with zero offset.
     */
    Handler scrollHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(staggeredLayoutManager != null) {
                staggeredLayoutManager.scrollToPositionWithOffset(findCurrentChapterPosition(), 0);
            }
        }
    };

    /**
     * 获取当前选中的章节
     */
    private int findCurrentChapterPosition() {
        // Linear scan for the first item whose id matches the adapter's selected chapter id. For
        // example, a match at index 3 gives 3. No match or an empty list gives 0, which sends
        // callers to the top.
        if (chapterAdapter != null && chapterAdapter.getItemCount() > 0) {
            for (int i = 0; i < chapterAdapter.getItemCount(); i++) {
                if (chapterAdapter.getSelectedChapterId() == chapterAdapter.getItem(i).getId()) {
                    return i;
                }
            }
        }
        return 0;
    }

    private void initRefresh() {
        // Only load-more is active; each pull-up asks for the next page.
        mPtrFrameLayout.setEnableRefresh(false);

        mPtrFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
            }
        });

    }

    /**
     * The id is stored under "newsid", the key initViewsAndListener reads back.
     */
    public static ChapterDetailFragment newInstance(String comicId) {
        Bundle args = new Bundle();
        args.putString("newsid", comicId);
        ChapterDetailFragment fragment = new ChapterDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.rl_chapterorder})
    public void OrderList() {
        // The flag flips first, and the label and icon then reflect the new state. The list itself
        // is reversed in place, so two toggles restore the original order.
        setReverseOrder(!isReverseOrder());

        if (!isReverseOrder()) {
            ivOreder2.setSelected(true);
            tv_chapterorder.setText("正序");
        } else {
            ivOreder2.setSelected(false);
            tv_chapterorder.setText("倒序");
        }
        reverseChapterOrder();
    }


    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also ends any running load-more animation. The null check covers calls made after the
        // views are released.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishLoadMore();
        }
    }

    @Override
    public void showBookInfo(BookListModel bookDetailBean) {

    }

    @Override
    public void showCouponReward(Object rewardInfoBean) {

    }

    @Override
    public void showLoadingText(String msg) {

    }

    @Override
    public void showChapters(List<ChapterListModel> list) {
        // Any first-page result resets paging to 2. An empty or null list leaves the current items
        // on screen.
        nextPage = 2;
        if (list != null && list.size() != 0) {
            chapterAdapter.setNewData(list);
        }
    }

    @Override
    public void showMoreChapters(List<ChapterListModel> list) {
        // The load-more animation ends before the result is checked. An empty result leaves
        // nextPage unchanged, so the next pull asks for the same page again.
        mPtrFrameLayout.finishLoadMore();

        if (list != null && list.size() != 0) {
            ++nextPage;
            chapterAdapter.addData(list);
        } else {
            showErrorToast("没有更多数据");
        }
    }

    /**
     * 滚到底
     */
    public void scrollToBottom() {
        // Jumps to the last item; does nothing when the list is empty or the view is gone.
        if (chapterAdapter != null && chapterAdapter.getItemCount() > 0) {
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(chapterAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * 滚到当前顺序的章节
     */
    public void scrollToCurrentChapter() {


        // A negative display mode skips the scroll entirely.
        if (chapterAdapter==null||chapterAdapter.getDisplayMode()<0){
            return;
        }

        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(findCurrentChapterPosition());
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_chapter_detail;
    }

    @Override
    public void initDagger() {
        fragmentComponent.injectChapterDetailFragment(this);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initData() {
        if (getArguments() == null) {
            return;
        }

        if (isVisibleToUser) {
            // Page "1" with size "10000" and mode "default", all sent as strings along with the
            // device id.
            presenter.loadChapterList(Tools.getDeviceId(getActivity()),
                    comicId, "1", "10000", "default");
        }
    }

    @Override
    public void initViewsAndListener() {
        comicId = getArguments().getString("newsid");
        newTitle = getArguments().getString("newTitle");

        isFirstLoad = true;
        chapterList = new ArrayList<>();
        chapterAdapter = new ChapterDetailRvAdapter(chapterList, getActivity());
        // A one-span vertical staggered grid lays items out as a plain list, and the scroll to 0
        // starts it at the top.
        staggeredLayoutManager = new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredLayoutManager);
        mRecyclerView.setAdapter(chapterAdapter);
        staggeredLayoutManager.scrollToPosition(0);
        initRefresh();
        chapterAdapter.setOnItemClickListener(new ChapterDetailRvAdapter.OnItemClickListener() {
            @Override
            public void onPositionClick(int position) {
                scrollToCurrentChapter();
            }
        });
        chapterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final ChapterListModel chapter = (ChapterListModel) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_good:

                        // Logged out, a tap opens the login screen. Logged in with the icon not
                        // yet selected, it marks the icon, raises the local like count, sets
                        // if_love to 1 and shows the new count before sending the request. An
                        // already selected icon only shows a toast.
                        if (LocalDataManager.getInstance().isLogin()){
                            // The count text is looked up among the tapped icon's siblings, so it
                            // is updated only when the parent holds a tv_goodnum view.
                            final TextView viewById = ((ViewGroup) view.getParent()).findViewById(R.id.tv_goodnum);

                            if (!view.isSelected()) {
                                view.setSelected(true);
                                if (chapter != null && chapter.getNum_love() != null) {
                                    chapter.setNum_love(chapter.getNum_love() + 1);
                                    chapter.setIf_love(1);

                                    if (viewById!=null){
                                        viewById.setText(chapter.getNum_love()+"");
                                    }
                                }
                                if (chapter != null && chapter.getId() != null) {
                                    presenter.useCoupon(Tools.getDeviceId(getActivity())
                                    , Tools.getUidorNull(),Tools.getTokenorNull(),chapter.getId()+"");
                                }
                            } else {
                                showErrorToast("已经赞过了");
                            }
                        }else {
                            Intent intent = new Intent(getActivity(), LoginByPasswordActivity.class);
                            startActivity(intent);
                        }

                        break;
                    case R.id.rl_root:
                    case R.id.tv_title:
                        // comicId must be numeric text, or parsing it as a long throws
                        // NumberFormatException.
                        ComicChapterActivity.start(getActivity(), Long.parseLong(comicId), chapter.getId(), "", getPageName());
                        break;
                }
            }
        });

    }


    public boolean isReverseOrder() {
        return isReverseOrder;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the load-more animation so it does not stay running while the page is paused.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishLoadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    public void loadNextPage() {
        // When the page is hidden, load-more ends at once without a request, so the animation does
        // not hang.
        if (isVisibleToUser) {
            presenter.loadChapterList(Tools.getDeviceId(getActivity()),
                    comicId, nextPage + "", "10000", "up");
        } else {
            if (mPtrFrameLayout != null) {
                mPtrFrameLayout.finishLoadMore();
            }
        }
    }

    public void reloadFirstPage() {

        if (isVisibleToUser) {
            // Asks for page 1 in mode "down"; it is sent only while visible.
            presenter.loadChapterList(Tools.getDeviceId(getActivity()),
                    comicId, "1", "10000", "down");
        }
    }

    public void reverseChapterOrder() {
        // Reverses the adapter's own list and redraws every row; an empty list is left as it is.
        if (chapterAdapter != null && chapterAdapter.getData() != null && chapterAdapter.getData().size() > 0) {
            Collections.reverse(chapterAdapter.getData());
            chapterAdapter.notifyDataSetChanged();
        }
    }

    public void refreshChapter(int chapterId) {
        // Records the selected id and redraws every row so the highlight moves. Any exception
        // thrown here is caught, so callers never see an error.
        try {
            if (chapterAdapter == null) {
                return;
            }

            chapterAdapter.setSelectedChapterId(chapterId);
            chapterAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only records the flag, which the load methods read later.
        this.isVisibleToUser = isVisibleToUser;
    }


    public void setReverseOrder(boolean reverseOrder) {
        isReverseOrder = reverseOrder;
    }

    private void showTopToast(int newsCount, boolean showNum) {
    }
}
