/*
 * Shows the user's comic shelf in a three-column grid that the presenter fills page by page, and
 * reloads it each time the fragment becomes visible. Pull-to-refresh asks for page 1 and replaces
 * the list, while load-more asks for pageIndex and appends to it; neither sends a request in edit
 * mode. Edit mode is toggled from the toolbar and makes taps change selection instead of opening a
 * reader. It keeps selectedCount and allSelected in step with the select-all and delete controls
 * of the MainActivity edit menu. A confirmed delete removes the selected items locally, sends
 * their ids, and triggers a refresh once the server answers.
 */
package com.app.mvp.bookshelf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solritec.common.client.utils.ToastUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.SpacesItemThreeNoHeadDecoration;
import com.solritec.common.client.widget.UnCollectDialog;
import com.evvavex.mk.R;
import com.evvavex.mk.adapter.BookSelfRvAdapter;
import com.evvavex.mk.base.BaseBookShelfFragment;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity;
import com.evvavex.mk.mvp.bookchapter.ComicChapterActivity;
import com.evvavex.mk.mvp.login.login.LoginByPasswordActivity;
import com.evvavex.mk.mvp.main.MainActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import event.EventBus;

public class BookShelfFragment extends BaseBookShelfFragment<BookShelfPresenter> implements BookShelfContract.View2{
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;
    @BindView(R.id.iv_netloading)
    ImageView iv_netloading;
    @BindView(R.id.tv_loadnet)
    TextView tvLoadnet;
    @BindView(R.id.rl_netloading)
    RelativeLayout rlNetloading;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    @BindView(R.id.rl_root_nocontent)
    RelativeLayout rlRootNocontent;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @BindView(R.id.btn_tologin)
    Button btnTologin;
    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;
    @BindView(R.id.tv_toast)
    TextView mTvToast;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;
    //上拉加载更多，当前页
    private int pageIndex = 1;
    //第一次加载，当前页
    private final int initialPage = 1;
    private BookSelfRvAdapter bookAdapter;
    private List<BookListModel> bookList;
    private MainActivity mainActivity;
    private int selectedCount = 0;//选中数量
    protected HashMap<Integer, Integer> positionMap = new HashMap<>();
    private boolean allSelected = false;//全选
    private boolean editMode = false;//编辑模式
    private final String tag = getClass().getSimpleName();
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_user)
    TextView mEdit;
    @BindView(R.id.toolbar_no_left_common)
    RelativeLayout toolbar;
    private BookListModel clickedBook; //本次点击的item
    private String pendingFilter;
    @Inject
    EventBus mRxBus;
    /**
     * Creates the fragment without arguments, and initData returns early when getArguments() is
     * null, so the first load then comes from the visibility callbacks through refreshData.
     */
    public static BookShelfFragment newInstance() {
        BookShelfFragment t = new BookShelfFragment();
        return t;
    }

    /**
     * Only unchecks the select-all box in the activity's edit menu; whether the menu is shown is
     * set separately through setEditMenuVisibility.
     */
    public void hideBottomMenu() {
        if (mainActivity != null) {
            mainActivity.getEditMenu().uncheckSelectAll();
        }
    }

    /**
     * Redraws every cell so changed isSelect flags and the adapter's edit mode appear; does
     * nothing before initViewsAndListener has created the adapter.
     */
    public void refreshAdapter() {
        if (bookAdapter != null) {
            bookAdapter.notifyDataSetChanged();
        }
    }

    /** 编辑模式下切换列表item的选中状态*/
    public void toggleBookSelection(BookListModel data) {
        if (data == null) return;
        // A null isSelect on the tapped book counts as unselected, so the tap selects it.
        if (data.getIsSelect() == null || !clickedBook.getIsSelect()) {//选中
            selectedCount++;
            // Selecting the last unselected book (for example the 9th of 9) also checks select-all
            // and sets allSelected.
            if (selectedCount == bookAdapter.getData().size()) {
                showBottomMenu();
                allSelected = true;
            }
            showDeleteMenu();
            data.setIsSelect(true);
            refreshAdapter();
        } else {//取消选中
            selectedCount--;
            allSelected = false;
            // Select-all is unchecked on any deselection; delete is disabled only once the count
            // falls back to zero.
            hideBottomMenu();
            if (selectedCount == 0) {
                hideDeleteMenu();
            }
            data.setIsSelect(false);
            refreshAdapter();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads only when already resumed, so a visibility callback that arrives before onResume
        // starts no request.
        if (isResumed()) {
            loadOnVisibilityChange(true, true);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // With isVisible false, loadOnVisibilityChange starts no request.
        loadOnVisibilityChange(false, true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (this.mPtrFrameLayout != null) {
            // finishLoadMore ends a load-more and finishRefresh a refresh, so both spinners stop
            // whichever request failed.
            this.mPtrFrameLayout.finishLoadMore();//loadmore
            this.mPtrFrameLayout.finishRefresh();//refresh
        }
    }

    @Override
    public void showLoadingText(String str) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookshelf_detail;
    }

    @Override
    public void initDagger() {
        // Fills the injected presenter and mRxBus, so it must run before presenter is used.
        fragmentComponent.injectBookShelfFragment(this);
    }

    //加载书架数据
    @Override
    public void initData() {
        if (getArguments() == null) {
            return;
        }
        updateNetworkState();
        // Type "default" is not "up", so the presenter passes the result to onRefreshSuccess and
        // page 1 replaces the list.
        presenter.loadBooks(Tools.getDeviceId(getActivity()), Tools.getUidorNull(), Tools.getTokenorNull(),"default", 1);
    }

    @Override
    public void initToolbar() {

    }

    //初始化标题、view等
    @Override
    public void initViewsAndListener() {
        title.setText("");
        // The cast requires the host activity to be a MainActivity; every edit-menu helper below
        // goes through this reference.
        mainActivity = (MainActivity)getActivity();
        tvLoading.setText(R.string.warning_nocollect);
        bookList = new ArrayList<>();
        bookAdapter = new BookSelfRvAdapter(bookList, getActivity());
        // Three columns per row; the decoration adds 12dp spacing between cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.addItemDecoration(new SpacesItemThreeNoHeadDecoration(Tools.dip2px(getActivity(), 12)));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(bookAdapter);
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        bindRefreshListeners();

        bookAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BookListModel data = (BookListModel)adapter.getItem(position);
                clickedBook = data;
                switch (view.getId()) {
                    // This case has no break: after clearing the update badge it falls through
                    // into the iv_image handling, so a tap on either id selects or opens the book.
                    case R.id.ll_item:
                        if (clickedBook != null && clickedBook.getIf_update() != null) {
                            clickedBook.setIf_update(0);
                        }
                        if (view.findViewById(R.id.iv_gengxin) != null) {
                            view.findViewById(R.id.iv_gengxin).setVisibility(View.GONE);
                        }
                    case R.id.iv_image:
                        // In edit mode a tap only changes selection and never opens a reader.
                        if (bookAdapter.isEditMode()) {//编辑模式点击
                            toggleBookSelection(data);
                        } else {
                            if (((ViewGroup)view.getParent()).findViewById(R.id.iv_gengxin) != null) {
                                ((ViewGroup)view.getParent()).findViewById(R.id.iv_gengxin).setVisibility(View.GONE);
                            }
                            // Order of choice: resume at the last read chapter, else start at the
                            // first chapter, else open the detail page; with no id nothing opens.
                            if (data != null && data.getLastReadChapter() != null && data.getLastReadChapter().getId() != null) {//有阅读记录
                                ComicChapterActivity.start(getActivity(), data.getId(), data.getLastReadChapter().getId(),
                                    "", BookShelfFragment.this.getPageName());
                            } else if (data != null && data.getFirstchapterid() != null) {//没有阅读记录
                                ComicChapterActivity.start(getActivity(), data.getId(), data.getFirstchapterid(),
                                    "", BookShelfFragment.this.getPageName());
                            } else if (data != null && data.getId() != null){//详情页
                                ComicDetaiActivity.startWithTitle(getActivity(), data.getId() + "", data.getTitle());
                            }
                        }
                        break;
                }
            }
        });

        applyToolbarPadding();
    }

    /**
     * Moves the toolbar content below the status bar by adding the bar height both as top padding
     * and to the layout height. For example, a 72px bar turns a 144px toolbar into 216px with 72px
     * padding. When the reported height is 0 or less, 40dp is used instead. params.height must be
     * a fixed pixel size for the sum to be a real height.
     */
    private void applyToolbarPadding() {
        int statusBarHeight = Tools.getStatusHeight(getActivity());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        if (statusBarHeight > 0) {
            toolbar.setPadding(0, statusBarHeight, 0, 0);
            params.height += statusBarHeight;
            toolbar.setLayoutParams(params);
        } else {
            int paddingTop = Tools.dip2px(getActivity(), 40);
            toolbar.setPadding(0, paddingTop, 0, 0);
            params.height = params.height + paddingTop;
            toolbar.setLayoutParams(params);
        }
    }

    /**
     * Each call alternates between selecting and clearing every book, because selectAllOrNone
     * flips allSelected.
     */
    @Override
    public void initLayout() {
        //全选或取消全选
        selectAllOrNone();
    }

    @Override
    public void loadData() {
        // Only asks for confirmation; nothing is deleted until the dialog's confirm button is
        // pressed.
        showDeleteDialog();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible ) {
        // Switches the adapter's edit mode: true shows selection state on the items and false
        // shows the normal grid. The grid is redrawn only when the mode actually changes.
        if (bookAdapter != null) {
            if (bookAdapter.isEditMode() != isVisible) {
                bookAdapter.setEditMode(isVisible);
                refreshAdapter();
            }
        }
    }

    /**
     * 弹出删除确认dialog
     */
    public void showDeleteDialog() {
        // Needs at least one selected book and a non-empty list; otherwise it only shows a toast
        // asking the user to pick books.
        if (selectedCount > 0 && bookAdapter != null && bookAdapter.getData() != null && bookAdapter.getData().size() > 0) {//如果有选中作品
            final UnCollectDialog dialog = new UnCollectDialog(getActivity(),"","","确认删除选中的漫画？");
            dialog.setListener(new UnCollectDialog.onClickListener() {
                @Override
                public void OnClickCancel() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                @Override
                public void OnClickConfirm() {
                    // Deletes first; the dialog is closed whether or not it is still showing.
                    deleteSelectedBooks();
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        } else {
            ToastUtil.showToast(getActivity(),"请选择需要删除的作品");
        }
    }

    private void deleteSelectedBooks() {
        String ids = "";
        // Walks from the end so that removing an item doesn't shift indices still to be visited.
        // With selected items at 1 and 3 of 4, index 3 is removed first and then 1.
        for (int i = bookAdapter.getData().size(); i > 0 ; i--) {
            BookListModel bookListModel = (BookListModel)bookAdapter.getData().get(i - 1);
            // Books loaded through the presenter have isSelect set to false, so the flag has a
            // value to unbox.
            if (bookListModel.getIsSelect()) {
                ids += bookListModel.getId() + ",";
                // Items leave the list before the server answers; the refresh triggered in
                // onDeleteResult then shows the server's state.
                bookAdapter.getData().remove(bookListModel);
            }
        }
        refreshAdapter();
        // Every selected book has just been removed, so the count starts again from zero.
        selectedCount = 0;
        // Ids go as one comma-joined string in reverse list order with a trailing comma, e.g.
        // "7,12,".
        presenter.deleteBooks(Tools.getDeviceId(getActivity()), ids);
    }

    @Override
    public void onDeleteResult(Object data) {
        // Leaves edit mode first, so the reloaded grid shows no selection state.
        resetEditState();
        // autoRefresh starts a new refresh so the list is reloaded from the server after deletion.
        mPtrFrameLayout.autoRefresh();
    }

    @Override
    public void onRefreshSuccess(List<BookListModel> data) {
        // Page 1 is now on screen, so the next load-more asks for page 2.
        pageIndex = initialPage + 1;
        mPtrFrameLayout.finishRefresh();
        updateNetworkState();
        // On a null or empty result only the no-content view is shown; the adapter's data is not
        // changed.
        if (data == null || data.size() == 0) {
            if (rlRootNocontent != null) {
                rlRootNocontent.setVisibility(View.VISIBLE);
            }
        } else {
            if (rlRootNocontent != null) {
                rlRootNocontent.setVisibility(View.GONE);
            }
            bookAdapter.setNewData(data);
        }
    }

    @Override
    public void onLoadMoreSuccess(List<BookListModel> data) {
        mPtrFrameLayout.finishLoadMore();
        // pageIndex advances only when the page brought items, so an empty page is requested again
        // on the next load-more.
        if (data != null && data.size() != 0) {
            pageIndex++;
            bookAdapter.addData(data);
        }
    }

    public void refreshData() {
        updateNetworkState();
        // In edit mode no request is made and only the refresh spinner stops, because new data
        // would replace the items and reset their isSelect flags.
        if (!editMode) {
            // "down" is not "up", so, like "default", the result replaces the list.
            presenter.loadBooks(Tools.getDeviceId(getActivity()), Tools.getUidorNull(), Tools.getTokenorNull(),"down", 1);
        } else {
            mPtrFrameLayout.finishRefresh();
        }
    }

    void updateNetworkState() {
        // Does nothing once the views are unbound and these fields are null; rlEmptyView is only
        // checked, never changed.
        if (rlRootNonet != null && rlEmptyView != null) {
            if (!Tools.isConnected(getActivity())) {
                rlRootNonet.setVisibility(View.VISIBLE);
            } else {
                rlRootNonet.setVisibility(View.GONE);
            }
        }
    }

    public void loadMore() {
        if (!editMode) {
            // Type "up" makes the presenter call onLoadMoreSuccess, which appends the page.
            presenter.loadBooks(Tools.getDeviceId(getActivity()), Tools.getUidorNull(), Tools.getTokenorNull(),"up", pageIndex);
        } else {
            mPtrFrameLayout.finishLoadMore();
        }
    }

    /**
     * Only isVisible is read. Becoming visible refreshes while an activity is attached; becoming
     * invisible starts no request.
     */
    public void loadOnVisibilityChange(boolean isVisible, boolean isFirst) {
        if (isVisible) {//可见
            if (getActivity() != null && tag != null) {//可见时刷新数据
                refreshData();
            }
        } else {//不可见
            if (tag != null) {
                getActivity();
            }
        }
    }

    public void resetEditState() {
        // Toolbar text and the edit menu are touched only while the views are bound, and
        // mainActivity must already be set.
        if (mEdit != null) {
            mainActivity.setEditMenuVisibility(View.GONE);
            mEdit.setText(getString(R.string.edit));
        }
        onVisibilityChanged(false);
        editMode = false;
        allSelected = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both spinners so neither keeps running while the fragment is paused.
        if (this.mPtrFrameLayout != null) {
            this.mPtrFrameLayout.finishLoadMore();
            this.mPtrFrameLayout.finishRefresh();
        }
    }

    /**
     * btn_other matches no case below, so its clicks do nothing here.
     */
    @OnClick({R.id.iv_neterror_ag, R.id.btn_tologin, R.id.btn_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_neterror_ag:
                refreshData();
                break;
            case R.id.btn_tologin:
                LoginByPasswordActivity.start(getActivity());
                break;
        }
    }

    public void selectAllOrNone() {
        if (!allSelected) {//当前状态为未全选或反选，所以下面的操作是全选
            if (bookAdapter.getData() != null && bookAdapter.getData().size() != 0) {
                // The count is rebuilt from zero so it ends equal to the list size, e.g. 9 for 9
                // books.
                selectedCount = 0;
                for (int i = 0; i < bookAdapter.getData().size(); i++) {
                    ((BookListModel)bookAdapter.getData().get(i)).setIsSelect(true);
                    selectedCount++;
                }
                showBottomMenu();
                showDeleteMenu();
                refreshAdapter();
            }
        } else {//当前状态为全选，所以下面的操作是取消全选
            if (bookAdapter.getData() != null && bookAdapter.getData().size() != 0) {
                for (int i = 0; i < bookAdapter.getData().size(); i++) {
                    ((BookListModel)bookAdapter.getData().get(i)).setIsSelect(false);
                }
                selectedCount = 0;
                hideDeleteMenu();
                hideBottomMenu();
                refreshAdapter();
            }
        }
        // Flipped after every call, so the next call does the opposite operation.
        allSelected = !allSelected;
    }

    /**
     * Checks the select-all box in the edit menu; has no effect before initViewsAndListener sets
     * mainActivity.
     */
    public void showBottomMenu() {
        if (mainActivity != null) {
            mainActivity.getEditMenu().checkSelectAll();
        }
    }

    public void showDeleteMenu() {
        if (mainActivity != null) {
            mainActivity.getEditMenu().enableDelete();
        }
    }

    public void hideDeleteMenu() {
        if (mainActivity != null) {
            mainActivity.getEditMenu().disableDelete();
        }
    }

    @OnClick(R.id.edit_user)
    public void toEdit() {
        if (bookAdapter != null && bookAdapter.getData() != null && bookAdapter.getData().size() > 0) {//有数据才能编辑
            if (!editMode) {//进入编辑
                mEdit.setText("取消");
                mainActivity.setEditMenuVisibility(View.VISIBLE);
                onVisibilityChanged(true);
            } else {//取消编辑
                mEdit.setText(getString(R.string.edit));
                mainActivity.setEditMenuVisibility(View.GONE);
                onVisibilityChanged(false);
            }
            // editMode gates refreshData and loadMore, while the adapter's own flag decides how
            // taps behave; both change together here.
            editMode = !editMode;
        }
    }

    /**
     * Pull-to-refresh goes through refreshData (page 1) and load-more through loadMore
     * (pageIndex).
     */
    private void bindRefreshListeners() {
        mPtrFrameLayout.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshData();
            }
        });

        mPtrFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadMore();
            }
        });
    }

    /**
     * Bound to the same retry button as onViewClicked(View); the generated binding calls both on
     * each click.
     */
    @OnClick(R.id.iv_neterror_ag)
    public void onViewClicked() {
    }

}
