/*
 * Binds LoginByCodeActivity's annotated fields to views found under a root view and connects the
 * three clickable views to its onViewClicked. The constructor looks each view up by id and fails
 * if a required one is missing. It stores the clickable views in fields, and unbind later uses
 * them to remove listeners. unbind also nulls the activity's bound fields and can run only once.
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

public class LoginByCodeActivity_ViewBinding implements Unbinder {
  private LoginByCodeActivity target;

  /**
   * These three fields keep the back, get-code and resend views only so that unbind can remove
   * their listeners.
   */
  private View view2131230833;

  private View view2131230996;

  private View view2131231241;

  @UiThread
  public LoginByCodeActivity_ViewBinding(LoginByCodeActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByCodeActivity_ViewBinding(final LoginByCodeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with this description if the layout has no view with the id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230833 = view;
    // The debouncing listener drops rapid repeat clicks. All three clickable views call the same
    // onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhonecodehassend = Utils.findRequiredViewAsType(source, R.id.tv_phonecodehassend, "field 'tvPhonecodehassend'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onViewClicked'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", Button.class);
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.notreceive = Utils.findRequiredViewAsType(source, R.id.notreceive, "field 'notreceive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receiveagain, "field 'receiveagain' and method 'onViewClicked'");
    target.receiveagain = Utils.castView(view, R.id.receiveagain, "field 'receiveagain'", TextView.class);
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginByCodeActivity target = this.target;
    // Once unbind has cleared the target, a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvPhonecodehassend = null;
    target.edtPhone = null;
    target.llLogin = null;
    target.btnGetcode = null;
    target.notreceive = null;
    target.receiveagain = null;
    target.activityMain = null;

    // Removing the listeners drops the anonymous classes that reference the activity, so the views
    // no longer keep it reachable.
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
  }
}
