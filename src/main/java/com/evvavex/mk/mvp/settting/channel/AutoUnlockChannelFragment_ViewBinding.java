/*
 * Binds the fragment's four view fields to views in an inflated layout and clears them again on
 * unbind. The constructor looks up each id in source and casts the view to the field's type.
 * Butter Knife's required lookup throws if an id is missing or the view has another type.
 */
package com.evvavex.mk.mvp.settting.channel;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvavex.mk.R;

public class AutoUnlockChannelFragment_ViewBinding implements Unbinder {
    private AutoUnlockChannelFragment fragment;

    @UiThread
    public AutoUnlockChannelFragment_ViewBinding(AutoUnlockChannelFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        fragment.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
        fragment.mRlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'mRlTopToast'", RelativeLayout.class);
        fragment.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AutoUnlockChannelFragment target = this.fragment;
        // A second unbind throws, because the first one clears the fragment reference. After
        // unbind the fragment's view fields are null, which is why its spinner helpers check
        // mPtrFrameLayout first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        target.mRecyclerView = null;
        target.mTvToast = null;
        target.mRlTopToast = null;
        target.mPtrFrameLayout = null;
    }
}
