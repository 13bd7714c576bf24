/*
 * Connects BookDetailFragment's view fields to views inside an inflated layout, and later
 * disconnects them. The constructor looks up each id in the source view and casts the result to
 * the field's declared type. unbind clears the same fields and this object's reference to the
 * fragment. Each field the constructor sets is nulled in unbind, so any field added on one side
 * needs a matching line on the other.
 */
package com.evvavex.mk.mvp.bookDetail.bookDetailChanel;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solritec.common.client.widget.MyRecycleview;
import com.evvavex.mk.R;

/**
 * Holds the fragment from construction until unbind; a null target marks the binding as already
 * released.
 */
public class BookDetailFragment_ViewBinding implements Unbinder {
  private BookDetailFragment target;

  @UiThread
  public BookDetailFragment_ViewBinding(BookDetailFragment target, View source) {
    this.target = target;

    // Lookups follow the fragment's field order. The layout passed as source must contain every id
    // listed here, or construction fails at the first missing one.
    target.recycleviewLike = Utils.findRequiredViewAsType(source, R.id.recycleview_like, "field 'recycleviewLike'", MyRecycleview.class);
    target.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
    target.mRlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'mRlTopToast'", RelativeLayout.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRootNocontent = Utils.findRequiredViewAsType(source, R.id.rl_root_nocontent, "field 'rlRootNocontent'", RelativeLayout.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_listitem_icon, "field 'mIcon'", ImageView.class);
    target.mDislike = Utils.findRequiredViewAsType(source, R.id.iv_listitem_dislike, "field 'mDislike'", ImageView.class);
    target.mCreativeButton = Utils.findRequiredViewAsType(source, R.id.tt_creative_btn, "field 'mCreativeButton'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_listitem_ad_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.tv_listitem_ad_desc, "field 'mDescription'", TextView.class);
    target.ttAdLogo = Utils.findRequiredViewAsType(source, R.id.tt_ad_logo, "field 'ttAdLogo'", RelativeLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.iv_listitem_video, "field 'videoView'", FrameLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.mid_ad_view, "field 'adView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailFragment target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this binder no longer keeps the fragment
    // reachable.
    this.target = null;

    // After this point the fragment's view fields are null, so fragment code that runs after the
    // views are released must check them before use.
    target.recycleviewLike = null;
    target.mTvToast = null;
    target.mRlTopToast = null;
    target.mPtrFrameLayout = null;
    target.tv_like = null;
    target.ivLoading = null;
    target.tvLoading = null;
    target.ivError = null;
    target.rlLoading = null;
    target.rlRootNocontent = null;
    target.tvDescribe = null;
    target.tvPopularity = null;
    target.tvPoint = null;
    target.tvUpdate = null;
    target.llInfo = null;
    target.mIcon = null;
    target.mDislike = null;
    target.mCreativeButton = null;
    target.mTitle = null;
    target.mDescription = null;
    target.ttAdLogo = null;
    target.videoView = null;
    target.adView = null;
  }
}
