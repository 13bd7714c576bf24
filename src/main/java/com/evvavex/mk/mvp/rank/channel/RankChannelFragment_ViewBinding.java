/*
 * Binds the fragment's four view fields to views found by id in the inflated layout and clears
 * them again on unbind.
 */
package com.evvavex.mk.mvp.rank.channel;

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

public class RankChannelFragment_ViewBinding
        implements Unbinder
{
    private RankChannelFragment target;

    /**
     * Each lookup throws, naming the field, if the id is missing or the view has another type, so
     * the layout must contain all four views.
     */
    @UiThread
    public RankChannelFragment_ViewBinding(RankChannelFragment target, View source)
    {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
        target.mRlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'mRlTopToast'", RelativeLayout.class);
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // The target is cleared before the fields, so a second unbind throws instead of running
        // twice; afterwards the fragment's view fields are null.
        RankChannelFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
        target.mTvToast = null;
        target.mRlTopToast = null;
        target.mPtrFrameLayout = null;
    }
}
