/*
 * Binds ComicDetaiActivity's view fields to the views found by id under a root view, and sends
 * clicks on six of those views to onViewClicked. The constructor looks up and type-checks every
 * view, storing each clickable one so its listener can be removed later. unbind reverses all of
 * it: it nulls every bound field on the activity, detaches the six click listeners and drops the
 * activity reference, and it may run only once.
 */
package com.evvavex.mk.mvp.bookDetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.solritec.common.client.widget.DetailFloatLinearLayout;
import com.evvavex.mk.R;

public class ComicDetaiActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects a second call.
   */
  private ComicDetaiActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their click listeners.
   */
  private View btnReadView;

  private View ivBackView;

  private View ivMoreView;

  private View ivDownloadView;

  private View btnCollectView;

  /**
   * btn_comment is bound for its click alone, so this is the only reference the binding holds to
   * it.
   */
  private View btnCommentView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout; the content view must be set before this runs.
   */
  @UiThread
  public ComicDetaiActivity_ViewBinding(ComicDetaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComicDetaiActivity_ViewBinding(final ComicDetaiActivity target, View source) {
    // Stored first so unbind can later clear the activity's fields.
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when an id is missing from the layout or
    // the view has another type; the quoted text names the field in that message.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.fragment_partition_tablayout, "field 'tablayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.fragment_po_viewpager, "field 'mViewpager'", ViewPager.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvAuthorTag = Utils.findRequiredViewAsType(source, R.id.tv_author_tag, "field 'tvAuthorTag'", TextView.class);
    // Clickable views are found first as a plain View and then cast, so one object serves as the
    // field value, the listener holder and the stored reference.
    view = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onViewClicked'");
    target.btnRead = Utils.castView(view, R.id.btn_read, "field 'btnRead'", Button.class);
    btnReadView = view;
    // The debouncing listener drops a click that arrives before the flag shared by such listeners
    // resets on the next main-thread pass, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNormal = Utils.findRequiredViewAsType(source, R.id.rl_normal, "field 'rlNormal'", RelativeLayout.class);
    target.tvUsernameOntop = Utils.findRequiredViewAsType(source, R.id.tv_username_ontop, "field 'tvUsernameOntop'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ctToolbar = Utils.findRequiredViewAsType(source, R.id.ct_toolbar, "field 'ctToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    ivDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get no listener, so unbind only nulls their fields.
    target.tvActionbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tvActionbarTitle'", TextView.class);
    target.ivBackColor = Utils.findRequiredViewAsType(source, R.id.iv_back_color, "field 'ivBackColor'", ImageView.class);
    target.tvLoadingTitle = Utils.findRequiredViewAsType(source, R.id.tv_loading_title, "field 'tvLoadingTitle'", TextView.class);
    target.tvDownloaded = Utils.findRequiredViewAsType(source, R.id.tv_downloaded, "field 'tvDownloaded'", TextView.class);
    target.rlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'rlActionbar'", RelativeLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    // vNight is a plain View field, so no type check is needed.
    target.vNight = Utils.findRequiredView(source, R.id.v_night, "field 'vNight'");
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", Button.class);
    btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    target.ivScroll = Utils.findRequiredViewAsType(source, R.id.iv_scroll, "field 'ivScroll'", ImageView.class);
    target.rlScroll = Utils.findRequiredViewAsType(source, R.id.rl_scroll, "field 'rlScroll'", RelativeLayout.class);
    target.llFloatbottom = Utils.findRequiredViewAsType(source, R.id.ll_floatbottom, "field 'llFloatbottom'", DetailFloatLinearLayout.class);
    target.iv_topgetsharecoupon = Utils.findRequiredViewAsType(source, R.id.iv_topgetsharecoupon, "field 'iv_topgetsharecoupon'", ImageView.class);
    // btn_comment has no field; only the click binding is made, and the failure text mentions just
    // the method.
    view = Utils.findRequiredView(source, R.id.btn_comment, "method 'onViewClicked'");
    btnCommentView = view;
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
    ComicDetaiActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind; activity code that
    // runs later sees null here.
    target.tablayout = null;
    target.mViewpager = null;
    target.ivImage = null;
    target.tvTag = null;
    target.tvAuthorTag = null;
    target.btnRead = null;
    target.rlNormal = null;
    target.tvUsernameOntop = null;
    target.toolbar = null;
    target.ctToolbar = null;
    target.appbar = null;
    target.ivBack = null;
    target.ivMore = null;
    target.ivDownload = null;
    target.tvActionbarTitle = null;
    target.ivBackColor = null;
    target.tvLoadingTitle = null;
    target.tvDownloaded = null;
    target.rlActionbar = null;
    target.ivLoading = null;
    target.tvLoading = null;
    target.ivError = null;
    target.rlLoading = null;
    target.vNight = null;
    target.ivLocation = null;
    target.btnCollect = null;
    target.rlLocation = null;
    target.ivScroll = null;
    target.rlScroll = null;
    target.llFloatbottom = null;
    target.iv_topgetsharecoupon = null;

    // Each anonymous listener holds the target, so clearing them removes that reference from views
    // that may outlive the binding.
    btnReadView.setOnClickListener(null);
    btnReadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
  }
}
