/*
 * Binds the fragment's annotated view fields to views found in a source layout and wires the retry
 * button's click handler. The constructor looks up each id and casts the view to the field's type.
 * unbind clears every field and removes the click listener, and it may run only once for each
 * binding.
 */
package com.app.mvp.category.bless;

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

public class BlessComicCategoryFragment_ViewBinding implements Unbinder {
  private BlessComicCategoryFragment target;

  private View ivNeterrorAgView;

  @UiThread
  public BlessComicCategoryFragment_ViewBinding(final BlessComicCategoryFragment target,
                                                View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type.
    target.mRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'",
            RecyclerView.class);
    target.mPtrFrameLayout =
        Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'",
            SmartRefreshLayout.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'",
        TextView.class);
    target.rlTopToast =
        Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'rlTopToast'",
            RelativeLayout.class);
    target.ivNetloading =
        Utils.findRequiredViewAsType(source, R.id.iv_netloading, "field 'ivNetloading'",
            ImageView.class);
    target.tvLoadnet = Utils.findRequiredViewAsType(source, R.id.tv_loadnet, "field 'tvLoadnet'",
        TextView.class);
    // The retry button is kept in ivNeterrorAgView so that unbind can still remove its listener
    // after the fragment's field has been nulled.
    view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "field 'ivNeterrorAg' and method 'onViewClicked'");
    target.ivNeterrorAg = Utils.castView(view, R.id.iv_neterror_ag, "field 'ivNeterrorAg'",
        Button.class);
    ivNeterrorAgView = view;
    // The debouncing listener filters rapid repeat clicks, so onViewClicked, which reruns
    // initData, does not fire in bursts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rlNetloading =
        Utils.findRequiredViewAsType(source, R.id.rl_netloading, "field 'rlNetloading'",
            RelativeLayout.class);
    target.rlRootNonet =
        Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'",
            RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlessComicCategoryFragment target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrFrameLayout = null;
    target.tvToast = null;
    target.rlTopToast = null;
    target.ivNetloading = null;
    target.tvLoadnet = null;
    target.ivNeterrorAg = null;
    target.rlNetloading = null;
    target.rlRootNonet = null;

    // Removing the listener releases the handler's reference to the fragment.
    ivNeterrorAgView.setOnClickListener(null);
    ivNeterrorAgView = null;
  }
}
