/*
 * Shows one comment and its replies: the main comment sits in a list header above a paged reply
 * list, with pull-to-refresh, load-more, likes and a reply dialog. initViewsAndListener reads the
 * comment entity and user id from the intent, builds the adapter and header, sets the comment-box
 * wording and wires the refresh listeners. initData, refreshReplies and onCommentPublished ask the
 * presenter for the first page with mode "default", and loadMoreReplies asks for nextPage with
 * mode "up". The ReplyView callbacks then update the list: onRepliesRefreshed replaces the rows
 * and resets nextPage, and onRepliesLoaded appends rows and advances it. initData, refreshReplies
 * and loadMoreReplies send nothing while entity is null.
 */
package com.evvavex.mk.mvp.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.CommentCouponDialog;
import com.solritec.common.client.widget.KeyMapDailog;
import com.solritec.common.client.widget.cirimage.IdentityImageView;
import com.evvavex.mk.NEWSApplication;
import com.evvavex.mk.R;
import com.evvavex.mk.adapter.CommentsMuliteStateDetailAdapter;
import com.evvavex.mk.base.BaseActivity;
import com.evvavex.mk.bean.comic.ActStatus;
import com.evvavex.mk.bean.comic.CommentListEntity;
import com.evvavex.mk.bean.comic.CommentReplyDetailEntity;
import com.evvavex.mk.bean.comic.CouponRewardEntity;
import com.evvavex.mk.mvp.login.login.LoginByPasswordActivity;
import com.evvavex.mk.utils.AppInfoUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import event.EventBus;

/**
 * Implements ReplyView, so the presenter delivers reply pages and publish results to the on...
 * callbacks below.
 */
public class CommentDetailPageActivity extends BaseActivity<CommentDetailPresenter> implements ReplyContract.ReplyView {

    /**
     * Intent extra keys written by start and startWithEntity and read back in
     * initViewsAndListener; both sides must use the same constants.
     */
    private static final String              USERID      = "UserId";
    private static final String              DETAILENYITY = "detailEntity";
    private              CommentDetailPageActivity self;
    @BindView(R.id.back_title)
    ImageView            backTitle;
    @BindView(R.id.right_title)
    TextView             rightTitle;
    @BindView(R.id.title)
    TextView             title;
    @BindView(R.id.edit_user)
    TextView             editUser;
    @BindView(R.id.delete_photo)
    TextView             deletePhoto;
    @BindView(R.id.right_title_image)
    ImageView            rightTitleImage;
    @BindView(R.id.rl_title)
    RelativeLayout       rlTitle;
    @BindView(R.id.toolbar_common)
    RelativeLayout       toolbarCommon;
    CollapsingToolbarLayout collapsingToolbar;
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.mPtrFrameLayout)
    SmartRefreshLayout mPtrFrameLayout;
    private LinearLayoutManager    layoutManager;
    @BindView(R.id.iv_pub_top)
    ImageView      ivPubTop;
    @BindView(R.id.edt_showcomment)
    TextView       edtShowcomment;
    @BindView(R.id.iv_error)
    ImageView      ivError;
    @BindView(R.id.tv_loading)
    TextView       tvLoading;
    @BindView(R.id.iv_loading)
    ImageView      ivLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_root_nocontent)
    RelativeLayout rlRootNocontent;
    @Inject
    EventBus       mRxBus;
    private        String                    dialogTitle;
    KeyMapDailog              inputDialog;
    private List<CommentListEntity> commentList;
    private CommentsMuliteStateDetailAdapter commentAdapter;
    /**
     * Sent as a string on every reply request; pageIndex is never changed here, so refresh and
     * post-publish reloads ask for the first page, and load-more for nextPage.
     */
    private String        pageSize     = "20";
    private int           pageIndex    = 1;
    private String        userId;
    /**
     * The comment whose replies are shown. Its did, id and did2 go into the requests, and it stays
     * null when the screen is opened through start.
     */
    private CommentListEntity entity;
    /**
     * Inflated once in initHeaderView and placed in the adapter as its list header.
     */
    private View              headerView;
    ImageView  commentIcon;
    TextView   commentCountText;
    TextView   zanCountText;
    ImageView  goodIcon;
    IdentityImageView headIcon;
    TextView   contentText;
    TextView   nickName;
    TextView   timeText;
    TextView   deleteText;
    TextView   allCommentText;
    /**
     * Starts at 2, goes up by one for each non-empty load-more result and is reset to 2 on
     * refresh; load-more asks for this page.
     */
    private int        nextPage     = 2;
    LinearLayout    containerLayout;
    private CommentCouponDialog couponDialog;



    /**
     * Must run after commentAdapter exists, since the header is added to it. The header-count
     * check keeps a second call from stacking a duplicate header.
     */
    private void initHeaderView() {
        headerView      = View.inflate(this, R.layout.head_comment_withall, null);
        headIcon        = headerView.findViewById(R.id.iv_headicon);
        nickName        = headerView.findViewById(R.id.tv_nick);
        commentCountText = headerView.findViewById(R.id.tv_comment_num);
        commentIcon     = headerView.findViewById(R.id.iv_commment);
        goodIcon        = headerView.findViewById(R.id.iv_good);
        zanCountText     = headerView.findViewById(R.id.tv_zan_num);
        timeText        = headerView.findViewById(R.id.tv_time);
        contentText     = headerView.findViewById(R.id.tv_commentinfo);
        deleteText      = headerView.findViewById(R.id.tv_delete);
        allCommentText   = headerView.findViewById(R.id.tv_commentall);

        // Toggles the like state of the main comment
        goodIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not logged in opens the login screen and changes nothing. Otherwise the icon's
                // selected state picks the direction: unselected means like, so the count goes up
                // by one (for example "5" becomes "6"), the icon is selected, entity gets has_like
                // 1 and presenter.deleteComment receives uid, token and comment id. Selected runs
                // the reverse and calls presenter.prepare.
                if (LocalDataManager.getInstance().isLogin()) {
                    if (!v.isSelected()) {
                        if (zanCountText != null) {
                            // parseInt needs the text to be a plain number; showCommentInfo writes
                            // like_count here, and any other text throws NumberFormatException.
                            zanCountText.setText("" + (Integer.parseInt(zanCountText.getText().toString()) + 1));
                        }
                        v.setSelected(true);
                        // entity must be non-null here. It is null when the screen was opened
                        // through start.
                        entity.setHas_like(1);
                        presenter.deleteComment(Tools.getUidorNull(), Tools.getTokenorNull(), "" + entity.getId());
                    } else {
                        if (zanCountText != null) {
                            zanCountText.setText("" + (Integer.parseInt(zanCountText.getText().toString()) - 1));
                        }
                        v.setSelected(false);
                        entity.setHas_like(0);
                        presenter.prepare(Tools.getUidorNull(), Tools.getTokenorNull(), "" + entity.getId());
                    }
                } else {
                    Intent intent = new Intent(CommentDetailPageActivity.this, LoginByPasswordActivity.class);
                    startActivity(intent);
                }

            }
        });
        if (commentAdapter.getHeaderLayoutCount() < 1) {
            commentAdapter.addHeaderView(headerView);
        }
    }

    /**
     * Pull-down reloads the first page and pull-up asks for nextPage; both do nothing while entity
     * is null.
     */
    private  void initRefreshListeners() {

        mPtrFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshReplies();

            }
        });
        mPtrFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreReplies();
            }
        });
    }

    /**
     * Casts context to Activity, so a non-Activity context throws ClassCastException; this path
     * passes no entity, so no replies load and no reply is sent.
     */
    public static void start(Context context, String userId) {
        Intent starter = new Intent(context, CommentDetailPageActivity.class);
        starter.putExtra(USERID, userId);
        ((Activity) context).startActivity(starter);
    }

    /**
     * Carries the comment, so this is the entry point that lets replies load and be sent. The
     * entity is read back in initViewsAndListener with getSerializableExtra.
     */
    public static void startWithEntity(Context context, String userId, CommentListEntity commentListEntity) {
        Intent starter = new Intent(context, CommentDetailPageActivity.class);
        starter.putExtra(DETAILENYITY, commentListEntity);
        starter.putExtra(USERID, userId);
        context.startActivity(starter);
    }

    /**
     * Fills the header from the comment in a refresh result, and a null comment leaves the header
     * as it was. reply_count feeds both the all-comments label and the comment count. has_like 1
     * selects the like icon, so the next click on it takes the unlike branch.
     */
    private void showCommentInfo(CommentListEntity datas) {
        if (datas != null) {
            ImageLoaderUtil.LoadImage(this, datas.getUhead(), headIcon.getBigCircleImageView());
            goodIcon.setSelected(datas.getHas_like() == 1 ? true : false);
            nickName.setText(datas.getUname());
            allCommentText.setText("全部评论：" + datas.getReply_count() + "条");
            zanCountText.setText(datas.getLike_count() + "");
            commentCountText.setText("" + datas.getReply_count());
            contentText.setText(datas.getContent());
        }
    }

    /**
     * Load-more result. An empty or missing list shows a toast and leaves nextPage unchanged, so
     * the next pull-up asks for the same page again.
     */
    @Override
    public void onRepliesLoaded(CommentReplyDetailEntity data) {
        List<CommentListEntity> list = data.getList();
        if (list == null || list.size() == 0) {
            showErrorToast("没有更多数据");
            mPtrFrameLayout.finishLoadMore();
            return;
        }
        // Advances only after a non-empty page, for example from 2 to 3 once page 2 has arrived.
        nextPage++;
        commentAdapter.addData(list);
        mPtrFrameLayout.finishLoadMore();

    }

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_comment);
    }

    @Override
    public void showLoadingText(String showLoadingText) {

    }

    /**
     * Stops both the refresh and the load-more indicator, whichever is running; the null check
     * covers a bound view that is not set.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishLoadMore();
            mPtrFrameLayout.finishRefresh();
        }

    }

    public void loadMoreReplies() {
        if (entity != null) {
            presenter.loadReplies("" + entity.getDid(), "" + entity.getId(), Tools.getDeviceId(this), "" + Tools.getUidorNull(),
                    "" + nextPage, pageSize, "up");
        }
    }

    @Override
    public void initDagger() {
        activityComponent.injectCommentDetailPageActivity(this);
    }

    /**
     * First-page load with mode "default", the same request refreshReplies sends.
     */
    @Override
    public void initData() {
        if (entity != null) {
            presenter.loadReplies("" + entity.getDid(), "" + entity.getId(), Tools.getDeviceId(this), "" + Tools.getUidorNull(),
                    "" + pageIndex, pageSize, "default");
        }
    }

    @Override
    public void initViewsAndListener() {
        Tools.changeStatusBarTextColor(this, true);
        title.setText("评论详情");

        userId = getIntent().getStringExtra(USERID);
        entity = (CommentListEntity) getIntent().getSerializableExtra(DETAILENYITY);
        commentSort = "1";


        // Text for the no-content view that onRepliesRefreshed shows when a refresh returns no
        // replies.
        tvLoading.setText("还没有回复内容");
        commentList = new ArrayList<CommentListEntity>();
        layoutManager = new LinearLayoutManager(CommentDetailPageActivity.this, LinearLayoutManager.VERTICAL, false);
        commentAdapter = new CommentsMuliteStateDetailAdapter(commentList, this);
        // Only the like icon on a reply row is handled. The count text is looked up in the icon's
        // parent, so tv_zan_num must share that parent in the item layout. A reply can only be
        // liked: tapping an already selected icon shows a toast and changes nothing.
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommentListEntity commentListEntity = (CommentListEntity) adapter.getItem(position);
                int id = view.getId();
                switch (id) {
                    case R.id.iv_good:
                        if (LocalDataManager.getInstance().isLogin()) {

                            TextView tv = ((ViewGroup) view.getParent()).findViewById(R.id.tv_zan_num);
                            if (!view.isSelected()) {
                                if (tv != null) {
                                    tv.setText("" + (Integer.parseInt(tv.getText().toString()) + 1));
                                }
                                view.setSelected(true);
                                ((CommentListEntity) adapter.getItem(position)).setHas_like(1);
                                presenter.deleteComment(Tools.getUidorNull(), Tools.getTokenorNull(), "" + commentListEntity
                                        .getId());
                            } else {
                                showErrorToast("已经赞过了");

                            }

                        } else {
                            Intent intent = new Intent(CommentDetailPageActivity.this, LoginByPasswordActivity.class);
                            startActivity(intent);
                        }

                        break;
                    default:
                        break;

                }


            }
        });

        // The header needs commentAdapter, which is created just above; the adapter is attached to
        // the RecyclerView after that.
        initHeaderView();
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(commentAdapter);
        initRefreshListeners();
        swipeTarget.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
        // Comment-box wording comes from the app-wide store under "act_key". Comment 1 shows the
        // coupon wording and icon, and any other ActStatus shows the plain wording. With no store
        // or no entry, the layout's own text is kept.
        if (NEWSApplication.getInstance().getStore() != null && NEWSApplication.getInstance().getStore().get("act_key") != null) {
            ActStatus status = (ActStatus) NEWSApplication.getInstance().getStore().get("act_key");
            // getComment is checked for null first because the == 1 comparison unboxes it.
            if (status != null && status.getComment() != null && status.getComment() == 1) {
                if (edtShowcomment != null)
                    edtShowcomment.setText("写评论送阅读券免费看全场…");
                if (ivPubTop != null)
                    ivPubTop.setImageResource(R.mipmap.icon_read_comment01);
            } else {
                if (edtShowcomment != null)
                    edtShowcomment.setText("写评论");
                if (ivPubTop != null)
                    ivPubTop.setImageResource(R.mipmap.icon_edit_red);
            }
        }

    }

    /**
     * Pull-down reload; it always asks for page pageIndex, while paging depth is tracked in
     * nextPage.
     */
    public void refreshReplies() {
        if (entity != null) {
            presenter.loadReplies("" + entity.getDid(), "" + entity.getId(), Tools.getDeviceId(this), "" + Tools.getUidorNull(),
                    "" + pageIndex, pageSize, "default");
        }
    }

    private String commentSort;



    /**
     * Only a CouponRewardEntity with coupon 1 and a positive put count opens the reward dialog,
     * and any other result just reloads. The reply tip shows the coupons earned this time and the
     * coupon tip shows the total held.
     */
    @Override
    public void onCommentPublished(Object data) {
        if(data instanceof CouponRewardEntity){
            CouponRewardEntity  couponRewardEntity  = (CouponRewardEntity) data;
            if (couponRewardEntity != null && couponRewardEntity.getCoupon() != null && couponRewardEntity.getCoupon() == 1 && couponRewardEntity.getCoupon_putnum() > 0) {
                String replyTip = "恭喜写评论\n获得" + couponRewardEntity.getCoupon_putnum() + "张阅读券";
                String couponTip     = "我的阅读券" + couponRewardEntity.getCoupon_num() + "张";
                // Any earlier dialog is dismissed first, so a second reward replaces the first
                // instead of stacking.
                if(couponDialog!=null){
                    couponDialog.dismiss();
                    couponDialog = null;
                }
                couponDialog = new CommentCouponDialog(this, replyTip, couponTip);
                // Touching outside doesn't close it; OnClickCancel dismisses it and OnClickConfirm
                // does nothing.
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
                // Skipped while the activity is finishing, so no dialog is attached to a window
                // that is going away.
                if (!isFinishing()) {
                    couponDialog.show();
                }
            }
        }

        // Reloads the first page after every publish, whether or not a reward dialog was shown.
        presenter.loadReplies("" + entity.getDid(), "" + entity.getId(), Tools.getDeviceId(this), "" + Tools.getUidorNull(),
                "" + pageIndex, pageSize, "default");
    }

    @Override
    public void onRepliesRefreshed(CommentReplyDetailEntity data) {
        // Reset first, so a load-more after a refresh starts again at page 2.
        nextPage = 2;
        showCommentInfo(data.getComment());
        List<CommentListEntity> list = data.getList();
        // An empty list shows the no-content view and leaves the adapter's rows as they were. A
        // non-empty list replaces all rows and hides that view.
        if (list == null || list.size() == 0) {
            mPtrFrameLayout.finishRefresh();
            rlRootNocontent.setVisibility(View.VISIBLE);

            return;
        }
        commentAdapter.setNewData(list);
        mPtrFrameLayout.finishRefresh();
        rlRootNocontent.setVisibility(View.GONE);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
    }

    @Override
    public void initToolbar() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press finishes; repeats from a held key fall through to
        // super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both indicators are stopped on pause so neither keeps running while the screen is in the
        // background.
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.finishLoadMore();
            mPtrFrameLayout.finishRefresh();
        }


    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * back_title is bound to both onViewClicked overloads. The binding calls this one and then the
     * View one, which also calls finish.
     */
    @OnClick(R.id.back_title)
    public void onViewClicked() {
        finish();
    }


    @OnClick({R.id.back_title, R.id.edt_showcomment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.edt_showcomment:

                // Not logged in opens the login screen instead of the dialog.
                if (LocalDataManager.getInstance().isLogin()) {
                    dialogTitle = "输入评论";
                    inputDialog = new KeyMapDailog(dialogTitle, new KeyMapDailog.SendBackListener() {

                        @Override
                        public void sendBack(String str) {
                            inputDialog.hideProgressdialog();
                            // A null string passes this check. Text under 8 characters, for
                            // example 5, shows a toast and keeps the dialog open, while 8 or more
                            // goes on to send.
                            if (str != null && str.length() < 8) {
                                showErrorToast("请输入8位数以上评论");
                                return;
                            }
                            inputDialog.dismiss();
                            // Like the other reply requests, this is skipped while entity is null;
                            // the login info is used without a null check, so it must be set by
                            // the time the dialog sends.
                            if (entity == null) {
                                return;
                            }
                            // Sends did2, did and id of the main comment with the text, the uid
                            // from the login info, the token and the app info.
                            presenter.submitReply("" + entity.getDid2(), "" + entity.getDid(), entity.getId() + "",
                                    str,
                                    "" + LocalDataManager.getInstance().getLoginInfo().getUid(), Tools.getTokenorNull(), AppInfoUtils.getAppInfo(CommentDetailPageActivity.this));

                        }

                    });
                    // The dialog is shown through the support fragment manager under the tag
                    // "dialog".
                    if (getSupportFragmentManager() != null) {
                        inputDialog.show(getSupportFragmentManager(), "dialog");
                    }
                } else {
                    Intent intent = new Intent(this, LoginByPasswordActivity.class);
                    startActivity(intent);
                }

                break;
            default:
                break;

        }
    }

    /**
     * Runs ButterKnife binding for this holder with viewRoot as the source of views.
     */
    static class BindingHolder {
        BindingHolder(final View viewRoot) {
            ButterKnife.bind(this, viewRoot);

        }
    }
}
