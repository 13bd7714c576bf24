/*
 * Wires the check-in screen's views to the activity's fields by id and casts each one to its
 * declared type, failing as soon as a required view is missing. The back and retry views also get
 * click listeners that forward to the activity's onClick. unbind reverses this: it nulls every
 * bound field, detaches both listeners and clears the target, so a second call throws.
 */
package com.evvavex.mk.mvp.signed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.common.client.widget.MyRecycleview;
import com.evvavex.mk.R;

public class SignedActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null afterwards marks the bindings as released.
     */
    private SignedActivity target;

    private View backView;// 标题栏返回键
    private View retryView;// 重新加载按钮

    @UiThread
    public SignedActivity_ViewBinding(SignedActivity activity) {
        // Uses the window's decor view as the root to search, so ids are looked up across the
        // whole window content.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SignedActivity_ViewBinding(SignedActivity target, View source) {
        this.target = target;
        View view;
        // 标题栏返回键
        view = Utils.findRequiredView(source, R.id.back_title, "field 'backTitle' and method 'onClick'");
        // Cast after lookup. The view is kept in backView so unbind can remove its listener.
        target.backTitle = Utils.castView(view, R.id.back_title, "field 'backTitle'", ImageView.class);
        backView = view;
        // The debouncing listener collapses rapid repeated taps, so onClick does not run twice for
        // one burst.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each remaining field is looked up and cast in one call; any missing id fails the whole
        // binding.
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.toolbarCommon = Utils.findRequiredViewAsType(source, R.id.toolbar_common, "field 'toolbarCommon'", RelativeLayout.class);
        target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
        target.tvSignTip = Utils.findRequiredViewAsType(source, R.id.tv_sign_tip, "field 'tvSignTip'", TextView.class);
        target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", MyRecycleview.class);
        target.tvSignRuleTips = Utils.findRequiredViewAsType(source, R.id.tv_sign_rule_tips, "field 'tvSignRuleTips'", TextView.class);
        target.tvSignRules = Utils.findRequiredViewAsType(source, R.id.tv_sign_rules, "field 'tvSignRules'", TextView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
        target.mLoadingText = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mLoadingText'", TextView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoading'", ImageView.class);
        // 重新加载按钮
        view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "field 'ivNeterrorAg' and method 'onClick'");
        target.ivNeterrorAg = Utils.castView(view, R.id.iv_neterror_ag, "field 'ivNeterrorAg'", Button.class);
        retryView = view;
        // Same forwarding as the back button; onClick tells the two apart by view id.
        retryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
        target.rlSignLoading = Utils.findRequiredViewAsType(source, R.id.rl_sign_loading, "field 'rlSignLoading'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignedActivity target = this.target;
        // Guards against a double unbind, since target is cleared below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the activity drop its view references.
        target.backTitle = null;
        target.rightTitle = null;
        target.rlTitle = null;
        target.toolbarCommon = null;
        target.tvSignTitle = null;
        target.tvSignTip = null;
        target.rvSign = null;
        target.tvSignRuleTips = null;
        target.tvSignRules = null;
        target.rlLoading = null;
        target.mLoadingText = null;
        target.mLoading = null;
        target.ivNeterrorAg = null;
        target.rlRootNonet = null;
        target.rlSignLoading = null;

        // Listeners are removed so the views no longer call back into the released activity.
        backView.setOnClickListener(null);
        backView = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
