/*
 * Shows the blessing category screen. A seven-column grid of channel choices sits as a header
 * above a one-column list of blessing items, inside a pull-to-refresh layout. initViewsAndListener
 * builds the list and the header; initData then asks the presenter to load categories, which fills
 * the header and the first page. Pulling down reloads the categories and page 1, and pulling up
 * requests the next page using the stored lastId and pageNum. The presenter answers through
 * showBlessList or appendBlessList. Child clicks on an item either copy its title or expand and
 * collapse its text.
 */
package com.app.mvp.category.bless;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solritec.common.client.utils.ToastUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.SpacesItemBottomMarginDecoration;
import com.solritec.common.client.widget.SpacesItemListDecoration;
import com.solritec.common.client.widget.custom.NoScrollGridLayoutManager;
import com.evvavex.mk.R;
import com.evvavex.mk.adapter.CategoryAdapter;
import com.evvavex.mk.adapter.CategoryRvAdapter;
import com.evvavex.mk.base.BaseFragment;
import com.evvavex.mk.bean.comic.BlessListModel;
import com.evvavex.mk.bean.comic.CategroyChannelModel;
import com.evvavex.mk.utils.ClipboardUtils;
import event.EventBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BlessComicCategoryFragment extends BaseFragment<BlessCategoryPresenter>
    implements BlessCategoryContract.View2 {
  /**
   * Not bound by annotation; it is found inside the inflated header layout in initHeaderView.
   */
  RecyclerView headerRecycler;
  @BindView(R.id.swipe_target)
  RecyclerView mRecyclerView;
  @BindView(R.id.mPtrFrameLayout)
  SmartRefreshLayout mPtrFrameLayout;
  @BindView(R.id.tv_toast)
  TextView tvToast;
  @BindView(R.id.rl_top_toast)
  RelativeLayout rlTopToast;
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
  private View headerView;
  private CategoryAdapter categoryAdapter;
  private CategoryRvAdapter blessAdapter;
  private ArrayList<BlessListModel> blessList;
  /**
   * Cursor from the last page shown, which is sent with the next load-more request.
   */
  private String lastId;
  /**
   * Number of the next page to request on load-more. Page 1 comes from a refresh or a channel
   * selection, hence the starting value of 2. showBlessList resets it to 2, and each non-empty
   * appended page raises it by one.
   */
  private int pageNum = 2;

  /**
   * An empty arguments bundle is attached because initData returns early when getArguments() is
   * null.
   */
  public static BlessComicCategoryFragment newInstance() {
    Bundle args = new Bundle();
    BlessComicCategoryFragment fragment = new BlessComicCategoryFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Inject
  EventBus mRxBus;

  @Override
  public void initToolbar() {

  }


  /**
   * Also stops both refresh indicators, so the presenter's failure path does not leave a spinner
   * running. The null check covers calls made before binding or after unbind.
   */
  @Override
  public void hideLoading() {
    super.hideLoading();

    if (mPtrFrameLayout != null) {
      mPtrFrameLayout.finishLoadMore();
      mPtrFrameLayout.finishRefresh();
    }
  }


  /**
   * Shows the top banner with either the given count or a fixed message. The banner fades in over
   * one second and, once that finishes, fades out over another second.
   */
  @SuppressLint("StringFormatInvalid")
  private void showTopToast(int newnum, boolean checkupchange) {
    if (checkupchange) {
      tvToast.setText("" + newnum);
    } else {
      tvToast.setText("将为你减少此类内容");
    }

    rlTopToast.setVisibility(View.VISIBLE);
    ViewAnimator.animate(rlTopToast).fadeIn().duration(1000).start().onStop(
        new AnimationListener.Stop() {
          @Override
          public void onStop() {
            ViewAnimator.animate(rlTopToast)
                .fadeOut()
                .duration(1000)
                .start();
          }
        });
  }

  void updateNetworkView() {
    if (!Tools.isConnected(getActivity())) {
      rlRootNonet.setVisibility(View.VISIBLE);
    } else {
      rlRootNonet.setVisibility(View.GONE);
    }
  }

  @Override
  public void initDagger() {
    fragmentComponent.injectBlessComicCategoryFragment(this);
  }

  /**
   * Does nothing when there are no arguments. When offline it shows the no-network panel and an
   * error toast instead of loading. When online it starts the category load, which also fetches
   * page 1. The retry button calls this method again.
   */
  @Override
  public void initData() {
    if (getArguments() == null) return;
    updateNetworkView();
    if (!Tools.isConnected(getActivity())) {
      showErrorToast("网络加载失败");
    } else {

      presenter.loadCategories();
    }
  }

  /**
   * The adapter must exist before initHeaderView runs, because the header is added to
   * blessAdapter. The refresh listeners are set here so that pulling works from the start.
   */
  @Override
  public void initViewsAndListener() {
    this.blessList = new ArrayList<>();
    blessAdapter = new CategoryRvAdapter(blessList, getActivity());
    mRecyclerView.addItemDecoration(new SpacesItemListDecoration(Tools.dip2px(getActivity(), 10)));
    GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
    mRecyclerView.setLayoutManager(mLayoutManager);
    mRecyclerView.setAdapter(blessAdapter);
    mRecyclerView.getLayoutManager().scrollToPosition(0);
    initRefreshListeners();
    blessAdapter.setOnItemChildClickListener(
        (adapter, view, position) -> onItemChildClick(adapter, view, position));
    initHeaderView();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Stops any running refresh or load-more animation when the screen is left.
   */
  @Override
  public void onPause() {
    super.onPause();
    if (mPtrFrameLayout != null) {
      mPtrFrameLayout.finishLoadMore();
      mPtrFrameLayout.finishRefresh();
    }
  }

  @OnClick(R.id.iv_neterror_ag)
  public void onViewClicked() {
    initData();
  }

  /**
   * The header grid uses seven columns with scrolling turned off, which matches the presenter's
   * padding of each channel group to a multiple of seven. The header count check keeps it from
   * being added twice.
   */
  private void initHeaderView() {
    headerView = View.inflate(getActivity(), R.layout.categroy_headerview, null);
    headerRecycler = (RecyclerView) headerView.findViewById(R.id.rv_select);
    categoryAdapter = new CategoryAdapter(getActivity(), R.layout.item_categroy_select);
    NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(getActivity(), 7);
    gridLayoutManager.setScrollEnabled(false);
    headerRecycler.addItemDecoration(new SpacesItemBottomMarginDecoration(10));
    headerRecycler.setLayoutManager(gridLayoutManager);
    headerRecycler.setAdapter(categoryAdapter);
    if (blessAdapter.getHeaderLayoutCount() < 1) {
      blessAdapter.addHeaderView(headerView);
    }
    categoryAdapter.setOnItemClickListener(
        (recyclerView, view, i) ->
            onCategoryItemClick(recyclerView, view, i));
  }

  /**
   * 下拉刷新监听
   */
  private void initRefreshListeners() {
    mPtrFrameLayout.setOnRefreshListener((refreshLayout) -> onRefreshRequested(refreshLayout));
    mPtrFrameLayout.setOnLoadMoreListener((refreshLayout) -> onLoadMoreRequested(refreshLayout));
  }

  /**
   * The selection map is set before the data, so the adapter knows which channels are selected
   * when it rebinds.
   */
  @Override
  public void showCategories(List<CategroyChannelModel> categroyList, Map<String, Integer> map) {
    categoryAdapter.setSelectedMap(map);
    categoryAdapter.setData(categroyList);
    categoryAdapter.notifyDataSetChanged();
  }

  /**
   * Ignores positions outside the adapter's current range.
   */
  private void onCategoryItemClick(RecyclerView parent, View view, int position) {
    if (categoryAdapter == null
        || categoryAdapter.getItemCount() <= position
        || position < 0) {
      return;
    }
    CategroyChannelModel channel = categoryAdapter.getItem(position);

    if (!Tools.isEmptyString(channel.getTitle())) { //空白的position是没有标题的
      presenter.onChannelSelected(channel);
    }
  }

  /**
   * Only the adapter's map is replaced and no notify call is made here. The presenter reloads page
   * 1 right after calling this.
   */
  @Override
  public void updateCategoryMap(Map<String, Integer> selectedMap) {

    categoryAdapter.setSelectedMap(selectedMap);
  }

  /**
   * Stops the load-more spinner. An empty or null page shows a no-more-data toast and leaves
   * pageNum and lastId as they were, so the next pull-up repeats the same request. Otherwise the
   * items are added and both values advance; for example, after page 2 arrives pageNum becomes 3.
   */
  @Override
  public void appendBlessList(List<BlessListModel> blessList, String lastid) {
    mPtrFrameLayout.finishLoadMore();

    if (blessList == null || blessList.size() == 0) {
      ToastUtil.showToast(this.getView().getContext(), "没有更多数据了");
      return;
    } else {
      pageNum += 1;
      blessAdapter.addData(blessList);
      lastId = lastid;
    }
  }

  @Override
  public void showLoadingText(String text) {
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_home_other;
  }

  /**
   * Handles a first page. It resets pageNum to 2 and stops the refresh spinner. An empty result
   * shows an error toast and keeps the previous lastId; otherwise lastId is taken from this page.
   */
  @Override
  public void showBlessList(List<BlessListModel> blessList, String lastId) {
    pageNum = 2;
    mPtrFrameLayout.finishRefresh();
    // A null list is replaced with an empty one, so setNewData still clears the adapter.
    if (blessList == null) {
      blessList = new ArrayList<>();
    }
    if (blessList.size() == 0) {
      showErrorToast("没有此类作品");
    } else {
      this.lastId = lastId;
    }
    blessAdapter.setNewData(blessList);
  }

  /**
   * The copy button copies the item's title to the clipboard and shows a toast, skipping items
   * whose id is null. Tapping the title toggles its line limit.
   */
  private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    if (view.getId() == R.id.bt_copy) {

      if (adapter == null
          || adapter.getData() == null
          || adapter.getData().size() <= 0) {
        return;
      } else {
        BlessListModel item = (BlessListModel) adapter.getItem(position);
        if (item == null || item.getId() == null) {
          return;
        } else {
          ClipboardUtils.copyText(getActivity(), item.getTitle());
          showErrorToast("已复制");
        }
      }
    } else if (view.getId() == R.id.tv_title) {
      TextView tv_title = (TextView) view;
      // A title limited to 3 lines expands to Integer.MAX_VALUE lines. Any other limit, including
      // an expanded one, collapses back to 3.
      if (tv_title.getMaxLines() == 3) {
        tv_title.setMaxLines(Integer.MAX_VALUE);
      } else {
        tv_title.setMaxLines(3);
      }
    }
  }

  private void onLoadMoreRequested(RefreshLayout refreshLayout) {
    loadMore();
  }

  private void onRefreshRequested(RefreshLayout refreshLayout) {
    refreshData();
  }

  /**
   * Passes "up" so the presenter appends the result. The presenter rebuilds the ids from its
   * current selectedMap.
   */
  public void loadMore() {
    presenter.requestPage(presenter.getSelectedMap(),
        lastId, "up", pageNum);
  }

  /**
   * 刷新数据
   */
  public void refreshData() {
    // Reloads the categories too; when that load succeeds it requests page 1 with the current
    // selection.
    presenter.loadCategories();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

}
