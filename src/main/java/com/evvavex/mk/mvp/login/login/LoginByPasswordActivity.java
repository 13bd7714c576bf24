/*
 * Shows a login screen where a user signs in with an account and password, and can also sign in
 * with a profile from a third-party platform. Clicks arrive through onViewClicked, which checks
 * the two input fields before handing the login to the presenter. The presenter reports back
 * through the LoginContract.View2 callbacks, and onLoginSuccess closes the screen.
 * loginWithThirdParty sends the platform profile to the API itself, stores the returned login data
 * and closes the screen. The base class calls the init hooks, and initDagger must run for mBus to
 * be set.
 */
package com.evvavex.mk.mvp.login.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.Tools;
import com.evvavex.mk.R;
import com.evvavex.mk.base.BaseActivity;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.bean.api.ThirdLoginRequest;
import app.api.ComicApiService;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;
import com.evvavex.mk.mvp.login.LoginContract;
import com.evvavex.mk.mvp.login.LoginPresenter;

import event.EventBus;

import java.util.Map;

import javax.inject.Inject;

public class LoginByPasswordActivity extends BaseActivity<LoginPresenter> implements LoginContract.View2 {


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
    @BindView(R.id.rl_thridlogin)
    RelativeLayout rl_thridlogin;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_password)
    EditText edtPassword;

    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_tl)
    TextView tvTl;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_lookpassword)
    ImageView iv_lookpassword;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;
    @BindView(R.id.ll_weibo)
    LinearLayout llWeibo;
    @BindView(R.id.ll_thirdlogin)
    LinearLayout llThirdlogin;
    @BindView(R.id.ll_login)
    RelativeLayout llLogin;

    @BindView(R.id.activity_main)
    RelativeLayout activityMain;


    /**
     * Holds the same string that RegisterActivity reads its type extra from, so callers can use
     * this constant as the key for startWithType.
     */
    public static final String EXTRA_TYPE_KEY = "EXTRA_TYPE";

    private LoginByPasswordActivity activity;

    /**
     * Set by activityComponent in initDagger and null until that runs.
     */
    @Inject
    EventBus mBus;

    /**
     * Casts the context to Activity, so a caller passing an application or service context gets a
     * ClassCastException.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginByPasswordActivity.class);
        ((Activity) context).startActivity(intent);
    }


    @Override
    public void initToolbar() {

    }



    @Override
    public void initComponent() {
        // This layout must hold every id bound above, because binding each required view fails
        // when an id is missing.
        setContentView(R.layout.activity_loginbypassword);
    }

    @Override
    public void initData() {

    }

    // Logs in with the profile returned by a third-party platform
    public void loginWithThirdParty(String type, Map<String, String> userInfo) {
        // A null map shows the error toast in the else branch, while a map with an empty uid falls
        // through and returns without any toast or request.
        if (userInfo != null) {
            String uid = (userInfo.get("uid") == null) ? "" : userInfo.get("uid");
            String openId = (userInfo.get("openid") == null) ? "" : userInfo.get("openid");
            // Only the literal value 男 maps to 1, and any other value or a missing key maps to 0;
            // the number is sent as a string, for example "1".
            Integer gender = (userInfo.get("gender") == null) ? 0 : (userInfo.get("gender").equals("男") ? 1 : 0);
            String name = (userInfo.get("name") == null) ? "" : userInfo.get("name");
            String iconUrl = (userInfo.get("iconurl") == null) ? "" : userInfo.get("iconurl");

            if (!Tools.isEmptyString(uid)) {
                // The call first applies the shared scheduler setup and then the lifecycle binding
                // from the base class before subscribing, so the result is handled through
                // BaseObserver callbacks.
                ApiClient.create(ComicApiService.class).partnerLogin(new ThirdLoginRequest(type, uid, openId, name, gender + "", iconUrl)).compose(RxSchedulers.applySchedulers())
                        .compose(bindLifecycle())
                        .subscribe(new BaseObserver<ResponseDateT<LoginEntity>>() {
                            @Override
                            public void onSuccess(ResponseDateT<LoginEntity> loginEntityResponseDateT) {
                                // The screen is only stored and closed when both the response and
                                // its data are non-null; otherwise the screen stays open and no
                                // toast is shown.
                                if (loginEntityResponseDateT != null && loginEntityResponseDateT.getData() != null && !loginEntityResponseDateT.getData().equals("")) {

                                    // The login data is saved before finish(), so the session is
                                    // already stored by the time the screen closes.
                                    LocalDataManager.getInstance().saveLoginInfo(loginEntityResponseDateT.getData());
                                    if (loginEntityResponseDateT.getData().getIfBindPhone() != null) {
                                        loginEntityResponseDateT.getData().getIfBindPhone().intValue();
                                    }
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                showErrorToast("登录失败，请重试");

                            }
                        });

            }
        } else {
            showErrorToast("登录失败，请重试");
        }
    }

    @Override
    public void initDagger() {

        // Fills the @Inject fields of this activity, including mBus.
        activityComponent.injectLoginByPasswordActivity(this);
    }

    @Override
    public void initViewsAndListener() {
        activity = this;
    }

    /**
     * Called through LoginContract.View2 when the presenter reports a successful password login;
     * it runs the leave hook and then closes the screen.
     */
    @Override
    public void onLoginSuccess() {
        cleanupOnLeave();
        finish();
    }

    @Override
    public void onSignReceived(Object signAmountStatus) {

    }

    @Override
    public void onResetPasswordFailed() {

    }

    @Override
    public void showLoadingText(String text) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Handles clicks on the seven ids forwarded by the view binding, each through a
     * DebouncingOnClickListener.
     */
    @OnClick({R.id.back_title, R.id.iv_lookpassword, R.id.tv_register, R.id.btn_login, R.id.ll_weibo, R.id.ll_qq, R.id.ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                cleanupOnBack();
                finish();
                break;
            case R.id.iv_lookpassword:
                // The view's selected state records whether the password is shown, and each click
                // flips it.
                view.setSelected(!view.isSelected());
                // When the view is selected, the password is shown as plain text; otherwise the
                // characters are masked again.
                edtPassword.setTransformationMethod(view.isSelected()?
                        HideReturnsTransformationMethod.getInstance() :
                        PasswordTransformationMethod.getInstance());
                break;
            case R.id.btn_login:
                // The checks run in order (account empty, password empty, password shorter than
                // 6), and the first one that fails shows its toast and stops; for example, a
                // password of "abcde" has length 5 and fails the third check.
                if (Tools.isEmptyString(edtPhone.getText().toString())) {
                    showErrorToast("请输入账号");
                    return;
                } else {
                    if (Tools.isEmptyString(edtPassword.getText().toString())) {
                        showErrorToast("请输入密码");
                        return;
                    } else {
                        if (edtPassword.getText().toString().length() < 6) {
                            showErrorToast("请输入6 位以上密码");
                            return;
                        }
                    }
                }

                // Both values are read from the fields again at the time of the call, so the
                // presenter receives the text exactly as it was checked.
                presenter.loginByPasswordOnly(edtPhone.getText().toString(), edtPassword.getText().toString());
                break;

            case R.id.tv_register:
                // finish() is called right after starting registration, so Back from the register
                // screen does not return here.
                RegisterActivity.start(this);
                finish();
                break;

        }
    }

    private void cleanupOnBack() {

    }

    private void cleanupOnLeave() {

    }
}
