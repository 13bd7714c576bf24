/*
 * Shows the reading history as a one-column list with pull-to-refresh, load-more and an edit mode
 * for picking and deleting entries. onResume and refresh ask the presenter for page 1, and
 * loadMore asks for pageNo; showHistory replaces the list and sets pageNo to 2, while
 * appendHistory adds a page and advances it. Edit mode blocks paging and turns item taps into
 * selection toggles; selectedCount and allSelected are kept in step with the bottom
 * FloatEditLayout. Deleting removes the selected rows locally and sends their ids to the
 * presenter, then onDeleted leaves edit mode and reloads page 1.
 */
package com.evvavex.mk.mvp.history;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import event.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solritec.common.client.utils.ToastUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.SpacesItemBottomMarginDecoration;
import com.solritec.common.client.widget.UnCollectDialog;
import com.evvavex.mk.R;
import com.evvavex.mk.adapter.BookSelfRvAdapter;
import com.evvavex.mk.base.BaseActivity;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.mvp.bookDetail.ComicDetaiActivity;
import com.evvavex.mk.mvp.bookchapter.ComicChapterActivity;
import com.evvavex.mk.widget.FloatEditLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class HistoryActivity extends BaseActivity<HistoryPresenterImpl> implements HistoryContract.View2 {
    public static final int REQUEST_CODE = 100;

    private static final String TAG = "HistoryActivity";

    public static final String HISTORY_TYPE = "history";

    private BookSelfRvAdapter adapter;

    private List<BookListModel> historyList;

    /**
     * Page to request on the next load-more. showHistory sets it to 2 and each non-empty appended
     * page adds one, so it is 1 only before any result arrives.
     */
    private int pageNo = 1;

    private int tempPageNo = 1;

    /**
     * Item of the last child click. toggleItemSelect reads this field's selection flag rather than
     * its argument's, so the click handler sets this field before calling it.
     */
    private BookListModel selectedItem;

    /**
     * 是否全选
     */
    private boolean allSelected = false;

    @Inject
    EventBus mRxBus;

    /**
     * 选中漫画个数
     */
    private int selectedCount = 0;
    private io.reactivex.disposables.Disposable disposable;


    protected HashMap<Integer, Integer> selectedPositions = new HashMap<>();

    /** 是否处于编辑模式 */
    private boolean editMode = false;

    private TextView unusedTitleView = null;

    private Integer ifEnd = 0;

    /**
     * Last chapter of the most recently tapped item. It is only overwritten when that item has
     * one, so it may still hold an earlier item's value.
     */
    private String lastChapter;

    /**
     * Adapter position of the last child click, -1 until the first one.
     */
    private int clickedPosition = -1;



    /**
     * Collects the ids of the selected rows into a comma string with a trailing comma, drops those
     * rows from the adapter and asks the presenter to delete them. Example: three rows with ids 4,
     * 7 and 9, where 4 and 9 are selected; the loop visits index 2 and then index 0, giving
     * "9,4,". allSelected and edit mode are not touched here; onDeleted resets them.
     */
    private void deleteSelected() {
        int size = adapter.getData().size();
        String comicIds = "";
        // walk backwards so removing an item does not shift the ones still to visit
        for (int i = size; i > 0; i--) {
            BookListModel collectionModel = adapter.getData().get(i-1);
            if (collectionModel.getIsSelect()) {
                comicIds = comicIds + collectionModel.getId() +",";
                // Removes the item by object, not by index, so the first equal element is the one
                // removed. The adapter is notified once the loop has finished.
                adapter.getData().remove(collectionModel);
            }
        }
        refreshAdapter();
        selectedCount = 0;
        // The request goes out after the local removal, so the rows disappear at once; the device
        // id is sent along with the ids.
        presenter.deleteHistory(""+comicIds, Tools.getDeviceId(this));
    }

    /**
     * Both gestures go to refresh() and loadMore(), which only stop the spinner while in edit
     * mode.
     */
    private void initRefreshListeners() {
        mPtrFrameLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                HistoryActivity.this.refresh();
            }
        });
        mPtrFrameLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                HistoryActivity.this.loadMore();
            }
        });
    }

    /**
     * Moves the toolbar content below the status bar by adding the bar's height both to the top
     * padding and to the toolbar height, so the content area keeps its size. Example: a 48 px
     * toolbar and a 24 px status bar give padding 24 and height 72. When no status bar height is
     * reported, 40 dp is used instead. Each call adds to the current height, so it must run once
     * per layout, and the layout must give the toolbar an exact height.
     */
    private void adjustToolbarPadding() {
        int statusBarHeight = Tools.getStatusHeight(this);
        RelativeLayout.LayoutParams layoutParams = null;
        layoutParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        if (statusBarHeight > 0) {
            toolbar.setPadding(0, statusBarHeight, 0, 0);
            layoutParams.height = layoutParams.height + statusBarHeight;
            toolbar.setLayoutParams(layoutParams);
        } else {
            int defaultPadding = Tools.dip2px(this, 40);
            toolbar.setPadding(0, defaultPadding, 0, 0);
            layoutParams.height = layoutParams.height + Tools.dip2px(this, 40);
            toolbar.setLayoutParams(layoutParams);
        }
    }

    /**
     * The context is cast to Activity, so passing a non-Activity context throws
     * ClassCastException.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, HistoryActivity.class);
        ((Activity) context).startActivity(starter);
    }

    /**
     * The branch reads the old editMode, and the flag only flips at the end. Leaving edit mode
     * here keeps the items' selection flags and selectedCount as they are.
     */
    public void toggleEdit() {
        if (!editMode) {
            setEditText("取消");
            setEditBarVisibility(View.VISIBLE);
            setAdapterEditMode(true);
        } else {
            setEditText(getString(R.string.edit));
            setEditBarVisibility(View.GONE);
            setAdapterEditMode(false);
        }
        editMode = !editMode;
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Flips one item's selection and keeps the edit bar in step. Deselecting lowers selectedCount,
     * clears allSelected and unchecks select-all, and disables delete when the count reaches 0.
     * Selecting raises the count and enables delete; when the count equals the list size it also
     * checks select-all and sets allSelected. Example: with 3 rows and 2 selected, selecting the
     * third makes the count 3, equal to the size. A null item is ignored.
     */
    public void toggleItemSelect(BookListModel item) {
        if (item != null) {
            if (item.getIsSelect() != null && selectedItem.getIsSelect()) {
                    selectedCount--;
                    allSelected = false;
                    if (selectedCount == 0) {
                        setSelectAllChecked();
                    }
                    setSelectAllUnchecked();
                    item.setIsSelect(false);
                    refreshAdapter();

            } else {
                selectedCount++;
                if (selectedCount == adapter.getData().size()) {
                    showEditBar();
                    allSelected = true;
                }
                hideEditBar();
                item.setIsSelect(true);
                refreshAdapter();
            }
        }
    }

    @Override
    public void initComponent() {
        setContentView(R.layout.avtivity_detail_history);
    }

    @Override
    public void showLoadingText(String s) {

    }

    /**
     * A first-page result replaces the whole list, so the next load-more asks for page 2 whatever
     * this page held. A null list keeps the current rows; an empty one clears them.
     */
    @Override
    public void showHistory(List<BookListModel> bookListModels) {
        pageNo = 2;
        mPtrFrameLayout.finishRefresh();
        if (bookListModels != null) {
            adapter.setNewData(bookListModels);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Stops both the refresh and the load-more spinner; the null check covers calls made after the
     * bound views are cleared.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishRefresh();
            mPtrFrameLayout.finishLoadMore();
        }
    }


    /**
     * Runs once the presenter reports the delete. resetEditState must come first because refresh()
     * does nothing in edit mode; the reload then brings the list back in line with the server.
     */
    @Override
    public void onDeleted(Object data) {
        resetEditState();
        refresh();
    }


    public void onDeleteClick() {
        showDeleteDialog();
    }

    /**
     * Redraws only when the adapter's mode actually changes.
     */
    public void setAdapterEditMode(boolean editMode) {
        if (adapter.isEditMode() != editMode) {
            adapter.setEditMode(editMode);
            refreshAdapter();
        }
    }

    public void onSelectAllClick() {
        toggleSelectAll();
    }

    /**
     * Selects or clears every row in one go. Selecting sets selectedCount to the list size, checks
     * select-all and enables delete. Clearing sets the count to 0, unchecks select-all and
     * disables delete. allSelected flips even when the list is null or empty and nothing else
     * changes.
     */
    public void toggleSelectAll() {
        if (!allSelected) {
            if (adapter.getData() != null && adapter.getData().size() != 0) {
                selectedCount = 0;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setIsSelect(true);
                    selectedCount++;
                }
                showEditBar();
                hideEditBar();
                refreshAdapter();
            }
        } else {
            if (adapter.getData() != null && adapter.getData().size() != 0) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setIsSelect(false);
                }
                selectedCount = 0;
                setSelectAllUnchecked();
                setSelectAllChecked();
                refreshAdapter();
            }
        }
        allSelected = !allSelected;
    }

    /**
     * Asks for confirmation only when something is selected and the list has rows. Confirm runs
     * deleteSelected and then closes the dialog; cancel just closes it. Otherwise a toast asks the
     * user to pick items first.
     */
    public void showDeleteDialog() {
        if (selectedCount > 0 && adapter!=null&&adapter.getData()!=null&&adapter.getData().size()>0) {
            final UnCollectDialog dialog = new UnCollectDialog(
                    HistoryActivity.this, "", "", "确认删除选中的漫画？");
            dialog.setListener(new UnCollectDialog.onClickListener() {

                @Override
                public void OnClickCancel() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void OnClickConfirm() {
                    deleteSelected();
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        } else {
            ToastUtil.showToast(this, "请选择需要删除的作品");
        }
    }

    /**
     * Adds a later page. Only a non-empty page advances pageNo, so after an empty or null page the
     * next load-more asks for the same page again. Example: after showHistory pageNo is 2;
     * appending a page of 20 rows makes it 3.
     */
    @Override
    public void appendHistory(List<BookListModel> bookListModels) {
        mPtrFrameLayout.finishLoadMore();
        if (bookListModels != null && bookListModels.size() != 0) {
            pageNo++;
            adapter.addData(bookListModels);
        }
    }


    /**
     * Fills the presenter and mRxBus through the activity component.
     */
    @Override
    public void initDagger() {
        activityComponent.injectHistoryActivity(this);
    }

    @Override
    public void initToolbar() {
        title.setText("阅读历史");
        editUser.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the list on an empty historyList. A GridLayoutManager with one span lays the rows out
     * as a vertical list, with a bottom margin of 10 on each item.
     */
    @Override
    public void initViewsAndListener() {
        initToolbar();
        historyList = new ArrayList<>();
        adapter = new BookSelfRvAdapter(historyList,this);
        mRecyclerView.addItemDecoration(new SpacesItemBottomMarginDecoration(10));
        GridLayoutManager layoutManager = new GridLayoutManager(this,1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.getLayoutManager().scrollToPosition(0);
        initRefreshListeners();
        // Every child click first records the position, item, last chapter and ifEnd, so these
        // fields follow the last tap even in edit mode. Outside edit mode, cover and row taps open
        // the detail screen when the id is set. Read taps open the reader at the last read
        // chapter, else at the first chapter, and otherwise do nothing. In edit mode all three
        // only toggle selection.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BookListModel item = (BookListModel) adapter.getItem(position);
                clickedPosition = position;
                selectedItem = item;
                if (selectedItem != null && selectedItem.getLastchapter() != null) {
                    lastChapter = selectedItem.getLastchapter();
                }
                ifEnd = item.getIfend();
                switch (view.getId()) {
                    case R.id.iv_image:
                    case R.id.ll_root:
                        if (!HistoryActivity.this.adapter.isEditMode()) {
                            if (selectedItem.getId() != null) {
                                ComicDetaiActivity.startWithTitle(HistoryActivity.this, selectedItem.getId() + "", selectedItem.getTitle());
                            }
                        } else {
                            toggleItemSelect(item);
                        }
                        break;
                    case R.id.rl_read:
                        if (!HistoryActivity.this.adapter.isEditMode()) {
                            if (selectedItem.getLastReadChapter()!=null&&selectedItem.getLastReadChapter().getId()!=null) {
                                ComicChapterActivity.start(HistoryActivity.this, selectedItem.getId(),
                                        selectedItem.getLastReadChapter().getId(), "",getPageName()
                                );
                            }else{
                                if (selectedItem.getFirstchapterid()!=null){
                                    ComicChapterActivity.start(HistoryActivity.this, selectedItem.getId(),
                                            selectedItem.getFirstchapterid(), "",getPageName()
                                    );
                                }
                            }
                        } else {
                            toggleItemSelect(item);
                        }
                        break;
                }
            }
        });

        mEditBottom.setListener(new FloatEditLayout.OnEditClickListener() {
            @Override
            public void onDelete() {
                onDeleteClick();
            }

            @Override
            public void onSelectAll() {
                onSelectAllClick();
            }
        });

        // Runs once here; a second call would add the status bar height again.
        adjustToolbarPadding();
    }

    /**
     * Only checks the select-all box on the edit bar; the bar's visibility is not changed.
     */
    public void showEditBar() {
        mEditBottom.checkSelectAll();

    }

    /**
     * Only enables the delete action on the edit bar.
     */
    public void hideEditBar() {
        mEditBottom.enableDelete();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops any running spinner when the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishRefresh();
            mPtrFrameLayout.finishLoadMore();
        }
    }

    /**
     * Reloads page 1 each time the screen comes back, for example after reading. A null token
     * becomes the text "null" through the string concatenation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.loadHistoryPage(Tools.getUidorNull(), Tools.getDeviceId(this), Tools.getTokenorNull() + "", "default", 1);
        }
    }

    /**
     * HistoryActivity_ViewBinding fills these fields from the layout and sets them back to null in
     * unbind.
     */
    @BindView(R.id.back_title)
    ImageView backTitle;





    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_user)
    TextView editUser;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_toast)
    TextView mTvToast;
    @BindView(R.id.rl_top_toast)
    RelativeLayout mRlTopToast;
    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_root_nocontent)
    RelativeLayout rlRootNocontent;
    @BindView(R.id.btn_tologin)
    Button btnTologin;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @BindView(R.id.iv_netloading)
    ImageView ivNetloading;
    @BindView(R.id.tv_loadnet)
    TextView tvLoadnet;
    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;
    @BindView(R.id.rl_netloading)
    RelativeLayout rlNetloading;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.rl_edit_bottom)
    FloatEditLayout mEditBottom;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.toolbar_common)
    RelativeLayout toolbar;

    /**
     * The edit label toggles edit mode; the title area closes the screen.
     */
    @OnClick({R.id.edit_user, R.id.rl_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_user:
                toggleEdit();
                break;
            case R.id.rl_title:
                finish();
                break;
        }
    }

    /**
     * In edit mode no request is sent, and the load-more spinner is stopped so it does not keep
     * running.
     */
    public void loadMore() {
        if (!editMode) {
            presenter.loadHistoryPage(Tools.getUidorNull(), Tools.getDeviceId(this), Tools.getTokenorNull() + "", "up", pageNo);
        } else {
            mPtrFrameLayout.finishLoadMore();
        }
    }

    /**
     * Same guard as loadMore, but always asks for page 1.
     */
    public void refresh() {
        if (!editMode) {
            presenter.loadHistoryPage(Tools.getUidorNull(), Tools.getDeviceId(this), Tools.getTokenorNull() + "", "down", 1);
        } else {
            mPtrFrameLayout.finishRefresh();
        }
    }

    /**
     * Sets editMode to false directly instead of flipping it, so it works from either mode.
     * selectedCount is left as it is; deleteSelected has already set it to 0.
     */
    public void resetEditState() {
        setEditText(getString(R.string.edit));
        setEditBarVisibility(View.GONE);
        setAdapterEditMode(false);
        editMode = false;
        allSelected = false;
    }

    /**
     * Only unchecks the select-all box on the edit bar.
     */
    public void setSelectAllUnchecked() {
        mEditBottom.uncheckSelectAll();
    }

    /**
     * Only disables the delete action on the edit bar. toggleItemSelect and toggleSelectAll call
     * it when the count falls to 0.
     */
    public void setSelectAllChecked() {
        mEditBottom.disableDelete();
    }

    public void setEditBarVisibility(int visibility) {
        mEditBottom.setVisibility(visibility);
    }

    /**
     * Ignores null text and calls made before the label is bound.
     */
    public void setEditText(String text) {
        if (editUser != null && text != null) {
            editUser.setText(text);
        }
    }


}
