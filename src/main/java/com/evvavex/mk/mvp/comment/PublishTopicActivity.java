/*
 * Lets the user write a comment for the item whose did arrives in the launching intent, then
 * submits it through CommentPagePresenter. onViewClicked checks the text and calls submitComment.
 * The presenter answers with onCommentPublished, which either finishes the screen or shows a
 * coupon reward dialog that finishes it when closed. couponDialog is the shared state: the publish
 * callback, onKeyDown and onPause replace or dismiss it and set it to null, so only one dialog is
 * held.
 */
package com.evvavex.mk.mvp.comment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.CommentCouponDialog;
import com.evvavex.mk.R;
import com.evvavex.mk.base.BaseActivity;
import com.evvavex.mk.bean.comic.CommentListEntity;
import com.evvavex.mk.bean.comic.CouponRewardEntity;
import com.evvavex.mk.utils.AppInfoUtils;

import java.util.List;

public class PublishTopicActivity extends BaseActivity<CommentPagePresenter>
        implements CommentContract.CommentView {

    /**
     * The reward dialog currently held, or null; it is replaced on each publish that earns
     * coupons.
     */
    private CommentCouponDialog couponDialog;
    
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_user)
    TextView editUser;
    @BindView(R.id.delete_photo)
    TextView deletePhoto;
    @BindView(R.id.right_title_image)
    ImageView rightTitleImage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_feedback)
    EditText edtFeedback;
    @BindView(R.id.tv_contect)
    TextView tvContect;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * Read from the intent in initViewsAndListener; null if the activity was started without the
     * extra.
     */
    String did;

    /**
     * Stores did under the "did" key that initViewsAndListener reads back.
     */
    public static void start(Context context, String did) {
        Intent intent = new Intent(context, PublishTopicActivity.class);
        intent.putExtra("did", did);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_topicpublish);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initDagger() {
        activityComponent.injectPublishTopicActivity(this);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViewsAndListener() {
        Tools.changeStatusBarTextColor(this, true);
        title.setText(R.string.topicpublish);
        // presenter.submitComment sees the intent's did only after this assignment has run.
        did = getIntent().getStringExtra("did");
    }

    @Override
    public void showLoadingText(String loadingText) {

    }

    @Override
    public void onCommentsLoaded(List<CommentListEntity> commentListEntities) {

    }

    @Override
    public void onCommentsRefreshed(List<CommentListEntity> commentListEntities) {

    }

    @Override
    public void onCommentPublished(Object object) {
        // Shown on every publish callback, before the coupon check.
        showErrorToast("发送成功");
        if (object instanceof CouponRewardEntity) {
            CouponRewardEntity couponRewardEntity = (CouponRewardEntity) object;
            // getCoupon is null-checked before the == 1 comparison unboxes it. Example: coupon 1,
            // coupon_putnum 2 and coupon_num 5 show a dialog with 2 earned and 5 owned. Coupon 0
            // or putnum 0 finishes at once.
            if (null != couponRewardEntity
                    && null != couponRewardEntity.getCoupon()
                    && couponRewardEntity.getCoupon() == 1
                    && couponRewardEntity.getCoupon_putnum() > 0) {
                String reward = "恭喜写评论\n获得" + couponRewardEntity.getCoupon_putnum() + "张阅读券";
                String mine = "我的阅读券" + couponRewardEntity.getCoupon_num()
                        + "张";

                // Dismisses any earlier dialog so only the new one stays referenced and on screen.
                if (null != couponDialog) {
                    couponDialog.dismiss();
                    couponDialog = null;
                }

                couponDialog = new CommentCouponDialog(PublishTopicActivity.this, reward,
                        mine);
                couponDialog.setCanceledOnTouchOutside(false);
                couponDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back on the dialog finishes the activity on the first press only.
                        // Returning false keeps the dialog's own back handling.
                        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                                && event.getRepeatCount() == 0) {
                            PublishTopicActivity.this.finish();
                        }
                        return false;
                    }
                });
                couponDialog.setListener(new CommentCouponDialog.onClickListener() {
                    @Override
                    public void OnClickConfirm() {
                    }

                    @Override
                    public void OnClickCancel() {
                        couponDialog.dismiss();
                        PublishTopicActivity.this.finish();
                    }
                });
                // show is skipped if the activity is already finishing, so no window is attached
                // to a closing activity.
                if (!PublishTopicActivity.this.isFinishing()) {
                    couponDialog.show();
                }
            } else {
                finish();
            }

        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press closes any showing dialog, finishes and consumes the event. Repeats
        // and other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (null != couponDialog && couponDialog.isShowing()) {
                couponDialog.dismiss();
                couponDialog = null;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only when finishing, a still-visible dialog is dismissed so its window does not outlive
        // the activity.
        if (isFinishing()) {
            if (null != couponDialog && couponDialog.isShowing()) {
                couponDialog.dismiss();
                couponDialog = null;
            }
        }
    }

    @OnClick({R.id.back_title, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.btn_sure:
                // The length counts characters of the edit text: empty text shows one message and
                // 1 to 7 characters show another. For example, 5 characters are refused and 8
                // pass.
                if (edtFeedback.getText().length() == 0) {
                    showErrorToast("请输入发布内容");
                    return;
                } else if (edtFeedback.getText().length() < 8) {
                    showErrorToast("请输入8个字以上评论");
                    return;
                }
                // Positions match the presenter's did, vip, phone, com, name and code, so did
                // travels as vip and the text as phone, which is where submitComment reads them.
                presenter.submitComment(null, did, edtFeedback.getText().toString(),
                        Tools.getUidorNull(), Tools.getTokenorNull(), AppInfoUtils.getAppInfo(PublishTopicActivity.this));
                break;
        }
    }


}
