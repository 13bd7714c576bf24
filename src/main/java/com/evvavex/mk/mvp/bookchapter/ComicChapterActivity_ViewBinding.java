/*
 * Connects a ComicChapterActivity to its reader layout. The constructor finds each required view
 * by id, stores it in the activity's fields, and attaches debounced click listeners to twelve
 * views. Eleven of those listeners call onClickView with the tapped view, and one calls
 * onViewClicked. unbind clears the activity's fields and then detaches every listener. Build a
 * binding after the content view exists, and unbind it at most once.
 */
package com.evvavex.mk.mvp.bookchapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solritec.common.client.widget.custom.ReaderMenuLayout;
import com.evvavex.mk.R;

/**
 * target doubles as the bound flag: it is non-null from construction until the first unbind.
 */
public class ComicChapterActivity_ViewBinding implements Unbinder {
  private ComicChapterActivity target;

  /**
   * These twelve fields keep each clickable view so unbind can remove its listener. Four of them
   * (tvDetailpage, ivSharetop, ivLockClose and ivNeterrorAg) have no matching field on the
   * activity, so these references are the only way to reach those views.
   */
  private View ivBackView;

  private View rlCommentView;

  private View rlCollectView;

  private View rlDetailView;

  private View rlSettingView;

  private View rlAcChapterView;

  private View ivBackColorView;

  private View ivAdPiaoView;

  private View tvDetailpageView;

  private View ivSharetopView;

  private View ivLockCloseView;

  private View ivNeterrorAgView;

  @UiThread
  public ComicChapterActivity_ViewBinding(ComicChapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree holds every id listed below. One missing id aborts the
   * constructor partway, leaving only some fields set.
   */
  @UiThread
  public ComicChapterActivity_ViewBinding(final ComicChapterActivity target, View source) {
    View view;
    this.target = target;

    // A required lookup throws if its id is absent or belongs to a view of another class, and
    // names the quoted field in the message.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_chapters, "field 'mRecycleView'", RecyclerView.class);
    // A view that is both stored and clickable is fetched untyped, cast for the field, then saved
    // for unbind. The local variable view is reused the same way for each clickable view.
    view =Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debounced listener ignores a tap that comes while an earlier debounced tap is still
    // pending, which stops a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        // Passing v lets the single onClickView handler tell which of its eleven sources was
        // tapped.
        target.onClickView(v);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.ivRewardComment = Utils.findRequiredViewAsType(source, R.id.iv_reward_comment, "field 'ivRewardComment'", ImageView.class);
    view =Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClickView'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onClickView(v);
      }
    });
    // The id iv_topcollect fills ivCollect. Field names do not always follow their ids, so search
    // by id when renaming or removing a layout view.
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_topcollect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view =Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onClickView'");
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    rlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onClickView(v);
      }
    });
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    view =Utils.findRequiredView(source, R.id.rl_detail, "field 'rlDetail' and method 'onClickView'");
    target.rlDetail = Utils.castView(view, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    rlDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onClickView(v);
      }
    });
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view =Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClickView'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onClickView(v);
      }
    });
    target.ivChapterLeft = Utils.findRequiredViewAsType(source, R.id.iv_chapter_left, "field 'ivChapterLeft'", ImageView.class);
    target.ivChapterRight = Utils.findRequiredViewAsType(source, R.id.iv_chapter_right, "field 'ivChapterRight'", ImageView.class);
    target.tvCatalogue = Utils.findRequiredViewAsType(source, R.id.tv_catalogue, "field 'tvCatalogue'", TextView.class);
    view =Utils.findRequiredView(source, R.id.rl_ac_chapter, "field 'rlAcChapter' and method 'onClickView'");
    target.rlAcChapter = Utils.castView(view, R.id.rl_ac_chapter, "field 'rlAcChapter'", RelativeLayout.class);
    rlAcChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onClickView(v);
      }
    });
    target.mSeekbar_Light = Utils.findRequiredViewAsType(source, R.id.sb_light_seekbar, "field 'mSeekbar_Light'", SeekBar.class);
    target.rlChapterLightBottom = Utils.findRequiredViewAsType(source, R.id.rl_chapter_light_bottom, "field 'rlChapterLightBottom'", RelativeLayout.class);
    // rl_menu must be a ReaderMenuLayout or a subclass of it, or the type check fails here.
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'menuLayout'", ReaderMenuLayout.class);
    target.tvToptitle = Utils.findRequiredViewAsType(source, R.id.tv_toptitle, "field 'tvToptitle'", TextView.class);
    target.tvTopgengxin = Utils.findRequiredViewAsType(source, R.id.tv_topgengxin, "field 'tvTopgengxin'", TextView.class);
    target.ivOreder2 = Utils.findRequiredViewAsType(source, R.id.iv_oreder2, "field 'ivOreder2'", ImageView.class);
    target.tvChapterorder = Utils.findRequiredViewAsType(source, R.id.tv_chapterorder, "field 'tvChapterorder'", TextView.class);
    // rl_chapterorder is bound here without a click handler, unlike
    // ChapterDetailFragment_ViewBinding, where the same id triggers OrderList.
    target.rlChapterorder = Utils.findRequiredViewAsType(source, R.id.rl_chapterorder, "field 'rlChapterorder'", RelativeLayout.class);
    target.rlChapter = Utils.findRequiredViewAsType(source, R.id.rl_chapter, "field 'rlChapter'", RelativeLayout.class);
    // swipe_target is the id that ChapterDetailFragment_ViewBinding binds as mRecyclerView. Here
    // it fills chapterRecycleView, separate from mRecycleView above.
    target.chapterRecycleView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'chapterRecycleView'", RecyclerView.class);
    target.rlChapterBottom = Utils.findRequiredViewAsType(source, R.id.rl_chapter_bottom, "field 'rlChapterBottom'", RelativeLayout.class);
    view =Utils.findRequiredView(source, R.id.iv_back_color, "field 'ivBackColor' and method 'onClickView'");
    target.ivBackColor = Utils.castView(view, R.id.iv_back_color, "field 'ivBackColor'", ImageView.class);
    ivBackColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onClickView(v);
      }
    });
    // From here to rlAdPiao, views are only stored. None of them gets a listener, so they have no
    // saved reference and unbind only nulls their fields.
    target.tvLoadingTitle = Utils.findRequiredViewAsType(source, R.id.tv_loading_title, "field 'tvLoadingTitle'", TextView.class);
    target.tvDownloaded = Utils.findRequiredViewAsType(source, R.id.tv_downloaded, "field 'tvDownloaded'", TextView.class);
    target.rlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'rlActionbar'", RelativeLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoading'", ImageView.class);
    target.mLoadingText = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mLoadingText'", TextView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.mRLloading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRLloading'", RelativeLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_unlockchapter, "field 'frameLayout'", FrameLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rlRootNonet = Utils.findRequiredViewAsType(source, R.id.rl_root_nonet, "field 'rlRootNonet'", RelativeLayout.class);
    target.rlRootPiao = Utils.findRequiredViewAsType(source, R.id.rl_root_piao, "field 'rlRootPiao'", RelativeLayout.class);
    target.rlAdPiao = Utils.findRequiredViewAsType(source, R.id.rl_ad_piao, "field 'rlAdPiao'", RelativeLayout.class);
    // ivAdPiao is the last view that is both stored and clickable. After it, the remaining views
    // are bound for clicks only.
    view =Utils.findRequiredView(source, R.id.iv_ad_piao, "field 'ivAdPiao' and method 'onClickView'");
    target.ivAdPiao = Utils.castView(view, R.id.iv_ad_piao, "field 'ivAdPiao'", ImageView.class);
    ivAdPiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onClickView(v);
      }
    });
    // With no field to fill, these views are looked up without a type. The quoted text names only
    // the handler, and it appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_detailpage, "method 'onClickView'");
    tvDetailpageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sharetop, "method 'onClickView'");
    ivSharetopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lock_close, "method 'onClickView'");
    ivLockCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onClickView(v);
      }
    });
    // This is the only listener that calls onViewClicked, and it passes no view, so that handler
    // cannot tell what triggered it.
    view = Utils.findRequiredView(source, R.id.iv_neterror_ag, "method 'onViewClicked'");
    ivNeterrorAgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComicChapterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // The binding drops the activity before clearing anything, so a throw later in this method
    // still leaves it marked as unbound.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind. Activity code that
    // touches these fields afterwards sees null.
    target.mRecycleView = null;
    target.ivBack = null;
    target.ivMore = null;
    target.mTitle = null;
    target.rlTop = null;
    target.ivComment = null;
    target.ivRewardComment = null;
    target.rlComment = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.rlCollect = null;
    target.ivDetail = null;
    target.rlDetail = null;
    target.ivSetting = null;
    target.rlSetting = null;
    target.ivChapterLeft = null;
    target.ivChapterRight = null;
    target.tvCatalogue = null;
    target.rlAcChapter = null;
    target.mSeekbar_Light = null;
    target.rlChapterLightBottom = null;
    target.menuLayout = null;
    target.tvToptitle = null;
    target.tvTopgengxin = null;
    target.ivOreder2 = null;
    target.tvChapterorder = null;
    target.rlChapterorder = null;
    target.rlChapter = null;
    target.chapterRecycleView = null;
    target.rlChapterBottom = null;
    target.ivBackColor = null;
    target.tvLoadingTitle = null;
    target.tvDownloaded = null;
    target.rlActionbar = null;
    target.mLoading = null;
    target.mLoadingText = null;
    target.ivError = null;
    target.mRLloading = null;
    target.frameLayout = null;
    target.rlRoot = null;
    target.rlRootNonet = null;
    target.rlRootPiao = null;
    target.rlAdPiao = null;
    target.ivAdPiao = null;

    // Each anonymous listener captures the activity, so detaching it drops the view's link back to
    // the activity. The saved references are used because four of these views have no activity
    // field to reach them through.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
    rlDetailView.setOnClickListener(null);
    rlDetailView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlAcChapterView.setOnClickListener(null);
    rlAcChapterView = null;
    ivBackColorView.setOnClickListener(null);
    ivBackColorView = null;
    ivAdPiaoView.setOnClickListener(null);
    ivAdPiaoView = null;
    tvDetailpageView.setOnClickListener(null);
    tvDetailpageView = null;
    ivSharetopView.setOnClickListener(null);
    ivSharetopView = null;
    ivLockCloseView.setOnClickListener(null);
    ivLockCloseView = null;
    ivNeterrorAgView.setOnClickListener(null);
    ivNeterrorAgView = null;
  }
}
