/*
 * Binds the views of a SearchComicFragment's inflated layout to its fields, wires two of them to
 * the fragment's onClick handler, and undoes all of it in unbind. The constructor looks up every
 * view by id in the given source view, so the layout must hold each id with a compatible type. The
 * two clickable views are also kept here because unbind needs them to detach their listeners. Once
 * unbind has run, the binding holds no reference to the fragment and cannot be used again.
 */
package com.evvavex.mk.mvp.search.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.common.client.widget.MyRecycleview;
import com.solritec.common.client.widget.XCFlowLayout;
import com.evvavex.mk.R;

public class SearchComicFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks the binding as already released.
   */
  private SearchComicFragment target;

  /**
   * Kept only so unbind can remove the click listener from the history-delete view after the
   * fragment's field has been nulled.
   */
  private View viewHistoryDelete;

  /**
   * Same role as viewHistoryDelete, for the ad-search view.
   */
  private View viewAdSearch;

  /**
   * Must run on the UI thread. Each required lookup throws an IllegalStateException quoting its
   * description string when the id is absent, and typed lookups also throw when the view is not of
   * the requested class, so a layout change that drops or retypes any of these ids breaks
   * construction.
   */
  @UiThread
  public SearchComicFragment_ViewBinding(final SearchComicFragment target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
    target.mRlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'mRlTopToast'", RelativeLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRootNocontent = Utils.findRequiredViewAsType(source, R.id.rl_root_nocontent, "field 'rlRootNocontent'", RelativeLayout.class);
    target.btnTologin = Utils.findRequiredViewAsType(source, R.id.btn_tologin, "field 'btnTologin'", Button.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    target.ivNetloading = Utils.findRequiredViewAsType(source, R.id.iv_netloading, "field 'ivNetloading'", ImageView.class);
    target.tvLoadnet = Utils.findRequiredViewAsType(source, R.id.tv_loadnet, "field 'tvLoadnet'", TextView.class);
    target.ivNeterrorAg = Utils.findRequiredViewAsType(source, R.id.iv_neterror_ag, "field 'ivNeterrorAg'", Button.class);
    target.rlNetloading = Utils.findRequiredViewAsType(source, R.id.rl_netloading, "field 'rlNetloading'", RelativeLayout.class);
    target.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
    target.tvSearchhot = Utils.findRequiredViewAsType(source, R.id.tv_searchhot, "field 'tvSearchhot'", TextView.class);
    target.xcflayoutHot = Utils.findRequiredViewAsType(source, R.id.xcflayout_hot, "field 'xcflayoutHot'", XCFlowLayout.class);
    target.tvSearchhistory = Utils.findRequiredViewAsType(source, R.id.tv_searchhistory, "field 'tvSearchhistory'", TextView.class);
    target.rlSearchhistory = Utils.findRequiredViewAsType(source, R.id.rl_searchhistory, "field 'rlSearchhistory'", RelativeLayout.class);
    // This field is bound to R.id.my_recycle, not an id matching its name.
    target.historymyRecycle = Utils.findRequiredViewAsType(source, R.id.my_recycle, "field 'historymyRecycle'", MyRecycleview.class);
    target.rlComicHistory = Utils.findRequiredViewAsType(source, R.id.rl_comic_history, "field 'rlComicHistory'", RelativeLayout.class);
    target.nestScrollview = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'nestScrollview'", NestedScrollView.class);
    // Looked up untyped first so the same view can be cast into the field and also given a
    // listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_history_delete, "field 'ivHistoryDelete' and method 'onClick'");
    target.ivHistoryDelete = Utils.castView(view, R.id.iv_history_delete, "field 'ivHistoryDelete'", ImageView.class);
    viewHistoryDelete = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being dispatched, then passes the clicked view to the fragment's shared onClick so it can
    // tell the two views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_search, "field 'ivAdSearch' and method 'onClick'");
    target.ivAdSearch = Utils.castView(view, R.id.iv_ad_search, "field 'ivAdSearch'", ImageView.class);
    viewAdSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRelated = Utils.findRequiredViewAsType(source, R.id.tv_related, "field 'tvRelated'", TextView.class);
    target.rvNocontent = Utils.findRequiredViewAsType(source, R.id.rv_nocontent, "field 'rvNocontent'", RecyclerView.class);
    target.xcflayoutNoHot = Utils.findRequiredViewAsType(source, R.id.xcflayout_no_hot, "field 'xcflayoutNoHot'", XCFlowLayout.class);
    target.rlDefaultNocontent = Utils.findRequiredViewAsType(source, R.id.rl_default_nocontent, "field 'rlDefaultNocontent'", RelativeLayout.class);
    target.rlSearchRight = Utils.findRequiredViewAsType(source, R.id.rl_search_right, "field 'rlSearchRight'", RelativeLayout.class);
    target.tvSearchNocontent = Utils.findRequiredViewAsType(source, R.id.tv_search_nocontent, "field 'tvSearchNocontent'", TextView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.viewLineHot = Utils.findRequiredView(source, R.id.view_line_hot, "field 'viewLineHot'");
    target.tvSearchNocontentRelate = Utils.findRequiredViewAsType(source, R.id.tv_search_nocontent_relate, "field 'tvSearchNocontentRelate'", TextView.class);
    target.tvSearchNoHot = Utils.findRequiredViewAsType(source, R.id.tv_search_no_hot, "field 'tvSearchNoHot'", TextView.class);
    target.rlSearchNocontent = Utils.findRequiredViewAsType(source, R.id.rl_search_nocontent, "field 'rlSearchNocontent'", RelativeLayout.class);
  }

  /**
   * Subclasses overriding this must call it. target is cleared before anything else, so any second
   * call fails the guard with IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchComicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment holding no references to the views after
    // unbinding.
    target.mRecyclerView = null;
    target.mTvToast = null;
    target.mRlTopToast = null;
    target.ivLoading = null;
    target.tvLoading = null;
    target.ivError = null;
    target.rlLoading = null;
    target.rlRootNocontent = null;
    target.btnTologin = null;
    target.rlEmptyView = null;
    target.ivNetloading = null;
    target.tvLoadnet = null;
    target.ivNeterrorAg = null;
    target.rlNetloading = null;
    target.rlRootNonet = null;
    target.tvSearchhot = null;
    target.xcflayoutHot = null;
    target.tvSearchhistory = null;
    target.rlSearchhistory = null;
    target.historymyRecycle = null;
    target.rlComicHistory = null;
    target.nestScrollview = null;
    target.ivHistoryDelete = null;
    target.ivAdSearch = null;
    target.tvRelated = null;
    target.rvNocontent = null;
    target.xcflayoutNoHot = null;
    target.rlDefaultNocontent = null;
    target.rlSearchRight = null;
    target.tvSearchNocontent = null;
    target.viewLineHot = null;
    target.tvSearchNocontentRelate = null;
    target.tvSearchNoHot = null;
    target.rlSearchNocontent = null;

    // Listeners are removed through the kept views because the fragment's fields were nulled
    // above; this also drops the anonymous listeners' hold on the fragment.
    viewHistoryDelete.setOnClickListener(null);
    viewHistoryDelete = null;
    viewAdSearch.setOnClickListener(null);
    viewAdSearch = null;
  }
}
