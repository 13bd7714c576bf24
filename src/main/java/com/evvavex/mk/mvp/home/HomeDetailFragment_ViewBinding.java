/*
 * Butter Knife binding for HomeDetailFragment. The constructor looks up every required view in the
 * inflated layout, stores each in the fragment's fields, and sends clicks on the retry button and
 * the coupon image to onViewClicked. unbind reverses all of this. Construction and unbinding pair
 * one to one, because a second unbind throws.
 */
package com.evvavex.mk.mvp.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvavex.mk.R;

public class HomeDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null as its already-cleared marker.
   */
  private HomeDetailFragment target;

  /**
   * Kept so unbind can still detach the click listener after the fragment's field has been
   * cleared.
   */
  private View viewIvNeterrorAg;

  private View viewIvGetcouponway;

  @UiThread
  public HomeDetailFragment_ViewBinding(final HomeDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, and the message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
    target.mRlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'mRlTopToast'", RelativeLayout.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
    target.ivNetloading = Utils.findRequiredViewAsType(source, R.id.iv_netloading, "field 'ivNetloading'", ImageView.class);
    target.tvLoadnet = Utils.findRequiredViewAsType(source, R.id.tv_loadnet, "field 'tvLoadnet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "field 'ivNeterrorAg' and method 'onViewClicked'");
    // The same view is needed both as a typed field and as a click source, so it is found once as
    // a plain View and then cast.
    target.ivNeterrorAg = Utils.castView(view, R.id.iv_neterror_ag, "field 'ivNeterrorAg'", Button.class);
    viewIvNeterrorAg = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself, so a
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNetloading = Utils.findRequiredViewAsType(source, R.id.rl_netloading, "field 'rlNetloading'", RelativeLayout.class);
    target.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_getcouponway, "field 'ivGetcouponway' and method 'onViewClicked'");
    target.ivGetcouponway = Utils.castView(view, R.id.iv_getcouponway, "field 'ivGetcouponway'", ImageView.class);
    viewIvGetcouponway = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call fails the check above instead of touching the views again.
    this.target = null;

    target.mRecyclerView = null;
    target.mTvToast = null;
    target.mRlTopToast = null;
    target.mPtrFrameLayout = null;
    target.ivNetloading = null;
    target.tvLoadnet = null;
    target.ivNeterrorAg = null;
    target.rlNetloading = null;
    target.rlRootNonet = null;
    target.ivGetcouponway = null;
    target.ivLoading = null;
    target.rlLoading = null;

    // Removing the listeners drops the references the views hold, through the anonymous listeners,
    // to the fragment.
    viewIvNeterrorAg.setOnClickListener(null);
    viewIvNeterrorAg = null;
    viewIvGetcouponway.setOnClickListener(null);
    viewIvGetcouponway = null;
  }
}
