/*
 * Shows the weekly daily check-in screen. It loads the week's sign-in days from the presenter,
 * fills a grid with them, and then asks the presenter to sign in for today without any tap.
 * Presenter callbacks drive three overlays: the full loading panel, a smaller sign-in overlay, and
 * a no-network panel whose retry button either reloads the list or re-sends only the sign-in,
 * depending on errorState. signedCount comes from the list response. It picks today's reward entry
 * and later limits how many days handleSignResult marks as signed, so the list must load before a
 * sign-in result is handled.
 */
package com.evvavex.mk.mvp.signed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.MyRecycleview;
import com.solritec.common.client.widget.SignedDialog;
import com.evvavex.mk.R;
import com.evvavex.mk.adapter.SignedAdapter;
import com.evvavex.mk.base.BaseActivity;
import com.evvavex.mk.bean.comic.SignEntity;
import com.evvavex.mk.bean.comic.SignListEntity;
import com.evvavex.mk.bean.comic.SignNumEntity;
import com.evvavex.mk.mvp.decoration.SpacesItemForNoHeadDecoration;
import com.evvavex.mk.utils.AppInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class SignedActivity extends BaseActivity<SignedPresenterImpl> implements SignedContract.SignedView {
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.toolbar_common)
    RelativeLayout toolbarCommon;
    @BindView(R.id.tv_sign_title)
    TextView tvSignTitle;
    @BindView(R.id.tv_sign_tip)
    TextView tvSignTip;
    @BindView(R.id.rv_sign)
    MyRecycleview rvSign;
    @BindView(R.id.tv_sign_rule_tips)
    TextView tvSignRuleTips;
    @BindView(R.id.tv_sign_rules)
    TextView tvSignRules;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.tv_loading)
    TextView mLoadingText;
    @BindView(R.id.iv_loading)
    ImageView mLoading;
    @BindView(R.id.iv_neterror_ag)
    Button ivNeterrorAg;
    @BindView(R.id.rl_root_nonet)
    RelativeLayout rlRootNonet;
    @BindView(R.id.rl_sign_loading)
    RelativeLayout rlSignLoading;
    private SignedAdapter adapter;
    /**
     * Backing list of day entries, shared with the adapter. List responses are appended to it, and
     * handleSignResult flips ifsign flags on it in place before notifying the adapter.
     */
    private List<SignNumEntity> signDays;
    /**
     * Kept so hideLoadingPanel can stop the frame animation that showLoading started.
     */
    private AnimationDrawable loadingAnimation;
    private SignedDialog.onClickListener dialogListener;
    private SignedDialog signDialog;
    private Integer errorState = 0; // =1表示加载失败，=2表示重签失败
    /**
     * Days already signed this week, as reported by the list response. It is used as the index of
     * today's reward entry and is incremented as handleSignResult marks days.
     */
    private Integer signedCount;
    /**
     * Reward type and amount of the entry at index signedCount. Both are captured before the
     * sign-in request so the result dialog can describe them: 1 means reading coupons, 2 means
     * ad-free days.
     */
    private Integer rewardType;
    private Integer rewardNum;

    /**
     * Launches the screen from any activity; it takes no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SignedActivity.class));
    }

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_signed);
    }

    @Override
    public void initDagger() {
        this.activityComponent.injectSignedActivity(this);
    }

    @Override
    public void initToolbar() {
        initToolbarHeight();
    }

    @Override
    public void initViewsAndListener() {
        // Created before initRecycler, which hands this same list to the adapter.
        signDays = new ArrayList<>();
        rightTitle.setText("每日签到");
        // The loading panel stays up until hideLoadingPanel runs on a list response or a list
        // error.
        showLoading();
        initRecycler();
    }

    /**
     * Only hides the sign overlay and no-net panel when online; the main loading panel is left for
     * hideLoadingPanel to close once the list responds.
     */
    void refreshNetworkView() {
        // Offline: both loading overlays are hidden, so only the no-network panel and its retry
        // button show.
        if (!Tools.isConnected(this)) {
            if (rlLoading != null) {
                rlLoading.setVisibility(View.GONE);
            }
            if (rlSignLoading != null) {
                rlSignLoading.setVisibility(View.GONE);
            }
            if (rlRootNonet != null) {
                rlRootNonet.setVisibility(View.VISIBLE);
            }
        } else {
            if (rlSignLoading != null) {
                rlSignLoading.setVisibility(View.GONE);
            }
            if (rlRootNonet != null) {
                rlRootNonet.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {
        refreshNetworkView();
        if (!Tools.isConnected(this)) {
            // State 1 makes the retry button call initData again rather than re-send the sign-in.
            errorState = 1;
            showErrorToast("网络加载失败");
            return;
        }
        // The result arrives in onSignListLoaded or onSignListError.
        this.presenter.loadSignList(Tools.getDeviceId(this), AppInfoUtils.getAppInfo(this));
    }

    @Override
    public void onSignStatus(ResponseDateT<SignEntity> signResult) {
        // The sign-in reply has arrived, so the small overlay is no longer needed whatever the
        // outcome.
        setSignLoadingVisibility(View.GONE);
        if (signResult == null || signResult.getData() == null) {
            // State 2 makes the retry button re-send only the sign-in, not reload the list.
            setNoNetState(View.VISIBLE, 2);
            return;
        }
        setNoNetState(View.GONE, 0);
        if (signResult.getData().getStatus() == 2) { // 签到成功
            handleSignResult(signResult.getData());
        } else {
            // Any status other than 2 is reported as already signed today.
            showErrorToast("今天已经签到");
        }
    }

    /**
     * 处理签到成功结果
     */
    private void handleSignResult(SignEntity data) {
        // Without loaded days there is nothing to mark and no reward to show.
        if (signDays == null || signDays.size() <= 0) {
            return;
        }
        if (tvSignTitle != null) {
            tvSignTitle.setText("本周累计签到" + data.getSigndaynum() + "天");
        }
        // Marks unsigned days in list order until signedCount reaches the server's count or the
        // list size. Example: signedCount is 3, the server count is 4 and days 0-2 are signed. Day
        // 3 flips to 1, signedCount becomes 4 and later days stay unsigned.
        for (int i = 0; i < signDays.size(); i++) {
            if (signedCount < signDays.size() && signedCount < data.getSigndaynum()) {
                if (signDays.get(i).getIfsign() == 0) {
                    signDays.get(i).setIfsign(1);
                    signedCount = signedCount + 1;
                }
            }
        }
        // The adapter holds the same list, so a refresh shows the flipped flags.
        adapter.notifyDataSetChanged();
        String tip = "";
        // The wording depends on the type captured in onSignListLoaded. Any type other than 1 or 2
        // leaves tip empty, so no dialog is shown.
        if (rewardType == 1) {
            tip = "获得阅读券+" + rewardNum;
        } else if (rewardType == 2) {
            tip = "获得免广告特权" + rewardNum + "天";
        }
        if (!Tools.isEmptyString(tip)) {
            showResultDialog(rewardType, tip);
        }
    }

    @Override
    public void onSignListLoaded(ResponseDateT<SignListEntity> response) {
        // Hidden before any check, so the spinner never outlives the response, good or bad.
        hideLoadingPanel();
        // A missing code, or a response that Tools.isNetSuccess rejects, counts as a load failure
        // that is retried through initData.
        if (response == null || response.getCode() == null || !Tools.isNetSuccess(response)) {
            setNoNetState(View.VISIBLE, 1);
            return;
        }
        if (response.getData() != null && response.getData().getSigndaynum() != null) {
            // Stored before the list is checked, because it indexes today's reward below.
            signedCount = response.getData().getSigndaynum();
            if (tvSignTitle != null) {
                tvSignTitle.setText("本周累计签到" + response.getData().getSigndaynum() + "天");
            }
        }
        if (response.getData() != null && response.getData().getTitle() != null) {
            if (tvSignRuleTips != null) {
                tvSignRuleTips.setText(response.getData().getTitle());
            }
        }
        if (response.getData() != null && response.getData().getContent() != null) {
            if (tvSignRules != null) {
                tvSignRules.setText(response.getData().getContent());
            }
        }
        // Having no days to show is treated like a failed load.
        if (response.getData() == null || response.getData().getList() == null || response.getData().getList().size() <= 0) {
            setNoNetState(View.VISIBLE, 1);
            return;
        }
        setNoNetState(View.GONE, 0);
        // Appended to the shared list, then handed to the adapter.
        signDays.addAll(response.getData().getList());
        adapter.setNewData(signDays);
        // The sign-in overlay covers the wait for the sign-in only on networks that Tools does not
        // rate as fast.
        if (Tools.isFastMobileNetwork(this)) {
            setSignLoadingVisibility(View.GONE);
        } else {
            setSignLoadingVisibility(View.VISIBLE);
        }
        // signedCount days are done, so the entry at that index is today's. Example: with 3 days
        // signed in a 7-day list, entry 3 (the fourth day) gives the reward and the sign-in is
        // sent. With 7 of 7 signed, only a toast is shown and no request is made.
        if (signedCount != null && signedCount < response.getData().getList().size()) {
            rewardType = response.getData().getList().get(signedCount).getType();
            rewardNum = response.getData().getList().get(signedCount).getNum();
            presenter.loadSignStatus(Tools.getDeviceId(this), AppInfoUtils.getAppInfo(this));
        } else if (signedCount != null) {
            showErrorToast("本周已全部签到");
        }
    }

    @Override
    public void onSignListError() {
        // A list failure clears both overlays and offers a full reload (state 1).
        hideLoadingPanel();
        setSignLoadingVisibility(View.GONE);
        setNoNetState(View.VISIBLE, 1);
    }

    @Override
    public void onNetworkError() {
        // The sign-in request failed, so a retry should re-send only the sign-in.
        setSignLoadingVisibility(View.GONE);
        setNoNetState(View.VISIBLE, 2);
    }

    @Override
    public void showLoadingText(String text) {

    }

    public void showLoading() {
        if (rlLoading != null) {
            rlLoading.setVisibility(View.VISIBLE);
        }
        if (mLoadingText != null) {
            mLoadingText.setText("正在加载,请稍后...");
        }
        if (mLoading != null) {
            mLoading.setImageResource(R.drawable.header_animator);
            // The cast assumes header_animator is a frame animation drawable. The reference is
            // kept for hideLoadingPanel.
            loadingAnimation = (AnimationDrawable) mLoading.getDrawable();
            loadingAnimation.start();
        }
    }

    private void hideLoadingPanel() {
        if (rlLoading != null) {
            rlLoading.setVisibility(View.GONE);
        }
        // Stops the animation only if it is running, so repeated calls do no harm.
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
    }

    private void initRecycler() {
        // The adapter shares signDays, so later changes to that list need only a notify.
        adapter = new SignedAdapter(signDays, this);
        int space1 = Tools.dip2px(this, 20);
        int space2 = Tools.dip2px(this, 8);
        rvSign.addItemDecoration(new SpacesItemForNoHeadDecoration(space1, space2));
        // Eight spans: normal items take 2 each, four per row, and the last two take 3 each.
        // Example with seven items: row one holds items 0-3, and row two holds item 4 (2 spans)
        // plus items 5 and 6 (3 + 3), filling all 8.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 8);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int pos) {
                // Read on each lookup, so the rule follows the current item count.
                int mCount = adapter.getItemCount();
                //底部两个
                return (pos == mCount - 1 || pos == mCount - 2) ? 3 : 2;
            }
        });
        rvSign.setLayoutManager(gridLayoutManager);
        rvSign.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Records which retry the no-network button performs (0 means none) together with the panel's
     * visibility. Callers that pass GONE also pass 0.
     */
    private void setNoNetState(int visibility, int errorState) {
        this.errorState = errorState;
        if (this.rlRootNonet != null) {
            this.rlRootNonet.setVisibility(visibility);
        }
    }

    private void setSignLoadingVisibility(int visibility) {
        if (rlSignLoading != null) {
            rlSignLoading.setVisibility(visibility);
        }
    }

    /*** 初始化toolbar高度*/
    private void initToolbarHeight() {
        int statusHeight = Tools.getStatusHeight(this);
        // Assumes the toolbar sits in a ConstraintLayout; any other parent's params would fail
        // this cast.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) toolbarCommon.getLayoutParams();
        // Pads the toolbar down by the status bar height and grows it by the same amount, so its
        // content keeps its height below the status bar. When no height is reported, 40dp is used
        // instead. Example: a 24px status bar on a 56px toolbar gives 80px with 24px of top
        // padding.
        if (statusHeight > 0) {
            toolbarCommon.setPadding(0, statusHeight, 0, 0);
            params.height = params.height + statusHeight;
            toolbarCommon.setLayoutParams(params);
        } else {
            toolbarCommon.setPadding(0, Tools.dip2px(this, 40), 0, 0);
            params.height = params.height + Tools.dip2px(this, 40);
            toolbarCommon.setLayoutParams(params);
        }
    }

    private void showResultDialog(int type, String rewardStr) {
        try {
            // Cancel dismisses the current dialog; confirm does nothing.
            dialogListener = new SignedDialog.onClickListener() {
                @Override
                public void OnClickCancel() {
                    signDialog.dismiss();
                }

                @Override
                public void OnClickConfirm() {

                }
            };
            // Dismisses a dialog still showing from an earlier result, so two never stack.
            if (signDialog != null && signDialog.isShowing()) {
                signDialog.dismiss();
                signDialog = null;
            }
            signDialog = new SignedDialog.Builder(this)
                    .setContent(rewardStr)
                    .setType(type)
                    .setOnClickListener(dialogListener).build();
            // Only the cancel button closes it.
            signDialog.setCanceledOnTouchOutside(false);
            // A dialog shown on a finishing activity cannot attach its window, so showing is
            // skipped then.
            if (!this.isFinishing()) {
                signDialog.showDialog();
            }
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.back_title, R.id.iv_neterror_ag})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_title: // 左上角返回键
                finish();
                break;
            case R.id.iv_neterror_ag: // 重新
                // errorState chooses the retry: 1 reloads everything through initData, and 2
                // re-sends only the sign-in. With 0 the button does nothing.
                if (errorState == 1) {
                    initData();
                } else if (errorState == 2) {
                    presenter.loadSignStatus(Tools.getDeviceId(this), AppInfoUtils.getAppInfo(this));
                }
                break;
        }
    }
}
