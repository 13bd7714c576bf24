/*
 * Binds the fragment's layout for the preview sheet. The constructor finds each required view in
 * the source view, assigns it to the fragment's field, and wires four clickable views to the
 * fragment's onClick through debouncing listeners. It keeps those four views so unbind can remove
 * their listeners. unbind nulls every bound field, which is why the fragment null-checks them, and
 * clears the target so that a second call fails.
 */
package com.evvavex.mk.mvp.preview;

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

import com.evvavex.mk.R;

public class ComicPreviewFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; being null is how a repeated unbind is detected.
   */
  private ComicPreviewFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewIvTopBack;

  private View viewTvTopCatalogue;

  private View viewIvNeterrorAg;

  private View viewIvNonetClose;

  @UiThread
  public ComicPreviewFragment_ViewBinding(final ComicPreviewFragment target, View source) {
    this.target = target;

    View view;
    target.preMyrecycleview = Utils.findRequiredViewAsType(source, R.id.pre_myrecycleview, "field 'preMyrecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onClick'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    // The debouncing listener drops a rapid repeat click, so double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_catalogue, "field 'tvTopCatalogue' and method 'onClick'");
    target.tvTopCatalogue = Utils.castView(view, R.id.tv_top_catalogue, "field 'tvTopCatalogue'", TextView.class);
    viewTvTopCatalogue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nonet_close, "field 'ivNonetClose' and method 'onClick'");
    target.ivNonetClose = Utils.castView(view, R.id.iv_nonet_close, "field 'ivNonetClose'", ImageView.class);
    viewIvNonetClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "field 'ivNeterrorAg' and method 'onClick'");
    target.ivNeterrorAg = Utils.castView(view, R.id.iv_neterror_ag, "field 'ivNeterrorAg'", Button.class);
    viewIvNeterrorAg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPreviewTop = Utils.findRequiredViewAsType(source, R.id.rl_preview_top, "field 'rlPreviewTop'", RelativeLayout.class);
    target.rlPreviewRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_preview_root_nonet, "field 'rlPreviewRootNonet'", RelativeLayout.class);
    target.ivNetloading = Utils.findRequiredViewAsType(source, R.id.iv_netloading, "field 'ivNetloading'", ImageView.class);
    target.tvLoadnet = Utils.findRequiredViewAsType(source, R.id.tv_loadnet, "field 'tvLoadnet'", TextView.class);
    target.rlNetloading = Utils.findRequiredViewAsType(source, R.id.rl_netloading, "field 'rlNetloading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Must run on the main thread, after which the fragment holds no references to these views.
    ComicPreviewFragment target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preMyrecycleview = null;
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopCatalogue = null;
    target.ivNonetClose = null;
    target.ivNeterrorAg = null;
    target.rlPreviewTop = null;
    target.rlPreviewRootNonet = null;
    target.ivNetloading = null;
    target.tvLoadnet = null;
    target.rlNetloading = null;

    // Listeners are removed before the view references are dropped, so these views no longer call
    // into the fragment.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewTvTopCatalogue.setOnClickListener(null);
    viewTvTopCatalogue = null;
    viewIvNonetClose.setOnClickListener(null);
    viewIvNonetClose = null;
    viewIvNeterrorAg.setOnClickListener(null);
    viewIvNeterrorAg = null;
  }
}
