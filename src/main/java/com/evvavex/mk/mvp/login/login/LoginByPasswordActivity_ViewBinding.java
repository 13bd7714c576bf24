/*
 * Connects LoginByPasswordActivity to its layout: it looks up each view by id, casts it to the
 * field's type and stores it in that activity field. For the seven clickable ids, it also sets a
 * DebouncingOnClickListener that forwards the click to target.onViewClicked, and keeps the view so
 * the listener can be removed later. The constructor must run after the layout is set, because a
 * missing id or a wrong view type throws while binding. unbind reverses all of this and may be
 * called only once.
 */
package com.evvavex.mk.mvp.login.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvavex.mk.R;

public class LoginByPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private LoginByPasswordActivity target;

  /**
   * The clickable views are kept separately from the activity fields, because unbind clears those
   * fields first and still needs these references to remove the listeners.
   */
  private View viewBackTitle;

  private View viewBtnLogin;

  private View viewIvLookpassword;

  private View viewLlQq;

  private View viewLlWeibo;

  private View viewLlWechat;

  private View viewTvRegister;

  /**
   * Uses the window's decor view as the search root, so the ids are looked up across the whole
   * content of the activity.
   */
  @UiThread
  public LoginByPasswordActivity_ViewBinding(LoginByPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByPasswordActivity_ViewBinding(final LoginByPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message that findRequiredView throws when
    // the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field description if
    // it is not.
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    viewBackTitle = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself on the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable are only found and cast in one step, with no listener and no
    // saved reference.
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editUser = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'editUser'", TextView.class);
    target.deletePhoto = Utils.findRequiredViewAsType(source, R.id.delete_photo, "field 'deletePhoto'", TextView.class);
    target.rightTitleImage = Utils.findRequiredViewAsType(source, R.id.right_title_image, "field 'rightTitleImage'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rl_thridlogin = Utils.findRequiredViewAsType(source, R.id.rl_thridlogin, "field 'rl_thridlogin'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTl = Utils.findRequiredViewAsType(source, R.id.tv_tl, "field 'tvTl'", TextView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    // Binds the container of the icon rather than the icon itself, so a tap anywhere in the row
    // reaches onViewClicked with the id ll_wechat.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_lookpassword, "field 'iv_lookpassword' and method 'onViewClicked'");
    target.iv_lookpassword = Utils.castView(view, R.id.iv_lookpassword, "field 'iv_lookpassword'", ImageView.class);
    viewIvLookpassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    viewLlQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivWeibo = Utils.findRequiredViewAsType(source, R.id.iv_weibo, "field 'ivWeibo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_weibo, "field 'llWeibo' and method 'onViewClicked'");
    target.llWeibo = Utils.castView(view, R.id.ll_weibo, "field 'llWeibo'", LinearLayout.class);
    viewLlWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llThirdlogin = Utils.findRequiredViewAsType(source, R.id.ll_thirdlogin, "field 'llThirdlogin'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call it, as the annotation requires, so that the activity
   * fields and listeners are always released.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginByPasswordActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields lets the views be collected, even while the activity object is
    // still referenced.
    target.backTitle = null;
    target.rightTitle = null;
    target.title = null;
    target.editUser = null;
    target.deletePhoto = null;
    target.rightTitleImage = null;
    target.rlTitle = null;
    target.rl_thridlogin = null;
    target.tvTitle = null;
    target.edtPhone = null;
    target.edtPassword = null;
    target.llLogin = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvTl = null;
    target.ivWechat = null;
    target.llWechat = null;
    target.ivQq = null;
    target.iv_lookpassword = null;
    target.llQq = null;
    target.ivWeibo = null;
    target.llWeibo = null;
    target.llThirdlogin = null;
    target.activityMain = null;

    // Removing each listener breaks the link from the view back to the activity, after which the
    // saved reference is dropped.
    viewBackTitle.setOnClickListener(null);
    viewBackTitle = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;
    viewIvLookpassword.setOnClickListener(null);
    viewIvLookpassword = null;
    viewLlQq.setOnClickListener(null);
    viewLlQq = null;
    viewLlWeibo.setOnClickListener(null);
    viewLlWeibo = null;
  }
}
