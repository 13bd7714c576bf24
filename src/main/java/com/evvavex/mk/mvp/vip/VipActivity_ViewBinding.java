/*
 * Connects the views of VipActivity's layout to its fields and sends clicks on eight of them to
 * the activity's onClick, then undoes both in unbind. The constructor searches a source view for
 * each id and casts the result to the field's type. For each clickable view it also keeps the view
 * in a private field and installs a ButterKnife DebouncingOnClickListener, which drops rapid
 * repeat clicks. A missing id or a wrong view type makes the lookup throw, and the exception names
 * the field. unbind may run only once: it clears the activity fields, detaches the eight listeners
 * and nulls its own references.
 */
package com.evvavex.mk.mvp.vip;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.common.client.widget.cirimage.IdentityImageView;
import com.evvavex.mk.R;

public class VipActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind checks it first and then sets it to null, so it also marks that
     * the bindings were already cleared.
     */
    private VipActivity activity;
    /**
     * These eight fields keep each clickable view so unbind can still reach it and remove its
     * listener after the activity's own fields are nulled.
     */
    private View backView;
    private View loginView;
    private View adView;
    private View iconView;
    private View questsView;
    private View rechargeView;
    private View agreeView;
    private View secretView;

    @UiThread
    public VipActivity_ViewBinding(VipActivity activity) {
        // Searches the window's decor view, so the activity's content layout must already be
        // attached; otherwise the first required lookup throws.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        VipActivity target = activity;
        // A second call to unbind ends here, because the first call set activity to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        target.ivBackTitle = null;
        target.tvVipTitle = null;
        target.ivUsericon = null;
        target.tvUsername = null;
        target.tvContent = null;
        target.btnVipLogin = null;
        target.ivVipAd = null;
        target.rvMeals = null;
        target.btnIcon = null;
        target.rlVipQuests = null;
        target.rlVipRecharge = null;
        target.rlVipArgee = null;
        target.rlVipSecret = null;
        target.rlVipTop = null;
        target.ivVipFlag = null;

        // Each listener is an anonymous class that holds the activity, so removing it drops the
        // view's reference to the activity. These calls expect the constructor to have completed,
        // so all eight fields are non-null.
        backView.setOnClickListener(null);
        backView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        adView.setOnClickListener(null);
        adView = null;
        iconView.setOnClickListener(null);
        iconView = null;
        questsView.setOnClickListener(null);
        questsView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
        secretView.setOnClickListener(null);
        secretView = null;
    }

    @UiThread
    public VipActivity_ViewBinding(VipActivity activity, View source) {
        this.activity = activity;

        View view;
        // The description string appears only in the exception text, if the id is missing or the
        // view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back_title, "field 'ivBackTitle' and method 'onClick'");
        activity.ivBackTitle = Utils.castView(view, R.id.iv_back_title, "field 'ivBackTitle'", ImageView.class);
        backView = view;
        // All eight listeners call the same onClick with the clicked view, so the activity can
        // tell the sources apart only through that view, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        // Views without a click handler are found and cast in one call and are not kept here, so
        // unbind only nulls their activity fields.
        activity.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tvVipTitle'", TextView.class);
        activity.ivUsericon = Utils.findRequiredViewAsType(source, R.id.iv_usericon, "field 'ivUsericon'", IdentityImageView.class);
        activity.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        activity.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_vip_login, "field 'btnVipLogin' and method 'onClick'");
        activity.btnVipLogin = Utils.castView(view, R.id.btn_vip_login, "field 'btnVipLogin'", Button.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_vip_ad, "field 'ivVipAd' and method 'onClick'");
        activity.ivVipAd = Utils.castView(view, R.id.iv_vip_ad, "field 'ivVipAd'", ImageView.class);
        adView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        activity.rvMeals = Utils.findRequiredViewAsType(source, R.id.rv_meals, "field 'rvMeals'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_icon, "field 'btnIcon' and method 'onClick'");
        activity.btnIcon = Utils.castView(view, R.id.btn_icon, "field 'btnIcon'", Button.class);
        iconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_vip_quests, "field 'rlVipQuests' and method 'onClick'");
        activity.rlVipQuests = Utils.castView(view, R.id.rl_vip_quests, "field 'rlVipQuests'", RelativeLayout.class);
        questsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_vip_recharge, "field 'rlVipRecharge' and method 'onClick'");
        activity.rlVipRecharge = Utils.castView(view, R.id.rl_vip_recharge, "field 'rlVipRecharge'", RelativeLayout.class);
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_vip_argee, "field 'rlVipArgee' and method 'onClick'");
        activity.rlVipArgee = Utils.castView(view, R.id.rl_vip_argee, "field 'rlVipArgee'", RelativeLayout.class);
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_vip_secret, "field 'rlVipSecret' and method 'onClick'");
        activity.rlVipSecret = Utils.castView(view, R.id.rl_vip_secret, "field 'rlVipSecret'", RelativeLayout.class);
        secretView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        // rlVipTop and ivVipFlag are lookup-only, like the text views above, and have no listener
        // to remove.
        activity.rlVipTop = Utils.findRequiredViewAsType(source, R.id.rl_vip_top, "field 'rlVipTop'", RelativeLayout.class);

        activity.ivVipFlag = Utils.findRequiredViewAsType(source, R.id.iv_vip_flag, "field 'ivVipFlag'", ImageView.class);
    }
}
