/*
 * Connects HomeChannelActivity's annotated view fields to views found in a layout, and wires the
 * back arrow's click to onViewClicked. The one-argument constructor searches the window's decor
 * view, so setContentView must have run before binding. unbind reverses this: it clears each field
 * and detaches the click listener, and a second call throws IllegalStateException.
 */
package com.evvavex.mk.mvp.home.channel;

import android.view.View;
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

public class HomeChannelActivity_ViewBinding implements Unbinder {
  private HomeChannelActivity target;

  private View backTitleView;

  @UiThread
  public HomeChannelActivity_ViewBinding(HomeChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeChannelActivity_ViewBinding(final HomeChannelActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
    target.mRlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'mRlTopToast'", RelativeLayout.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
    // The back arrow is looked up once as a plain View. The same instance is cast for the field
    // and kept in backTitleView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    backTitleView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before its reset, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeChannelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above
    // instead of clearing the fields twice.
    this.target = null;

    target.mRecyclerView = null;
    target.mTvToast = null;
    target.mRlTopToast = null;
    target.mPtrFrameLayout = null;
    target.backTitle = null;
    target.title = null;

    backTitleView.setOnClickListener(null);
    backTitleView = null;
  }
}
