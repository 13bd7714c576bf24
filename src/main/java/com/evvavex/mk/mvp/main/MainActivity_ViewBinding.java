/*
 * Connects MainActivity's bound fields and its click handler to the views of its layout. The
 * constructor looks up each id under a root view, casts it to the field's type and assigns it. For
 * the four clickable coupon views it also installs a debouncing listener that forwards to
 * onViewClicked, and keeps each of those views in a field. unbind clears every field on the
 * activity and detaches those four listeners, and a second unbind on the same binding throws.
 */
package com.evvavex.mk.mvp.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.common.client.widget.BottomBar;
import com.solritec.common.client.widget.SwitchNightRelativeLayout;
import com.evvavex.mk.R;
import com.evvavex.mk.widget.FloatEditLayout;

public class MainActivity_ViewBinding implements Unbinder {
	private MainActivity target;

	private View view2131231030;
	private View view2131231032;
	private View view2131231029;
	private View view2131231389;

	@UiThread
	public MainActivity_ViewBinding(MainActivity target) {
		// Uses the window's decor view as the root, so the activity's layout must already be set
		// or every required lookup fails.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public MainActivity_ViewBinding(final MainActivity target, View source) {
		this.target = target;

		View view;
		// The quoted text names the field in the error raised when the id is missing or has
		// another view type.
		target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'mContentContainer'", FrameLayout.class);
		target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
		target.mSwitchNight = Utils.findRequiredViewAsType(source, R.id.rl_switch_night, "field 'mSwitchNight'", SwitchNightRelativeLayout.class);
		target.mEditBottom = Utils.findRequiredViewAsType(source, R.id.rl_edit_bottom, "field 'mEditBottom'", FloatEditLayout.class);
		// Looked up once and kept both as the activity field and as the local view whose listener
		// unbind later removes.
		view = Utils.findRequiredView(source, R.id.iv_getcoupon, "field 'ivGetcoupon' and method 'onViewClicked'");
		target.ivGetcoupon = Utils.castView(view, R.id.iv_getcoupon, "field 'ivGetcoupon'", ImageView.class);
		view2131231032 = view;
		// The clicked view is passed through, so onViewClicked picks its branch from that view's
		// id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_getcoupon_close, "field 'ivGetcouponClose' and method 'onViewClicked'");
		target.ivGetcouponClose = Utils.castView(view, R.id.iv_getcoupon_close, "field 'ivGetcouponClose'", ImageView.class);
		view2131231030 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rl_newhand_couponget = Utils.findRequiredViewAsType(source, R.id.rl_newhand_couponget, "field 'rl_newhand_couponget'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_getcouponway_close, "field 'ivGetcouponwayClose' and method 'onViewClicked'");
		target.ivGetcouponwayClose = Utils.castView(view, R.id.iv_getcouponway_close, "field 'ivGetcouponwayClose'", ImageView.class);
		view2131231029 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_way_couponget, "field 'rlWayCouponget' and method 'onViewClicked'");
		target.rlWayCouponget = Utils.castView(view, R.id.rl_way_couponget, "field 'rlWayCouponget'", RelativeLayout.class);
		view2131231389 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
		target.llRegistercoupon = Utils.findRequiredViewAsType(source, R.id.ll_registercoupon, "field 'llRegistercoupon'", LinearLayout.class);
		target.llCommentCoupon = Utils.findRequiredViewAsType(source, R.id.ll_comment_coupon, "field 'llCommentCoupon'", LinearLayout.class);
		target.llShareCoupon = Utils.findRequiredViewAsType(source, R.id.ll_share_coupon, "field 'llShareCoupon'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MainActivity target = this.target;
		// Clearing target first makes any later unbind fail here instead of touching views again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mContentContainer = null;
		target.mBottomBar = null;
		target.mSwitchNight = null;
		target.mEditBottom = null;
		target.ivGetcoupon = null;
		target.ivGetcouponClose = null;
		target.rl_newhand_couponget = null;
		target.ivGetcouponwayClose = null;
		target.rlWayCouponget = null;
		target.rlRoot = null;
		target.llRegistercoupon = null;
		target.llCommentCoupon = null;
		target.llShareCoupon = null;

		// Listeners are removed so the views no longer hold the activity through them after
		// unbinding.
		view2131231032.setOnClickListener(null);
		view2131231032 = null;
		view2131231030.setOnClickListener(null);
		view2131231030 = null;
		view2131231029.setOnClickListener(null);
		view2131231029 = null;
		view2131231389.setOnClickListener(null);
		view2131231389 = null;
	}
}
