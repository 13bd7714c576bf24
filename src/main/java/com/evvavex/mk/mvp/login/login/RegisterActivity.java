/*
 * Shows a registration screen that checks an account and a password in order and then hands them
 * to the shared LoginPresenter. The presenter reports back through LoginContract.View2, and
 * onLoginSuccess closes the page. The screen can be started with or without a type string, which
 * it reads in initViewsAndListener. It also provides a one-second countdown stream on the main
 * thread and a CompositeDisposable that is disposed when the activity is destroyed.
 */
package com.evvavex.mk.mvp.login.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.solritec.common.client.utils.Tools;
import com.evvavex.mk.R;
import com.evvavex.mk.base.BaseActivity;
import com.evvavex.mk.mvp.login.LoginContract;
import com.evvavex.mk.mvp.login.LoginPresenter;

import event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity<LoginPresenter> implements LoginContract.View2 {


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
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_password)
    EditText edtPassword;

    @BindView(R.id.btn_login)
    Button btnLogin;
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


    private RegisterActivity activity;
    /**
     * Stays null when the screen was opened with start() rather than startWithType().
     */
    private String extraType;

    @Inject
    EventBus mBus;

    /**
     * Casts the context to Activity, so the caller must pass an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        ((Activity) context).startActivity(intent);
    }

    public static void startWithType(Context context, String type) {
        Intent intent = new Intent(context, RegisterActivity.class);
        // The key has the same value as LoginByPasswordActivity.EXTRA_TYPE_KEY and is read back in
        // initViewsAndListener.
        intent.putExtra("EXTRA_TYPE", type);
        ((Activity) context).startActivity(intent);
    }


    @Override
    public void initToolbar() {

    }

    /**
     * Disposed in onDestroy, so any subscription added here ends together with the screen.
     */
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private void closePage() {
        finish();
    }

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_registerbypassword);
    }

    @Override
    public void initData() {

    }


    // Counts down from the given value (negative taken as 0) to 0, one step per second, on the main thread
    public Observable<Integer> startCountdown(final int startValue) {
        // For example, startValue 3 emits 3, 2, 1, 0 at 0, 1, 2 and 3 seconds, because interval
        // starts without delay; -5 becomes 0 and emits a single 0.
        int i = startValue < 0 ? 0 : startValue;
        return Observable.interval(0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(@NonNull Long aLong) throws Exception {
                        // The tick count starts at 0, so subtracting it from i counts down from i.
                        return i - aLong.intValue();
                    }
                }).take(i + 1);

    }


    @Override
    public void initDagger() {
        activityComponent.injectRegisterActivity(this);
    }

    @Override
    public void initViewsAndListener() {
        activity = this;
        // Reads the type set by startWithType; the value is null when the extra is absent.
        extraType = getIntent().getStringExtra("EXTRA_TYPE");

        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }


    @Override
    public void onLoginSuccess() {
        // Called through LoginContract.View2 when the presenter reports that registration
        // succeeded.
        closePage();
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing in onDestroy ends any remaining subscriptions once the activity is gone.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick({R.id.back_title, R.id.btn_login, R.id.iv_lookpassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.iv_lookpassword:
                // The selected state of the icon records whether the password is shown as plain
                // text.
                view.setSelected(!view.isSelected());
                edtPassword.setTransformationMethod(view.isSelected()?
                        HideReturnsTransformationMethod.getInstance() :
                        PasswordTransformationMethod.getInstance());
                break;
            case R.id.btn_login:
                // Four checks run in order and stop at the first failure: account empty, account
                // shorter than 6, password empty, password shorter than 6; for example, an account
                // of "12345" passes the first check and fails the second.
                if (Tools.isEmptyString(edtPhone.getText().toString())) {
                    showErrorToast("请输入账号");
                    return;
                }
                if (edtPhone.getText().toString().length() < 6) {
                    showErrorToast("请输入6 位以上账号");
                    return;
                }
                if (Tools.isEmptyString(edtPassword.getText().toString())) {
                    showErrorToast("请输入密码");
                    return;
                }
                if (edtPassword.getText().toString().length() < 6) {
                    showErrorToast("请输入6 位以上密码");
                    return;
                }
                // The second and fourth arguments are passed as empty strings; only the account
                // and the password come from the form.
                presenter.registerAccount(edtPhone.getText().toString(), "", edtPassword.getText().toString(), "");
                break;
        }
    }

}
