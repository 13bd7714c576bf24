/*
 * ButterKnife binding for RankIndexFragment. The constructor looks up each @BindView field by id
 * and assigns it, and it wires the retry button's click to onViewClicked through a debouncing
 * listener. unbind clears those fields and the listener and can be called only once.
 */
package com.evvavex.mk.mvp.rank;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evvavex.mk.R;

public class RankIndexFragment_ViewBinding implements Unbinder {
    private RankIndexFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View ivNeterrorAgView;

    @UiThread
    public RankIndexFragment_ViewBinding(final RankIndexFragment target, View source) {
        this.target = target;

        // The findRequired lookups throw when the id is missing from the source view or the view
        // has the wrong type, so the layout must contain every bound id.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.btn_tag = Utils.findRequiredViewAsType(source, R.id.btn_tag, "field 'btn_tag'", Button.class);
        target.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "field 'ivNeterrorAg' and method 'onViewClicked'");
        target.ivNeterrorAg = Utils.castView(view, R.id.iv_neterror_ag, "field 'ivNeterrorAg'", Button.class);
        ivNeterrorAgView = view;
        // The debouncing listener ignores clicks that come in rapid succession, so a double tap
        // runs initData once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankIndexFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewpager = null;
        target.tablayout = null;
        target.rlSearch = null;
        target.btn_tag = null;
        target.rlRootNonet = null;
        target.ivNeterrorAg = null;
        target.llRoot = null;

        ivNeterrorAgView.setOnClickListener(null);
        ivNeterrorAgView = null;
    }
}
