/*
 * Butter Knife binding that wires the fragment's views and click handlers. The constructor finds
 * each required view in source by id, casts it into the matching fragment field, and attaches
 * debounced click listeners that call the fragment's handlers. unbind reverses this by nulling the
 * fields and removing the four listeners, and it can run only once per binding.
 */
package com.app.mvp.bookshelf;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvavex.mk.R;

public class BookShelfFragment_ViewBinding implements Unbinder {
    private BookShelfFragment target;

    private View btnTologinView;

    private View ivNeterrorAgView;

    private View mEditView;

    private View btnOtherView;

    @UiThread
    public BookShelfFragment_ViewBinding(final BookShelfFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when an id is missing from the layout, so the layout must
        // contain every view bound here.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
        target.mRlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'mRlTopToast'", RelativeLayout.class);
        target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
        // The login button reaches the btn_tologin case of onViewClicked(View), which opens the
        // password login screen.
        view = Utils.findRequiredView(source, R.id.btn_tologin, "field 'btnTologin' and method 'onViewClicked'");
        target.btnTologin = Utils.castView(view, R.id.btn_tologin, "field 'btnTologin'", Button.class);
        btnTologinView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
        target.rlRootNocontent = Utils.findRequiredViewAsType(source, R.id.rl_root_nocontent, "field 'rlRootNocontent'", RelativeLayout.class);
        target.iv_netloading = Utils.findRequiredViewAsType(source, R.id.iv_netloading, "field 'iv_netloading'", ImageView.class);
        target.tvLoadnet = Utils.findRequiredViewAsType(source, R.id.tv_loadnet, "field 'tvLoadnet'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "field 'ivNeterrorAg', method 'onViewClicked', and method 'onViewClicked'");
        target.ivNeterrorAg = Utils.castView(view, R.id.iv_neterror_ag, "field 'ivNeterrorAg'", Button.class);
        ivNeterrorAgView = view;
        // A retry click runs both handlers in turn; the no-argument one is empty, so the effect is
        // refreshData.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
                target.onViewClicked();
            }
        });
        target.rlNetloading = Utils.findRequiredViewAsType(source, R.id.rl_netloading, "field 'rlNetloading'", RelativeLayout.class);
        target.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_no_left_common, "field 'toolbar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.edit_user, "field 'mEdit' and method 'toEdit'");
        target.mEdit = Utils.castView(view, R.id.edit_user, "field 'mEdit'", TextView.class);
        mEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toEdit();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // btn_other gets only a listener and no field; its id matches no case in
        // onViewClicked(View).
        view = Utils.findRequiredView(source, R.id.btn_other, "method 'onViewClicked'");
        btnOtherView = view;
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
        BookShelfFragment target = this.target;
        // target is cleared by the first unbind, so any second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's null checks, as in updateNetworkState and hideLoading, rely on these
        // fields being null once the views are gone.
        target.mRecyclerView = null;
        target.mTvToast = null;
        target.mRlTopToast = null;
        target.mPtrFrameLayout = null;
        target.btnTologin = null;
        target.ivLoading = null;
        target.tvLoading = null;
        target.rlLoading = null;
        target.rlRootNocontent = null;
        target.iv_netloading = null;
        target.tvLoadnet = null;
        target.ivNeterrorAg = null;
        target.rlNetloading = null;
        target.rlRootNonet = null;
        target.rlEmptyView = null;
        target.toolbar = null;
        target.mEdit = null;
        target.title = null;

        // Removing the listeners drops the views' references to the fragment held through the
        // anonymous classes.
        btnTologinView.setOnClickListener(null);
        btnTologinView = null;
        ivNeterrorAgView.setOnClickListener(null);
        ivNeterrorAgView = null;
        mEditView.setOnClickListener(null);
        mEditView = null;
        btnOtherView.setOnClickListener(null);
        btnOtherView = null;
    }
}
