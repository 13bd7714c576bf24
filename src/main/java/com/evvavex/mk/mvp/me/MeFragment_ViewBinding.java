/*
 * Connects MeFragment to its inflated layout. The constructor looks up each view by id, assigns it
 * to the matching fragment field and, for clickable views, installs a listener that forwards to
 * onViewClicked. The ten clickable views are also kept in private fields so unbind can detach
 * their listeners. unbind nulls every assigned fragment field and the target, and it may run only
 * once.
 */
package com.evvavex.mk.mvp.me;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private MeFragment target;

    /**
     * These clickable views are kept so unbind can remove their listeners; three of them
     * (download, feedback, secret) have no fragment field at all.
     */
    private View viewUsericon;
    private View viewRecharge;
    private View viewTologin;
    private View viewMycoupon;
    private View viewSign;
    private View viewVipMe;
    private View viewLogout;
    private View viewMydownload;
    private View viewFeedback;
    private View viewSecret;

    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is fetched once and then cast to the
        // field type; the uncast view is what the listener and viewUsericon hold.
        view = Utils.findRequiredView(source, R.id.iv_usericon, "field 'ivUsericon' and method 'onViewClicked'");
        target.ivUsericon = Utils.castView(view, R.id.iv_usericon, "field 'ivUsericon'", IdentityImageView.class);
        viewUsericon = view;
        // ButterKnife's debouncing listener ignores a click that follows another too closely, so a
        // double tap does not start the same screen twice. The clicked view is passed on so
        // onViewClicked can dispatch by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are fetched and type-checked in a single call.
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
        // Same pattern as the avatar: the login row becomes both rlTologin and a click source.
        view = Utils.findRequiredView(source, R.id.rl_tologin, "field 'rlTologin' and method 'onViewClicked'");
        target.rlTologin = Utils.castView(view, R.id.rl_tologin, "field 'rlTologin'", RelativeLayout.class);
        viewTologin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvVipLine = Utils.findRequiredViewAsType(source, R.id.tv_vip_line, "field 'tvVipLine'", TextView.class);
        target.tvVipInfo = Utils.findRequiredViewAsType(source, R.id.tv_vip_info, "field 'tvVipInfo'", TextView.class);
        // Here the cast target is Button; a different widget under this id in the layout would
        // throw at this point.
        view = Utils.findRequiredView(source, R.id.btn_vip_me, "field 'btnVipMe' and method 'onViewClicked'");
        target.btnVipMe = Utils.castView(view, R.id.btn_vip_me, "field 'btnVipMe'", Button.class);
        viewVipMe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rlMealsTime = Utils.findRequiredViewAsType(source, R.id.rl_meals_time, "field 'rlMealsTime'", RelativeLayout.class);
        target.ivCorner = Utils.findRequiredViewAsType(source, R.id.iv_corner, "field 'ivCorner'", ImageView.class);
        target.ivMerecharge = Utils.findRequiredViewAsType(source, R.id.iv_merecharge, "field 'ivMerecharge'", ImageView.class);
        target.rlMylikecardflag = Utils.findRequiredViewAsType(source, R.id.rl_mylikecardflag, "field 'rlMylikecardflag'", RelativeLayout.class);
        target.ivMerecright = Utils.findRequiredViewAsType(source, R.id.iv_merecright, "field 'ivMerecright'", ImageView.class);
        target.ivGoldicon = Utils.findRequiredViewAsType(source, R.id.iv_goldicon, "field 'ivGoldicon'", ImageView.class);
        target.ivMoneynum = Utils.findRequiredViewAsType(source, R.id.iv_moneynum, "field 'ivMoneynum'", TextView.class);
        target.rlMylikecardBalance = Utils.findRequiredViewAsType(source, R.id.rl_mylikecard_balance, "field 'rlMylikecardBalance'", RelativeLayout.class);
        target.rlMylikecard = Utils.findRequiredViewAsType(source, R.id.rl_mylikecard, "field 'rlMylikecard'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.cv_recharge, "field 'cvRecharge' and method 'onViewClicked'");
        target.cvRecharge = Utils.castView(view, R.id.cv_recharge, "field 'cvRecharge'", CardView.class);
        viewRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivMycoupon = Utils.findRequiredViewAsType(source, R.id.iv_mycoupon, "field 'ivMycoupon'", ImageView.class);
        target.rlMycouponFlag = Utils.findRequiredViewAsType(source, R.id.rl_mycoupon_flag, "field 'rlMycouponFlag'", RelativeLayout.class);
        target.ivMerright = Utils.findRequiredViewAsType(source, R.id.iv_merright, "field 'ivMerright'", ImageView.class);
        target.ivCouponicon = Utils.findRequiredViewAsType(source, R.id.iv_couponicon, "field 'ivCouponicon'", ImageView.class);
        target.ivCouponnum = Utils.findRequiredViewAsType(source, R.id.iv_couponnum, "field 'ivCouponnum'", TextView.class);
        target.rlMycouponBalance = Utils.findRequiredViewAsType(source, R.id.rl_mycoupon_balance, "field 'rlMycouponBalance'", RelativeLayout.class);
        target.rlMycoupon = Utils.findRequiredViewAsType(source, R.id.rl_mycoupon, "field 'rlMycoupon'", RelativeLayout.class);
        // cvMycoupon is both clickable and the card whose visibility the fragment toggles from
        // ActStatus.
        view = Utils.findRequiredView(source, R.id.cv_mycoupon, "field 'cvMycoupon' and method 'onViewClicked'");
        target.cvMycoupon = Utils.castView(view, R.id.cv_mycoupon, "field 'cvMycoupon'", CardView.class);
        viewMycoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The two checkboxes get no listener here; the fragment attaches its own change listeners
        // in initViewsAndListener.
        target.cbNightmode = Utils.findRequiredViewAsType(source, R.id.cb_nightmode, "field 'cbNightmode'", CheckBox.class);
        target.cbReceivePush = Utils.findRequiredViewAsType(source, R.id.cb_receive_push, "field 'cbReceivePush'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.cv_sign, "field 'cvSign' and method 'onViewClicked'");
        target.cvSign = Utils.castView(view, R.id.cv_sign, "field 'cvSign'", CardView.class);
        viewSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The fragment toggles this card's visibility with the login state, so it is bound as a
        // field as well as a click source.
        view = Utils.findRequiredView(source, R.id.cv_logout, "field 'cvLogout' and method 'onViewClicked'");
        target.cvLogout = Utils.castView(view, R.id.cv_logout, "field 'cvLogout'", CardView.class);
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // From here on the views are click targets only. With no fragment field, the description
        // names just the method, and only the private view field keeps each one reachable for
        // unbind.
        view = Utils.findRequiredView(source, R.id.cv_mydownload, "method 'onViewClicked'");
        viewMydownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_feedback, "method 'onViewClicked'");
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_secret, "method 'onViewClicked'");
        viewSecret = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the destroyed view tree; the
        // fragment checks several of these fields for null before using them.
        target.ivUsericon = null;
        target.tvUsername = null;
        target.rlUserInfo = null;
        target.rlTologin = null;
        target.ivVip = null;
        target.tvVipLine = null;
        target.tvVipInfo = null;
        target.btnVipMe = null;
        target.rlMealsTime = null;
        target.ivCorner = null;
        target.ivMerecharge = null;
        target.rlMylikecardflag = null;
        target.ivMerecright = null;
        target.ivGoldicon = null;
        target.ivMoneynum = null;
        target.rlMylikecardBalance = null;
        target.rlMylikecard = null;
        target.cvRecharge = null;
        target.ivMycoupon = null;
        target.rlMycouponFlag = null;
        target.ivMerright = null;
        target.ivCouponicon = null;
        target.ivCouponnum = null;
        target.rlMycouponBalance = null;
        target.rlMycoupon = null;
        target.cvMycoupon = null;
        target.cbNightmode = null;
        target.cbReceivePush = null;
        target.cvSign = null;
        target.cvLogout = null;

        // Each listener is removed before its reference is dropped, because the listener holds the
        // fragment and would otherwise keep it reachable from a view that outlives the binding.
        viewUsericon.setOnClickListener(null);
        viewUsericon = null;
        viewTologin.setOnClickListener(null);
        viewTologin = null;
        viewRecharge.setOnClickListener(null);
        viewRecharge = null;
        viewMycoupon.setOnClickListener(null);
        viewMycoupon = null;
        viewSign.setOnClickListener(null);
        viewSign = null;
        viewVipMe.setOnClickListener(null);
        viewVipMe = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewMydownload.setOnClickListener(null);
        viewMydownload = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewSecret.setOnClickListener(null);
        viewSecret = null;
    }
}
