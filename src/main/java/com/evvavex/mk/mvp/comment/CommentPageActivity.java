/*
 * Shows a paged comment list in a pull-to-refresh list and lets a logged-in user like or post
 * comments. All list requests go through presenter.loadComments with a page number and a mode
 * string. Full loads ("default", page 1) come from initData, pull-to-refresh and a successful
 * post, and their results land in onCommentsLoaded. Load-more requests ("up", page nextPage) land
 * in onCommentsRefreshed and are appended. initData reads chapterId and userId, which
 * initViewsAndListener takes from the launch intent, so it relies on that method running first.
 */
package com.evvavex.mk.mvp.comment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.KLog;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.CommentCouponDialog;
import com.solritec.common.client.widget.KeyMapDailog;
import com.evvavex.mk.NEWSApplication;
import com.evvavex.mk.R;
import com.evvavex.mk.adapter.CommentsMuliteStateDetailAdapter;
import com.evvavex.mk.base.BaseActivity;
import com.evvavex.mk.bean.comic.ActStatus;
import com.evvavex.mk.bean.comic.CommentListEntity;
import com.evvavex.mk.bean.comic.CouponRewardEntity;
import com.evvavex.mk.bean.comic.NewsDataEntity;
import com.evvavex.mk.mvp.login.login.LoginByPasswordActivity;
import com.evvavex.mk.utils.AppInfoUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CommentPageActivity
  extends BaseActivity<CommentPagePresenter>
  implements CommentContract.CommentView
{
  /**
   * Holds the same text as the "chapterId" extra key that start(Context, String, String) writes
   * and initViewsAndListener reads.
   */
  private static final String CHAPTER_ID_KEY = "chapterId";
  private CommentPageActivity instance;

  @BindView(R.id.back_title)
  ImageView backTitle;
  @BindView(R.id.delete_photo)
  TextView deletePhoto;
  @BindView(R.id.edit_user)
  TextView editUser;
  @BindView(R.id.edt_showcomment)
  TextView edtShowcomment;
  @BindView(R.id.iv_error)
  ImageView ivError;
  @BindView(R.id.iv_loading)
  ImageView ivLoading;
  @BindView(R.id.iv_pub_top)
  ImageView ivPubTop;
  @BindView(R.id.mPtrFrameLayout)
  SmartRefreshLayout mPtrFrameLayout;
  @BindView(R.id.right_title)
  TextView rightTitle;
  @BindView(R.id.right_title_image)
  ImageView rightTitleImage;
  @BindView(R.id.rl_loading)
  RelativeLayout rlLoading;
  @BindView(R.id.rl_root_nocontent)
  RelativeLayout rlRootNocontent;
  @BindView(R.id.rl_title)
  RelativeLayout rlTitle;

  @BindView(R.id.swipe_target)
  RecyclerView swipeTarget;
  @BindView(R.id.title)
  TextView title;

  @BindView(R.id.toolbar_common)
  RelativeLayout toolbarCommon;
  @BindView(R.id.tv_loading)
  TextView tvLoading;

  CollapsingToolbarLayout collapsingToolbar;
  CoordinatorLayout coordinatorLayout;
  @Inject
  event.EventBus mRxBus;
  private CommentsMuliteStateDetailAdapter commentAdapter;
  private List<CommentListEntity> comments;
  private CommentCouponDialog couponDialog;
  private String dialogTitle;
  private NewsDataEntity detailEntity;
   private String from;
  private LinearLayoutManager layoutManager;
  KeyMapDailog inputDialog;

  /**
   * Next page for load-more. Page 1 always comes from a full load, so this starts at 2 and is
   * reset to 2 by onCommentsLoaded. Example: after a full load it is 2; a load-more returning 20
   * items moves it to 3; an empty result leaves it at 3.
   */
  private int nextPage = 2;
  /**
   * Page for full loads; it is assigned only here, so every full load asks for page 1.
   */
  private int pageIndex = 1;
  private String sourceType;
  private String userId;
  private String chapterId;

  /**
   * Pull-to-refresh reloads page 1 and replaces the list; pull-up fetches nextPage and appends.
   */
  private void initRefreshListeners()
  {
    mPtrFrameLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener()
    {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        CommentPageActivity.this.loadComments();
      }
    });

    mPtrFrameLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener()
    {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout)
      {
        CommentPageActivity.this.loadMoreComments();
      }
    });
  }

  /**
   * The extra keys "detailEntity", "UserId" and "from" must match the ones initViewsAndListener
   * reads. The entity travels as a Serializable extra.
   */
  public static void startWithDetailEntity(Context context, String userId, NewsDataEntity entity, String from)
  {
    Intent intent = new Intent(context, CommentPageActivity.class);
    intent.putExtra("detailEntity", entity);
    intent.putExtra("UserId", userId);
    intent.putExtra("from", from);
    context.startActivity(intent);
  }

  /**
   * Casts context to Activity, so a non-Activity context throws ClassCastException here.
   */
  public static void start(Context context, String userId)
  {
    Intent intent = new Intent(context, CommentPageActivity.class);
    intent.putExtra("UserId", userId);
    ((Activity)context).startActivity(intent);
  }

  public static void start(Context context, String chapterId, String userId)
  {
    Intent intent = new Intent(context, CommentPageActivity.class);
    intent.putExtra("chapterId", chapterId);
    intent.putExtra("UserId", userId);
    context.startActivity(intent);
  }

  @Override
  public void initComponent()
  {
    setContentView(R.layout.activity_comment);

  }

  /**
   * Also ends any running refresh or load-more animation. The null check covers a call that
   * arrives after the views are unbound.
   */
  @Override
  public void hideLoading()
  {
    super.hideLoading();
    if (mPtrFrameLayout != null)
    {
      mPtrFrameLayout.finishRefresh();
      mPtrFrameLayout.finishLoadMore();
    }
  }

  /**
   * Handles a full (page 1) result. On an empty or null list it shows the no-content view and
   * leaves the adapter's earlier rows in place; otherwise it replaces all rows.
   */
  @Override
  public void onCommentsLoaded(List<CommentListEntity> commentListEntities) {
    nextPage = 2;
    if (commentListEntities == null || commentListEntities.size() == 0) {
    mPtrFrameLayout.finishRefresh();
    rlRootNocontent.setVisibility(View.VISIBLE);
    return;
}
    rlRootNocontent.setVisibility(View.GONE);
    commentAdapter.setNewData(commentListEntities);
    mPtrFrameLayout.finishRefresh();
  }

  /**
   * Handles an appended page. On empty or null it shows a toast and keeps nextPage, so the next
   * pull-up asks for the same page again.
   */
  @Override
  public void onCommentsRefreshed(List<CommentListEntity> commentListEntityList) {
    if (commentListEntityList == null || commentListEntityList.size() == 0)
    {
      showErrorToast("没有更多数据");
      mPtrFrameLayout.finishLoadMore();
      return;
    }
    nextPage += 1;

    commentAdapter.addData(commentListEntityList);
    mPtrFrameLayout.finishLoadMore();
  }

  public void loadMoreComments() {
    // Page size is "20". The uid is joined to an empty string, so a null uid is sent as the text
    // "null".
    presenter.loadComments(chapterId, userId, Tools.getDeviceId(this), "" + Tools.getUidorNull(), "" + nextPage, "20", "up");
  }


  public void loadComments()
  {
    presenter.loadComments(chapterId, userId, Tools.getDeviceId(this), "" + Tools.getUidorNull(), "" + pageIndex, "20", "default");
  }

  @Override
  public void initDagger()
  {
    activityComponent.injectCommentPageActivity(this);
  }

  @Override
  public void initData() {
    title.setText("评论");
    // Same request as loadComments: page pageIndex in "default" mode, whose result goes to
    // onCommentsLoaded.
    presenter.loadComments(chapterId, userId, Tools.getDeviceId(this), "" + Tools.getUidorNull(), "" + pageIndex, "20", "default");
  }

  @Override
  public void initViewsAndListener()
  {
    Tools.changeStatusBarTextColor(this, true);
    tvLoading.setText("还没有评论，快留下你的精彩评论哦");

    // Each extra may be absent; a missing one leaves the field null, and the null chapterId or
    // userId is then passed on to the presenter.
    userId = getIntent().getStringExtra("UserId");
    from = getIntent().getStringExtra("from");
    chapterId = getIntent().getStringExtra("chapterId");
    detailEntity = (NewsDataEntity)getIntent().getSerializableExtra("detailEntity");
    sourceType = "1";
    comments = new ArrayList<>();
    layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    // The adapter is built over the empty comments list; later data arrives through setNewData and
    // addData.
    commentAdapter = new CommentsMuliteStateDetailAdapter(comments, this);
    commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
    {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
      {
        CommentListEntity entity = (CommentListEntity)adapter.getItem(position);
        switch (view.getId())
        {
          case R.id.iv_good:
            KLog.e("iv_good");
            if (LocalDataManager.getInstance().isLogin())
            {
              // The like count view is looked up among the clicked icon's siblings. Its text must
              // parse as an int, or parseInt throws NumberFormatException.
              TextView zanNumView = (TextView)((ViewGroup)view.getParent()).findViewById(R.id.tv_zan_num);
              // The selected state marks a comment already liked by this user. The count and the
              // item's has_like are updated locally before the presenter call, with the comment id
              // sent as a string.
              if (!view.isSelected())
              {
                if (zanNumView != null)
                {
                  int i = Integer.parseInt(zanNumView.getText().toString());
                  zanNumView.setText("" + (i + 1));
                }
                view.setSelected(true);
                CommentListEntity item = (CommentListEntity)adapter.getItem(position);
                item.setHas_like(1);
                presenter.deleteComment(Tools.getUidorNull(), Tools.getTokenorNull(),""+ entity.getId());
              } else {
                showErrorToast("已经赞过了");
              }
            } else {
              Intent intent = new Intent(CommentPageActivity.this, LoginByPasswordActivity.class);
              startActivity(intent);
            }
            break;
          // Tapping the nickname, the row or the comment text all open the comment detail page for
          // that entity.
          case R.id.tv_nick:
          case R.id.ll_root:
          case R.id.tv_commentinfo:
            KLog.e("tv_commentinfo");
            CommentDetailPageActivity.startWithEntity(CommentPageActivity.this, "", entity);
            break;

        }
      }
    });
    swipeTarget.setLayoutManager(layoutManager);
    swipeTarget.setAdapter(commentAdapter);
    initRefreshListeners();
    // 设置事件
    swipeTarget
            .addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
              @Override
              public void onChildViewAttachedToWindow(View view) {

              }

              @Override
              public void onChildViewDetachedFromWindow(View view) {

              }
            });
    // Picks the prompt text and icon from the "act_key" ActStatus in the application store:
    // comment flag 1 gives the reward prompt, anything else the plain one. With no store or key,
    // the layout's own text and icon stay.
    if (NEWSApplication.getInstance().getStore() != null && NEWSApplication.getInstance().getStore().get("act_key") != null) {
      ActStatus actStatus = (ActStatus) NEWSApplication.getInstance().getStore().get("act_key");
      if (actStatus != null && actStatus.getComment() != null && actStatus.getComment() == 1) {
        if (edtShowcomment != null) {
          edtShowcomment.setText("写评论送阅读券免费看全场…");
        }
        if (ivPubTop != null) {
          ivPubTop.setImageResource(R.mipmap.icon_read_comment01);
        }
      } else {
        if (edtShowcomment != null) {
          edtShowcomment.setText("写评论");
        }
        if (ivPubTop != null) {
          ivPubTop.setImageResource(R.mipmap.icon_edit_red);
        }
      }
    }
  }

  @Override
  public void initToolbar() {
  }

  @Override
  public void onCommentPublished(Object o) {
    // A coupon dialog appears only when coupon equals 1 and coupon_putnum is above 0. Any other
    // payload skips the dialog but still bumps the count and reloads.
    if (o instanceof CouponRewardEntity) {
      CouponRewardEntity couponRewardEntity = (CouponRewardEntity) o;
      if (couponRewardEntity != null && couponRewardEntity.getCoupon() != null
              && couponRewardEntity.getCoupon() > 0 && couponRewardEntity.getCoupon() == 1
              && couponRewardEntity.getCoupon_putnum() > 0) {
        String message = "恭喜写评论" + "\n获得" + couponRewardEntity.getCoupon_putnum() + "张阅读券";
        String sellNum = "我的阅读券" +couponRewardEntity.getCoupon_num() +"张";
        // Dismisses any earlier coupon dialog so two are never stacked.
        if (couponDialog != null) {
          couponDialog.dismiss();
          couponDialog = null;
        }
        couponDialog = new CommentCouponDialog(this, message, sellNum);
        couponDialog.setCanceledOnTouchOutside(false);
        couponDialog.setListener(new CommentCouponDialog.onClickListener() {
          @Override
          public void OnClickCancel() {
            couponDialog.dismiss();
          }
          @Override
          public void OnClickConfirm() {

          }
        });
        // Showing a dialog on a finishing activity can fail with a bad window token, so it is
        // shown only while the activity is alive.
        if (!isFinishing()) {
          couponDialog.show();
        }

      }
    }
    // Keeps the passed-in entity's comment count in step with the new comment. The list is then
    // refetched from page 1.
    if (detailEntity != null)
      detailEntity.setNum_comment(detailEntity.getNum_comment() + 1);

    presenter.loadComments(chapterId, userId, Tools.getDeviceId(this), "" + Tools.getUidorNull(), "" + pageIndex, "20", "default");
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    instance = this;
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is KEYCODE_BACK. Only the first, non-repeated press finishes; held-key repeats
    // fall through to the default handling.
    if ((keyCode == 4) && (event.getRepeatCount() == 0)) {
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onPause() {
    super.onPause();

    // Stops refresh and load-more animations so they are not left running while paused.
    if (mPtrFrameLayout != null)
    {
      mPtrFrameLayout.finishLoadMore();
      mPtrFrameLayout.finishRefresh();
    }
    // When leaving for good, a still-visible coupon dialog is dismissed so its window is not
    // leaked.
    if(isFinishing()){
      if(couponDialog!=null&&couponDialog.isShowing()){
        couponDialog.dismiss();
        couponDialog = null;
      }
    }
  }

  @Override
  protected void onResume()
  {
    super.onResume();
  }

  @OnClick(R.id.back_title)
  public void onViewClicked() {
    finish();
  }


  @OnClick({R.id.back_title, R.id.rl_comment_b})
  public void onViewClicked(View view)
  {
    switch (view.getId())
    {
      default:
        break;
      case R.id.back_title:
        finish();
        break;
      case R.id.rl_comment_b:
        // Posting needs a login; otherwise the login screen opens instead.
        if (LocalDataManager.getInstance().isLogin())
        {
          dialogTitle = "输入评论";

          inputDialog = new KeyMapDailog(dialogTitle, new KeyMapDailog.SendBackListener()
          {
            @Override
            public void sendBack(String content)
            {
              inputDialog.hideProgressdialog();
              // Text under 8 characters is rejected and the dialog stays open. Example: "good" (4)
              // shows the toast, while "good story" (10) passes. A null content skips this check.
              if (content != null && content.length() < 8) {
                showErrorToast("请输入8位数以上评论");
                return;
              }
              inputDialog.dismiss();
              // The uid comes from the stored login info, so this path depends on isLogin having
              // been true when the dialog opened.
              presenter.submitComment(chapterId, userId, content, "" + LocalDataManager.getInstance().getLoginInfo().getUid(), Tools.getTokenorNull(), AppInfoUtils.getAppInfo(CommentPageActivity.this));
            }
          });
          // Without a fragment manager the dialog cannot be shown, so the click ends here.
          if (getSupportFragmentManager() == null)
            break;
          inputDialog.show(getSupportFragmentManager(), "dialog");
          break;
        }

        startActivity(new Intent(this, LoginByPasswordActivity.class));
    }
  }

  /**
   * Loading text is not shown on this screen.
   */
  @Override
  public void showLoadingText(String s) {

  }
}
