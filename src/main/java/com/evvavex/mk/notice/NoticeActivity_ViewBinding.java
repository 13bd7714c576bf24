/*
 * Binds six NoticeActivity view fields to views looked up by id under a source view, and nulls
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * source. findRequiredViewAsType fails when a view is missing or has another type, and its message
 * names the quoted field.
 */
package com.evvavex.mk.notice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvavex.mk.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.book_iv, "field 'mIv'", ShadowImageView.class);
    target.mReadTv = Utils.findRequiredViewAsType(source, R.id.read_tv, "field 'mReadTv'", AppCompatTextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.book_title_tv, "field 'mTitleTv'", AppCompatTextView.class);
    target.mDesTv = Utils.findRequiredViewAsType(source, R.id.book_des_tv, "field 'mDesTv'", AppCompatTextView.class);
    target.mContentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'mContentRl'", RelativeLayout.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'mParent'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // Each binding can be unbound once; a second call throws because the target was already
    // cleared, and the fields are nulled only after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mReadTv = null;
    target.mTitleTv = null;
    target.mDesTv = null;
    target.mContentRl = null;
    target.mParent = null;
  }
}
