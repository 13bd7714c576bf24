/*
 * Looks up the chapter-list views of a ChapterDetailFragment in its inflated layout, stores them
 * in the fragment's fields, and wires the order row's click to OrderList. unbind reverses all of
 * this. The constructor needs a source view that already contains every listed id, and each
 * binding may be unbound only once.
 */
package com.evvavex.mk.mvp.bookDetail.bookDetailChanel;

import android.view.View;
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

public class ChapterDetailFragment_ViewBinding implements Unbinder {
  private ChapterDetailFragment target;

  /**
   * Kept separately from the fragment's own field so unbind can still detach the listener after it
   * has nulled the fragment's fields.
   */
  private View rlChapterorderView;

  @UiThread
  public ChapterDetailFragment_ViewBinding(final ChapterDetailFragment target, View source) {
    View view;
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is of another
    // class. The quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'mTvToast'", TextView.class);
    target.tv_chapterorder = Utils.findRequiredViewAsType(source, R.id.tv_chapterorder, "field 'tv_chapterorder'", TextView.class);
    target.mRlTopToast = Utils.findRequiredViewAsType(source, R.id.rl_top_toast, "field 'mRlTopToast'", RelativeLayout.class);
    target.mPtrFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrFrameLayout, "field 'mPtrFrameLayout'", SmartRefreshLayout.class);
    target.vIndex = Utils.findRequiredView(source, R.id.v_index, "field 'vIndex'");
    target.ivOreder2 = Utils.findRequiredViewAsType(source, R.id.iv_oreder2, "field 'ivOreder2'", ImageView.class);
    target.rlChapter = Utils.findRequiredViewAsType(source, R.id.rl_chapter, "field 'rlChapter'", RelativeLayout.class);
    // The row is both stored and clickable, so it is fetched untyped first and then cast. The same
    // reference then receives the listener.
    view =Utils.findRequiredView(source, R.id.rl_chapterorder, "field 'rl_chapterorder' and method 'OrderList'");
    target.rl_chapterorder = Utils.castView(view, R.id.rl_chapterorder, "field 'rl_chapterorder'", RelativeLayout.class);
    rlChapterorderView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap calls OrderList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.OrderList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterDetailFragment target = this.target;
    // target is nulled just below, so a second unbind reaches this throw instead of clearing
    // everything twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mRecyclerView = null;
    target.mTvToast = null;
    target.tv_chapterorder = null;
    target.mRlTopToast = null;
    target.mPtrFrameLayout = null;
    target.vIndex = null;
    target.ivOreder2 = null;
    target.rlChapter = null;
    target.rl_chapterorder = null;

    // The listener captures the fragment, so removing it drops the row's link back to the
    // fragment.
    rlChapterorderView.setOnClickListener(null);
    rlChapterorderView = null;
  }
}
