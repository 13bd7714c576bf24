/*
 * Connects CommentDetailPageActivity's annotated fields and click handlers to its layout in
 * ButterKnife's way. The constructor finds each required view in the source (the window's decor
 * view by default), casts it into the matching field and installs debounced click listeners, and
 * unbind undoes all of it. back_title sends clicks to both onViewClicked overloads, and
 * edt_showcomment sends them only to the View one. unbind may run once, since a second call throws
 * IllegalStateException.
 */
package com.evvavex.mk.mvp.comment;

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

public class CommentDetailPageActivity_ViewBinding implements Unbinder {
  private CommentDetailPageActivity target;

  /**
   * Views that got click listeners, kept so unbind can remove those listeners.
   */
  private View backTitleView;

  private View edtShowcommentView;

  @UiThread
  public CommentDetailPageActivity_ViewBinding(CommentDetailPageActivity target) {
    // Uses the decor view as the source, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailPageActivity_ViewBinding(final CommentDetailPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // methods for that error message.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle', method 'onViewClicked', and method 'onViewClicked'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    backTitleView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly. One tap calls
    // onViewClicked() and then onViewClicked(view), and both of them call finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editUser = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'editUser'", TextView.class);
    target.deletePhoto = Utils.findRequiredViewAsType(source, R.id.delete_photo, "field 'deletePhoto'", TextView.class);
    target.rightTitleImage = Utils.findRequiredViewAsType(source, R.id.right_title_image, "field 'rightTitleImage'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.toolbarCommon = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'toolbarCommon'", RelativeLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
    target.ivPubTop = Utils.findRequiredViewAsType(source, R.id.iv_pub_top, "field 'ivPubTop'", ImageView.class);
    // Same lookup as back_title, but only the View overload handles edt_showcomment, where the
    // comment dialog opens.
    view = Utils.findRequiredView(source, R.id.edt_showcomment, "field 'edtShowcomment' and method 'onViewClicked'");
    target.edtShowcomment = Utils.castView(view, R.id.edt_showcomment, "field 'edtShowcomment'", TextView.class);
    edtShowcommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRootNocontent = Utils.findRequiredViewAsType(source, R.id.rl_root_nocontent, "field 'rlRootNocontent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailPageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the bound views after unbinding.
    target.backTitle = null;
    target.rightTitle = null;
    target.title = null;
    target.editUser = null;
    target.deletePhoto = null;
    target.rightTitleImage = null;
    target.rlTitle = null;
    target.toolbarCommon = null;
    target.swipeTarget = null;
    target.mPtrFrameLayout = null;
    target.ivPubTop = null;
    target.edtShowcomment = null;
    target.ivLoading = null;
    target.tvLoading = null;
    target.ivError = null;
    target.rlLoading = null;
    target.rlRootNocontent = null;

    // Listeners are removed so the views stop reaching target through the anonymous listeners.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    edtShowcommentView.setOnClickListener(null);
    edtShowcommentView = null;
  }
}
