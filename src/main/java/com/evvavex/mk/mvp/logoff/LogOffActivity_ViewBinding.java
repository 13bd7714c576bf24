/*
 * Binds the deletion screen's layout views into the activity's fields and forwards taps on the
 * back arrow and the deletion button to onViewClicked. Lookups fail fast on a missing id or a
 * wrong type. unbind clears every field once and detaches both listeners.
 */
package com.evvavex.mk.mvp.logoff;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.common.client.widget.cirimage.CircleImageView;
import com.evvavex.mk.R;

public class LogOffActivity_ViewBinding implements Unbinder {
  private LogOffActivity target;

  private View viewBackTitle;

  private View viewBtnLogoff;

  @UiThread
  public LogOffActivity_ViewBinding(LogOffActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogOffActivity_ViewBinding(final LogOffActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    viewBackTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editUser = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'editUser'", TextView.class);
    target.deletePhoto = Utils.findRequiredViewAsType(source, R.id.delete_photo, "field 'deletePhoto'", TextView.class);
    target.rightTitleImage = Utils.findRequiredViewAsType(source, R.id.right_title_image, "field 'rightTitleImage'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // ivLogoggIcon and tvLogoffName are required lookups here, so while the binding is in place
    // they are not null when the activity fills them.
    target.activity_logoff = Utils.findRequiredViewAsType(source, R.id.activity_logoff, "field 'activity_logoff'", RelativeLayout.class);
    target.ivLogoggIcon = Utils.findRequiredViewAsType(source, R.id.iv_logogg_icon, "field 'ivLogoggIcon'", CircleImageView.class);
    target.tvLogoffName = Utils.findRequiredViewAsType(source, R.id.tv_logoff_name, "field 'tvLogoffName'", TextView.class);
    // btn_logoff has no field in the activity. It is looked up only to attach the click listener
    // and is kept in viewBtnLogoff for unbind.
    view = Utils.findRequiredView(source, R.id.btn_logoff, "method 'onViewClicked'");
    viewBtnLogoff = view;
    // Shares the debounce with the back arrow: a tap on either blocks the other until the main
    // thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogOffActivity target = this.target;
    // Throws on a second call because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTitle = null;
    target.rightTitle = null;
    target.title = null;
    target.editUser = null;
    target.deletePhoto = null;
    target.rightTitleImage = null;
    target.rlTitle = null;
    target.activity_logoff = null;
    target.ivLogoggIcon = null;
    target.tvLogoffName = null;

    // Removing both listeners releases the anonymous classes that hold the activity, and the view
    // references are dropped afterwards.
    viewBackTitle.setOnClickListener(null);
    viewBackTitle = null;
    viewBtnLogoff.setOnClickListener(null);
    viewBtnLogoff = null;
  }
}
