/*
 * Shows the account page: the login header, avatar, coupon balance, sign-in and logout cards, and
 * the night-mode and push switches. Each time the fragment becomes visible while resumed,
 * refreshLoginState reads LocalDataManager and draws either the logged-in or the guest layout.
 * When logged in, it also asks MePresenter for user info, which returns through showUserInfo.
 * Coupon and sign-in card visibility follows an ActStatus stored under "act_key" in the
 * application store. Taps on each clickable view go to onViewClicked, and the view fields are
 * filled by MeFragment_ViewBinding and set to null again by its unbind.
 */
package com.evvavex.mk.mvp.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import event.EventBus;

import com.solritec.common.client.bean.UpdateInfoEntity;
import com.solritec.common.client.data.Constant;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.ImageLoaderUtil;
import com.solritec.common.client.utils.Tools;
import com.solritec.common.client.widget.cirimage.IdentityImageView;
import com.evvavex.mk.NEWSApplication;
import com.evvavex.mk.R;
import com.evvavex.mk.base.BaseFragment;
import com.evvavex.mk.bean.comic.ActStatus;
import com.evvavex.mk.bean.comic.UserInfoEntity;
import com.evvavex.mk.mvp.editpage.EditActivity;
import com.evvavex.mk.mvp.feedback.FeedBackActivity;
import com.evvavex.mk.mvp.login.login.LoginByPasswordActivity;
import com.evvavex.mk.mvp.signed.SignedActivity;
import com.evvavex.mk.mvp.vip.VipActivity;
import com.evvavex.mk.mvp.webdetail.CampaignActivity;

import javax.inject.Inject;

/**
 * desc: 我的,主页面
 */

public class MeFragment extends BaseFragment<MePresenter> implements MeContract.View2 {

    @BindView(R.id.iv_usericon)
    IdentityImageView ivUsericon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.rl_tologin)
    RelativeLayout rlTologin;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_vip_line)
    TextView tvVipLine;
    @BindView(R.id.tv_vip_info)
    TextView tvVipInfo;
    @BindView(R.id.btn_vip_me)
    Button btnVipMe;
    @BindView(R.id.rl_meals_time)
    RelativeLayout rlMealsTime;
    @BindView(R.id.iv_corner)
    ImageView ivCorner;
    @BindView(R.id.iv_merecharge)
    ImageView ivMerecharge;
    @BindView(R.id.rl_mylikecardflag)
    RelativeLayout rlMylikecardflag;
    @BindView(R.id.iv_merecright)
    ImageView ivMerecright;
    @BindView(R.id.iv_goldicon)
    ImageView ivGoldicon;
    @BindView(R.id.iv_moneynum)
    TextView ivMoneynum;
    @BindView(R.id.rl_mylikecard_balance)
    RelativeLayout rlMylikecardBalance;
    @BindView(R.id.rl_mylikecard)
    RelativeLayout rlMylikecard;
    @BindView(R.id.cv_recharge)
    CardView cvRecharge;
    @BindView(R.id.iv_mycoupon)
    ImageView ivMycoupon;
    @BindView(R.id.rl_mycoupon_flag)
    RelativeLayout rlMycouponFlag;
    @BindView(R.id.iv_merright)
    ImageView ivMerright;
    @BindView(R.id.iv_couponicon)
    ImageView ivCouponicon;
    @BindView(R.id.iv_couponnum)
    TextView ivCouponnum;
    @BindView(R.id.rl_mycoupon_balance)
    RelativeLayout rlMycouponBalance;
    @BindView(R.id.rl_mycoupon)
    RelativeLayout rlMycoupon;
    @BindView(R.id.cv_mycoupon)
    CardView cvMycoupon;
    @BindView(R.id.cb_nightmode)
    CheckBox cbNightmode;
    @BindView(R.id.cb_receive_push)
    CheckBox cbReceivePush;
    @BindView(R.id.cv_sign)
    CardView cvSign;
    @BindView(R.id.cv_logout)
    CardView cvLogout;


    /**
     * Last non-null user info delivered by showUserInfo; a null delivery leaves the previous value
     * in place.
     */
    UserInfoEntity userInfo;
    private final String className = getClass().getSimpleName();
    private static final String TAG = "MeFragment";
    /**
     * Set by MeFragment_MembersInjector.injectRxBus during the injection started in initDagger.
     */
    @Inject
    EventBus rxBus;

    /**
     * Used by logout: removes the stored third-platform login record, but only when a non-empty
     * value is present.
     */
    private void clearThirdPlatformLogin() {
        if (!Tools.isEmptyString(LocalDataManager.getInstance().getThirdPlatForm())) {
            LocalDataManager.getInstance().getThirdPlatForm();
            LocalDataManager.getInstance().clearThirdPlatForm();
        }
    }

    /**
     * The flag is saved first, so the stored value already matches the box by the time the host
     * activity is asked to update its night mode.
     */
    private void onNightModeChanged(CompoundButton buttonView, boolean isChecked) {
        LocalDataManager.getInstance().setNightModel(isChecked);
        getBaseActivity().updateNightMode();
    }

    /**
     * Only persists the push preference; nothing else reacts to the change here.
     */
    private static void onReceivePushChanged(CompoundButton buttonView, boolean isChecked) {
        LocalDataManager.getInstance().setReceivePush(isChecked);
    }


    public static MeFragment newInstance() {
        return new MeFragment();
    }

    /**
     * This injection is what sets presenter and rxBus, and refreshLoginState relies on presenter
     * being set when it calls fetchUserInfo.
     */
    @Override
    public void initDagger() {
        fragmentComponent.injectMeFragment(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initData() {
        getArguments();
    }

    @Override
    public void initViewsAndListener() {
        // Each box is restored before its listener is attached, because setChecked notifies an
        // attached listener when the state changes; in the other order, restoring a stored true
        // would call updateNightMode during setup.
        cbNightmode.setChecked(LocalDataManager.getInstance().getNightModel());
        cbNightmode.setOnCheckedChangeListener((buttonView, isChecked) -> onNightModeChanged(buttonView, isChecked));
        cbReceivePush.setChecked(LocalDataManager.getInstance().getReceivePush());
        cbReceivePush.setOnCheckedChangeListener((buttonView, isChecked) -> onReceivePushChanged(buttonView, isChecked));
    }


    /**
     * Acts only when isVisible is true and an activity is attached. When logged in, the user-info
     * request is fired and the header is drawn at once from local login info, with the coupon
     * count filled in later by showUserInfo. When logged out, the guest header is drawn. The sign
     * card is updated in both cases.
     */
    public void refreshLoginState(boolean isVisible, boolean isRefresh) {
        if (isVisible) {
            if (getActivity() == null || className == null) {
                return;
            }
            if (LocalDataManager.getInstance().isLogin()) {
                presenter.fetchUserInfo();
                updateLoggedInUi();
            } else {
                showLoggedOutUi();
            }

            updateSignVisibility();
        } else {
            getActivity();
        }
    }

    /**
     * A blank nickname shows a prompt placeholder instead. The coupon card is shown only when the
     * stored ActStatus has coupon equal to 1 (for 0 it is GONE); with no store, no "act_key" entry
     * or a null coupon, its visibility is left as it was. The avatar loads only when an icon value
     * exists.
     */
    private void updateLoggedInUi() {
        if (tvUsername != null) {
            if (TextUtils.isEmpty(LocalDataManager.getInstance().getLoginInfo().getNick())) {
                tvUsername.setText("请设置昵称");
            } else {
                String username = LocalDataManager.getInstance().getLoginInfo().getNick();
                tvUsername.setText(username);
            }
        }

        if (NEWSApplication.getInstance().getStore() != null && NEWSApplication.getInstance().getStore().get("act_key") != null) {
            ActStatus act = (ActStatus) NEWSApplication.getInstance().getStore().get("act_key");
            if (act != null && act.getCoupon() != null && cvMycoupon != null) {
                cvMycoupon.setVisibility((act.getCoupon() == 1) ? View.VISIBLE : View.GONE);
            }
        }
        if (ivUsericon != null && LocalDataManager.getInstance().getLoginInfo() != null && LocalDataManager.getInstance().getLoginInfo().getIcon() != null) {
            ImageLoaderUtil.LoadImage(getActivity(), LocalDataManager.getInstance().getLoginInfo().getIcon(), ivUsericon.getBigCircleImageView());
        }
        // isLogin is read again, so the logout card follows the state at this moment.
        if (LocalDataManager.getInstance().isLogin()) {
            cvLogout.setVisibility(View.VISIBLE);
        } else {
            cvLogout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the header to the guest look: login-or-register text, the launcher icon, and the
     * coupon and logout cards hidden. Logout calls this directly, so the page changes without
     * waiting for a visibility refresh.
     */
    private void showLoggedOutUi() {
        if (tvUsername != null) {
            tvUsername.setText(getString(R.string.login_or_register));
        }
        if (ivUsericon != null) {
            ivUsericon.getBigCircleImageView().setImageResource(R.mipmap.ic_lanucher);
        }
        if (cvMycoupon != null) {
            cvMycoupon.setVisibility(View.GONE);
        }
        cvLogout.setVisibility(View.GONE);
    }

    /**
     * Same lookup as the coupon card: sign equal to 1 shows the sign card and any other value
     * hides it, while a missing store entry or a null sign leaves it unchanged.
     */
    private void updateSignVisibility() {
        if (NEWSApplication.getInstance().getStore() != null
                && NEWSApplication.getInstance().getStore().get("act_key") != null) {
            ActStatus act = (ActStatus) NEWSApplication.getInstance().getStore().get("act_key");
            if (act != null && act.getSign() != null && cvSign != null) {
                cvSign.setVisibility((act.getSign() == 1) ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Refreshing only while resumed means a visibility callback that arrives when the fragment is
     * not resumed neither starts a request nor touches views.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isResumed()) {
            refreshLoginState(true, true);
        }
    }


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        refreshLoginState(false, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showLoadingText(String loadingText) {
    }

    /**
     * A null body is ignored and the last shown count stays. Otherwise the balance row is shown
     * with the count; appending an empty string turns the value into text, whereas a bare int
     * would select setText(int), which looks up a string resource.
     */
    @Override
    public void showUserInfo(UserInfoEntity info) {
        if (info == null)
            return;

        userInfo = info;
        rlMycouponBalance.setVisibility(View.VISIBLE);
        ivCouponnum.setText(userInfo.getCoupon_num() + "");
    }


    @Override
    public void showUpdateInfo(UpdateInfoEntity updateInfoEntity) {

    }

    /**
     * One handler serves every clickable card. The recharge, download and coupon cases are empty,
     * because no screen serves them, so those clicks have no effect.
     */
    @OnClick({R.id.cv_recharge, R.id.iv_usericon, R.id.rl_tologin, R.id.cv_mydownload, R.id.cv_mycoupon, R.id.cv_feedback, R.id.cv_sign, R.id.cv_logout, R.id.cv_secret, R.id.btn_vip_me})
    public void onViewClicked(View view) {
        // Dispatch is by the clicked view's id; the binding routes each id in the @OnClick list to
        // this method.
        switch (view.getId()) {
            case R.id.cv_recharge:
                break;
            case R.id.cv_mydownload:
                break;
            case R.id.cv_mycoupon:
                break;
            case R.id.iv_usericon:
                // EditActivity reads the login info unchecked, so a guest is sent to log in first.
                if (LocalDataManager.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), EditActivity.class));
                } else {
                    LoginByPasswordActivity.start(getActivity());
                }
                break;
            // Always opens the password login screen, whether or not someone is logged in.
            case R.id.rl_tologin:
                LoginByPasswordActivity.start(getActivity());
                break;
            case R.id.btn_vip_me:
                VipActivity.start(getActivity());
                break;
            case R.id.cv_feedback:
                FeedBackActivity.start(getActivity());
                break;
            case R.id.cv_secret:
                CampaignActivity.start(getContext(), Constant.SECRUTURL);
                break;
            case R.id.cv_sign:
                SignedActivity.start(getActivity());
                break;
            // Logout order: third-platform record, then stored login info, then an immediate
            // redraw of the guest header.
            case R.id.cv_logout:
                clearThirdPlatformLogin();
                LocalDataManager.getInstance().clearLoginInfo();
                showLoggedOutUi();
                break;
            default:
                break;
        }

    }


}
