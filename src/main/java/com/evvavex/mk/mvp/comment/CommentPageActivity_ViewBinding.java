/*
 * Connects CommentPageActivity's view fields and click handlers to views found under a root view,
 * and unbind undoes it. The single-argument constructor uses the window's decor view as that root.
 * Required lookups fail with an exception naming the field when a view is missing or has the wrong
 * type. A back_title click runs both onViewClicked overloads, and an rl_comment_b click runs only
 * the View one. unbind clears every field it set and both listeners, and refuses a second call.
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

public class CommentPageActivity_ViewBinding
  implements Unbinder
{
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CommentPageActivity target;
  /**
   * Kept only so unbind can remove the listener; no target field holds this view.
   */
  private View commentButtonView;
  private View backTitleView;

  @UiThread
  public CommentPageActivity_ViewBinding(CommentPageActivity activity)
  {
    // With no explicit root, every lookup searches the whole window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CommentPageActivity_ViewBinding(final CommentPageActivity target, View source)
  {
    this.target = target;
    // The description text goes into the exception message if the view is missing.
    View view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle', method 'onViewClicked', and method 'onViewClicked'");
    target.backTitle = ((ImageView)Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class));
    backTitleView = view;
    // The debouncing listener drops further clicks until the current one has been handled and
    // re-enabled, which limits double taps.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        // The no-argument handler runs first, then the View handler with the same clicked view.
        target.onViewClicked();
        target.onViewClicked(clicked);
      }
     });

    target.rightTitle = ((TextView)Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class));
    target.title = ((TextView)Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class));
    target.editUser = ((TextView)Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'editUser'", TextView.class));
    target.deletePhoto = ((TextView)Utils.findRequiredViewAsType(source, R.id.delete_photo, "field 'deletePhoto'", TextView.class));
    target.rightTitleImage = ((ImageView)Utils.findRequiredViewAsType(source, R.id.right_title_image, "field 'rightTitleImage'", ImageView.class));
    target.rlTitle = ((RelativeLayout)Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class));
    target.toolbarCommon = ((RelativeLayout)Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'toolbarCommon'", RelativeLayout.class));
    target.swipeTarget = ((RecyclerView)Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class));
    target.mPtrFrameLayout = ((SmartRefreshLayout)Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class));
    target.edtShowcomment = ((TextView)Utils.findRequiredViewAsType(source, R.id.edt_showcomment, "field 'edtShowcomment'", TextView.class));
    target.ivPubTop = ((ImageView)Utils.findRequiredViewAsType(source, R.id.iv_pub_top, "field 'ivPubTop'", ImageView.class));
    target.ivLoading = ((ImageView)Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class));
    target.tvLoading = ((TextView)Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class));
    target.ivError = ((ImageView)Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class));
    target.rlLoading = ((RelativeLayout)Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class));
    target.rlRootNocontent = ((RelativeLayout)Utils.findRequiredViewAsType(source, R.id.rl_root_nocontent, "field 'rlRootNocontent'", RelativeLayout.class));
    // rl_comment_b gets only a click handler and no field.
    view = Utils.findRequiredView(source, R.id.rl_comment_b, "method 'onViewClicked'");
    commentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    // Copying to a local first lets target be cleared before the fields, so a second unbind throws
    // instead of running again.
    CommentPageActivity boundTarget = target;
    if (boundTarget == null)
      throw new IllegalStateException("Bindings already cleared.");
    target = null;
    boundTarget.backTitle = null;
    boundTarget.rightTitle = null;
    boundTarget.title = null;
    boundTarget.editUser = null;
    boundTarget.deletePhoto = null;
    boundTarget.rightTitleImage = null;
    boundTarget.rlTitle = null;
    boundTarget.toolbarCommon = null;
    boundTarget.swipeTarget = null;
    boundTarget.mPtrFrameLayout = null;
    boundTarget.edtShowcomment = null;
    boundTarget.ivPubTop = null;
    boundTarget.ivLoading = null;
    boundTarget.tvLoading = null;
    boundTarget.ivError = null;
    boundTarget.rlLoading = null;
    boundTarget.rlRootNocontent = null;
    // Removing the listeners drops their references to the activity held through target.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    commentButtonView.setOnClickListener(null);
    commentButtonView = null;
  }
}
