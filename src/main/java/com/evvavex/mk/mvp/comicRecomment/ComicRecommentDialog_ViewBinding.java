/*
 * Connects ComicRecommentDialog's view fields to the views inside a given root and wires the close
 * icon to the dialog's onClick. The constructor looks up each required view by id and fails with a
 * message naming the field when one is missing or of the wrong type. unbind clears those fields
 * and the click listener, and it may run only once per binding.
 */
package com.evvavex.mk.mvp.comicRecomment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.common.client.widget.MyRecycleview;
import com.evvavex.mk.R;

public class ComicRecommentDialog_ViewBinding implements Unbinder {
  private ComicRecommentDialog target;

  private View clickSource;

  @UiThread
  public ComicRecommentDialog_ViewBinding(final ComicRecommentDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "field 'ivDialogClose' and method 'onClick'");
    target.ivDialogClose = Utils.castView(view, R.id.iv_dialog_close, "field 'ivDialogClose'", ImageView.class);
    clickSource = view;
    // Uses a debouncing listener, so rapid repeated taps on the close icon trigger onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTopDialog = Utils.findRequiredViewAsType(source, R.id.rl_top_dialog, "field 'rlTopDialog'", RelativeLayout.class);
    target.rcMyrecycleview = Utils.findRequiredViewAsType(source, R.id.rc_myrecycleview, "field 'rcMyrecycleview'", MyRecycleview.class);
    target.ivDialogEnd = Utils.findRequiredViewAsType(source, R.id.iv_dialog_end, "field 'ivDialogEnd'", ImageView.class);
    target.tvAboutTitle = Utils.findRequiredViewAsType(source, R.id.tv_about_title, "field 'tvAboutTitle'", TextView.class);
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException instead of silently
   * re-clearing. Afterwards the dialog's view fields are null, which is why the dialog checks them
   * before use.
   */
  @Override
  @CallSuper
  public void unbind() {
    ComicRecommentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDialogClose = null;
    target.rlTopDialog = null;
    target.rcMyrecycleview = null;
    target.ivDialogEnd = null;
    target.tvAboutTitle = null;

    clickSource.setOnClickListener(null);
    clickSource = null;
  }
}
