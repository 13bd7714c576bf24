/*
 * Binds the unlock sheet's views into UnlockChapterFragment and routes taps on four of them to its
 * onViewClicked. The constructor looks up each view by id, stores it on the fragment and keeps the
 * clickable views in its own fields. unbind then clears the fragment fields and detaches those
 * listeners. The constructor must run before unbind, and unbind may run only once.
 */
package com.evvavex.mk.mvp.bookchapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvavex.mk.R;

public class UnlockChapterFragment_ViewBinding implements Unbinder {
  private UnlockChapterFragment target;

  private View chapterBottomView;

  private View selectCouponView;

  private View unSignView;

  private View rechargeButtonView;

  @UiThread
  public UnlockChapterFragment_ViewBinding(final UnlockChapterFragment target, View source) {
    this.target = target;

    // One reused variable holds each clickable view between lookup and cast.
    View view;
    // Required lookups throw if the id is missing from the layout or has the wrong type, so the
    // layout must contain every bound view.
    target.tvNumhua = Utils.findRequiredViewAsType(source, R.id.tv_numhua, "field 'tvNumhua'",
        TextView.class);
    target.rlUnlocklayout = Utils.findRequiredViewAsType(source, R.id.rl_unlocklayout, "field 'rlUnlocklayout'",
        RelativeLayout.class);
    // The description names both the field and the method, so a failed lookup reports everything
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.rl_chapter_unlockbottom, "field 'rlChapterUnlockbottom' and method 'onViewClicked'");
    target.rlChapterUnlockbottom = Utils.castView(view, R.id.rl_chapter_unlockbottom, "field 'rlChapterUnlockbottom'", RelativeLayout.class);
    chapterBottomView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, then hands the
    // view to onViewClicked, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selectcoupon, "field 'rlSelectcoupon' and method 'onViewClicked'");
    target.rlSelectcoupon = Utils.castView(view, R.id.rl_selectcoupon, "field 'rlSelectcoupon'", RelativeLayout.class);
    selectCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.rlUnlockSign = Utils.findRequiredViewAsType(source, R.id.rl_unlock_sign, "field 'rlUnlockSign'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_un_sign, "field 'tvUnSign' and method 'onViewClicked'");
    target.tvUnSign = Utils.castView(view, R.id.tv_un_sign, "field 'tvUnSign'", TextView.class);
    unSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recharge button has no fragment field; it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_gotrecharge, "method 'onViewClicked'");
    rechargeButtonView = view;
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
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    UnlockChapterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment's null checks skip view work after unbinding, as in
    // setChapter's image callback.
    target.tvNumhua = null;
    target.rlUnlocklayout = null;
    target.rlChapterUnlockbottom = null;
    target.rlSelectcoupon = null;
    target.rlCoupon = null;
    target.tvCoupon = null;
    target.rlUnlockSign = null;
    target.tvUnSign = null;

    // Listeners are removed so the views no longer reference the fragment.
    chapterBottomView.setOnClickListener(null);
    chapterBottomView = null;
    selectCouponView.setOnClickListener(null);
    selectCouponView = null;
    unSignView.setOnClickListener(null);
    unSignView = null;
    rechargeButtonView.setOnClickListener(null);
    rechargeButtonView = null;
  }
}
