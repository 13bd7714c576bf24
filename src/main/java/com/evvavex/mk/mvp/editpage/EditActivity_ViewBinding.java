/*
 * Binds EditActivity's annotated fields and click handlers to views found under a source view. The
 * constructor looks up each id, casts it to the field's type and assigns it. For the five
 * clickable ids it also keeps the view and attaches a debounced listener that calls onViewClicked.
 * unbind clears the target, every field and every listener, in that order, and a second unbind
 * throws.
 */
package com.evvavex.mk.mvp.editpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.common.client.widget.cirimage.IdentityImageView;
import com.evvavex.mk.R;

public class EditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; being null is what marks the bindings as cleared.
   */
  private EditActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the activity's fields
   * are nulled.
   */
  private View backTitleView;

  private View cMyInfoView;

  private View cUsernickView;

  private View rlSpeakcontentView;

  private View rlPhonenumberView;

  /**
   * Searches the whole window decor view, so the activity's content view must already be set.
   */
  @UiThread
  public EditActivity_ViewBinding(EditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActivity_ViewBinding(final EditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
    target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
    backTitleView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click arriving before the first has
    // been handled, so one fast double tap cannot open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in one step, with no listener kept.
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editUser = Utils.findRequiredViewAsType(source, R.id.edit_user, "field 'editUser'", TextView.class);
    target.deletePhoto = Utils.findRequiredViewAsType(source, R.id.delete_photo, "field 'deletePhoto'", TextView.class);
    target.rightTitleImage = Utils.findRequiredViewAsType(source, R.id.right_title_image, "field 'rightTitleImage'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ibGotochangepic = Utils.findRequiredViewAsType(source, R.id.ib_gotochangepic, "field 'ibGotochangepic'", IdentityImageView.class);
    target.rlMyInfo = Utils.findRequiredViewAsType(source, R.id.rl_myInfo, "field 'rlMyInfo'", RelativeLayout.class);
    // Same pattern as back_title: bind the field, keep the view, and forward clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.c_myInfo, "field 'cMyInfo' and method 'onViewClicked'");
    target.cMyInfo = Utils.castView(view, R.id.c_myInfo, "field 'cMyInfo'", CardView.class);
    cMyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvNickContent = Utils.findRequiredViewAsType(source, R.id.tv_nick_content, "field 'tvNickContent'", TextView.class);
    target.rlMyname = Utils.findRequiredViewAsType(source, R.id.rl_myname, "field 'rlMyname'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.c_usernick, "field 'cUsernick' and method 'onViewClicked'");
    target.cUsernick = Utils.castView(view, R.id.c_usernick, "field 'cUsernick'", CardView.class);
    cUsernickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvSpeakContent = Utils.findRequiredViewAsType(source, R.id.tv_speak_content, "field 'tvSpeakContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_speakcontent, "field 'rlSpeakcontent' and method 'onViewClicked'");
    target.rlSpeakcontent = Utils.castView(view, R.id.rl_speakcontent, "field 'rlSpeakcontent'", CardView.class);
    rlSpeakcontentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phonenumber, "field 'rlPhonenumber' and method 'onViewClicked'");
    target.rlPhonenumber = Utils.castView(view, R.id.rl_phonenumber, "field 'rlPhonenumber'", CardView.class);
    rlPhonenumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reads and clears target first so a repeated call fails fast; subclasses overriding this must
   * call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding view references after unbind.
    target.backTitle = null;
    target.rightTitle = null;
    target.title = null;
    target.editUser = null;
    target.deletePhoto = null;
    target.rightTitleImage = null;
    target.rlTitle = null;
    target.ibGotochangepic = null;
    target.rlMyInfo = null;
    target.cMyInfo = null;
    target.tvNick = null;
    target.tvNickContent = null;
    target.rlMyname = null;
    target.cUsernick = null;
    target.tvSign = null;
    target.tvSpeakContent = null;
    target.rlSpeakcontent = null;
    target.tvPhone = null;
    target.tvPhonenum = null;
    target.rlPhonenumber = null;

    // Removing listeners drops the anonymous classes that reference the activity; this needs the
    // saved views because the fields above are already null.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
    cMyInfoView.setOnClickListener(null);
    cMyInfoView = null;
    cUsernickView.setOnClickListener(null);
    cUsernickView = null;
    rlSpeakcontentView.setOnClickListener(null);
    rlSpeakcontentView = null;
    rlPhonenumberView.setOnClickListener(null);
    rlPhonenumberView = null;
  }
}
