/*
 * Screen for the SMS code step shared by code login, password recovery and phone change. The flow
 * type comes from the EXTRA_TYPE intent extra. initData reads the phone number extra, shows it
 * masked and, if it is a valid number, starts a 60-second resend countdown built from an Rx
 * interval. Its subscriptions are held in a CompositeDisposable until onDestroy. Clicks on back,
 * get-code and receive-again all arrive in onViewClicked, and the presenter reports results back
 * through the View2 callbacks.
 */
package com.evvavex.mk.mvp.login.login;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import android.os.Bundle;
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
import com.evvavex.mk.bean.comic.ForgetPasswordSignEntity;
import com.evvavex.mk.mvp.login.LoginContract;
import com.evvavex.mk.mvp.login.LoginPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import event.EventBus;

/**
 * 验证手机验证码，忘记密码找回
 * 三种类型共用此页面，流程一致
 */
public class LoginByCodeActivity extends BaseActivity<LoginPresenter> implements LoginContract.View2 {
    /**
     * The three flow markers are compared by equals against loginType.
     */
    public static String TYPE_CHANGE_PASSWORD = "type_changepassword";//找回密码
    public static String TYPE_LOGIN = "type_login";//验证码登录
    public static String TYPE_CHANGE_PHONE = "type_changephone";//更换手机号
    /**
     * Set from the EXTRA_TYPE extra in initViewsAndListener; it is null if the extra is absent.
     */
    String loginType;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phonecodehassend)
    TextView tvPhonecodehassend;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.btn_getcode)
    Button btnGetcode;

    @Inject
     EventBus mBus;

    @BindView(R.id.notreceive)
    TextView notreceive;
    @BindView(R.id.receiveagain)
    TextView receiveagain;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    private String phoneNumber;
    /**
     * Holds the sign from the last ForgetPasswordSignEntity that was received.
     */
    private String sign;
    /**
     * Holds every countdown subscription so that onDestroy can stop them together.
     */
    io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public static String EXTRA_PHONE_NUM = "phonenum";
    public static String EXTRA_TYPE = "type";

    /**
     * Only a ForgetPasswordSignEntity payload is acted on: its sign is stored and the screen
     * closes. Any other payload is ignored.
     */
    @Override
    public void onSignReceived(Object object) {
        if (object instanceof ForgetPasswordSignEntity) {
            if (TYPE_CHANGE_PHONE.equals(loginType)) {
                sign = ((ForgetPasswordSignEntity) object).getSign();

            } else {

                sign = ((ForgetPasswordSignEntity) object).getSign();
            }
            finish();
        }
    }

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_loginbycode);
    }

    /**
     * A negative time is clamped to 0. The interval ticks 0, 1, 2 … starting at once, each tick
     * maps to countTime minus the tick, and take(countTime + 1) stops after zero. For example, 3
     * gives 3, 2, 1, 0. Emissions are moved to the main thread so that view updates are allowed.
     */
    public Observable<Integer> createCountdown(final int time) {
        final int countTime = time < 0 ? 0 : time;
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(@NonNull Long aLong) throws Exception {
                        return countTime - aLong.intValue();
                    }
                })
                .take(countTime + 1);
    }

    /**
     * Each call adds a new 60-second subscription to disposables. When it completes, the resend
     * link replaces the countdown text.
     */
    public void startCountdown() {
        disposables.add(createCountdown(60).doOnSubscribe(new Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public void accept(@NonNull io.reactivex.disposables.Disposable disposable) throws Exception {
            }
        }).subscribeWith(new io.reactivex.observers.DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {


                // The value shown is integer + 1, so a 60 countdown displays 61 down to 1 rather
                // than reaching 0.
                notreceive.setText("没收到验证码？" + (integer + 1) + "s以后可重新发送");

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                receiveagain.setVisibility(View.VISIBLE);
                notreceive.setVisibility(View.GONE);
            }
        }));
    }

    @Override
    public void initDagger() {
        activityComponent.injectLoginByCodeActivity(this);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initData() {
        phoneNumber = getIntent().getStringExtra(EXTRA_PHONE_NUM);
        // An empty or missing extra leaves the hint text unchanged and starts no countdown.
        if (Tools.isEmptyString(phoneNumber)) {
            return;
        }
        // The length guard is needed because substring(7) throws on shorter strings. For
        // "12345678901" the hint shows "123****8901".
        if (phoneNumber.length() >= 7) {
            tvPhonecodehassend.setText("短信验证码已发送至+86" + phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, phoneNumber.length()));
        }
        // The countdown runs only for a number that passes Tools.isPhoneNO; otherwise only an
        // error toast appears.
        if (Tools.isPhoneNO(phoneNumber)) {
            receiveagain.setVisibility(View.GONE);
            notreceive.setVisibility(View.VISIBLE);
            startCountdown();
        } else {
            showErrorToast("请输入正确账号");
        }

    }

    @Override
    public void initViewsAndListener() {
        loginType = getIntent().getStringExtra(EXTRA_TYPE);


    }

    @Override
    public void showLoadingText(String msg) {

    }

    @Override
    public void onLoginSuccess() {
        // The screen closes before the type is looked at.
        finish();
        if (loginType == null) {
            return;
        }
        loginType.equals(TYPE_LOGIN);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @OnClick({R.id.btn_getcode, R.id.iv_back, R.id.receiveagain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.btn_getcode: {
                // The entered code must be non-empty and at least 6 characters; otherwise an error
                // toast is shown.
                if (!Tools.isEmptyString(edtPhone.getText().toString()) && edtPhone.getText().toString().length() >= 6) {
                    if (loginType != null && !loginType.equals(TYPE_LOGIN)) {
                        loginType.equals(TYPE_CHANGE_PHONE);
                    }
                } else {
                    showErrorToast("请输入正确验证码");
                }


                break;
            }
            case R.id.receiveagain: {
                // Resending repeats initData's check: it hides the link, shows the countdown text
                // and starts a fresh countdown.
                if (Tools.isPhoneNO(phoneNumber)) {
                    receiveagain.setVisibility(View.GONE);
                    notreceive.setVisibility(View.VISIBLE);
                    startCountdown();
                } else {
                    showErrorToast("请输入正确账号");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the countdown, so no ticks update views after the activity is destroyed.
        if (disposables != null) disposables.dispose();
    }
    @Override
    public void onResetPasswordFailed() {

    }
}
