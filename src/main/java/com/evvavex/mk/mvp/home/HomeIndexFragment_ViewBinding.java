/*
 * Butter Knife binding for HomeIndexFragment. It finds the pager, tab layout, search icon, search
 * text and tab bar in the inflated view, and sends clicks on the search text and the search row to
 * onViewClicked. unbind nulls the fields, detaches both listeners, and throws if called twice.
 */
package com.evvavex.mk.mvp.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evvavex.mk.R;

public class HomeIndexFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HomeIndexFragment target;

  private View viewEdtSearch;

  /**
   * The search row has no field in the fragment, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View viewRlSearch;

  @UiThread
  public HomeIndexFragment_ViewBinding(final HomeIndexFragment target, View source) {
    this.target = target;

    View view;
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_Search, "field 'ivSearch'", ImageView.class);
    // Found as a plain View first because the same view serves both as a field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.edt_search, "field 'edtSearch' and method 'onViewClicked'");
    target.edtSearch = Utils.castView(view, R.id.edt_search, "field 'edtSearch'", TextView.class);
    viewEdtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTablayout = Utils.findRequiredViewAsType(source, R.id.rl_tablayout, "field 'rlTablayout'", RelativeLayout.class);
    // Required even though no field receives it, because onViewClicked is bound to it.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.tablayout = null;
    target.ivSearch = null;
    target.edtSearch = null;
    target.rlTablayout = null;

    viewEdtSearch.setOnClickListener(null);
    viewEdtSearch = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
  }
}
