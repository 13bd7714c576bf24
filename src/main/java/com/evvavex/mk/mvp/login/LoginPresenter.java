/*
 * Sends account requests for the login screens: register, SMS codes, code checks, setting or
 * resetting a password and password login. Each method first stores the view from getView() in a
 * field, then builds a request. Passwords are first hashed with Tools.StringMD5. The request is
 * sent through ApiClient's ComicApiService, passed through the shared scheduler transformer and
 * the view's lifecycle transformer, and subscribed with a BaseObserver. The callbacks check
 * Tools.isNetSuccess and then either call a view callback, sometimes after saving the login data,
 * or show the server message or the exception text.
 */
package com.evvavex.mk.mvp.login;

import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.utils.KLog;
import com.solritec.common.client.utils.Tools;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.AccountRegRequest;
import com.evvavex.mk.bean.api.LoginPassRequest;
import com.evvavex.mk.bean.api.ResetPassRequest;
import com.evvavex.mk.bean.api.SmsCodeSendRequest;
import com.evvavex.mk.bean.comic.ForgetPasswordSignEntity;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;
import com.evvavex.mk.utils.Constants;

import app.api.ComicApiService;

import javax.inject.Inject;

/**
 * 登录Presenter，作为View与Model交互的中间纽带
 */

public class LoginPresenter extends BasePresenter<LoginContract.View2> implements LoginContract.Presenter {
    private static final String TAG = "LoginPresenter";
    /**
     * Shared by every request. The callbacks read this field when they run, not a value captured
     * at subscribe time, so a later call that reassigns it changes which view earlier pending
     * callbacks use.
     */
    private LoginContract.View2 view;

    @Inject
    public LoginPresenter() {
    }

    @Override
    public void registerAccount(String phone, String validateCode, String newPassword, String fmobileorig) {
        view = getView();
        // Only the MD5 hash of the password is sent; the plain text never goes into the request.
        String pwd = Tools.StringMD5(newPassword);


        // The same pipeline recurs in each method: create the service, build the call, apply
        // RxSchedulers.applySchedulers(), then the view's bindLifecycle() transformer, then
        // subscribe.
        ApiClient.create(ComicApiService.class)
                .registerAccount(new AccountRegRequest(phone, pwd))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<LoginEntity>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        view.showErrorToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseDateT<LoginEntity> loginEntityResponseDateT) {
                        // Login info is saved before onLoginSuccess, so anything the view does on
                        // success can already read the stored login.
                        if (Tools.isNetSuccess(loginEntityResponseDateT)) {
                            LocalDataManager.getInstance().saveLoginInfo(loginEntityResponseDateT.getData());
                            view.onLoginSuccess();
                        } else {
                            view.showErrorToast(loginEntityResponseDateT.getMsg());
                        }
                    }
                });
    }

    @Override
    public void sendSmsCode(String phone, String id) {
        view = getView();
        // The current time is taken in whole seconds as a decimal string, for example 12345678 ms
        // becomes "12345". It is sent and also signed.
        String tiem = System.currentTimeMillis() / 1000 + "";
        // The signature is the MD5 of phone, then time string, then Constants.SALT, joined in that
        // order. Changing the order or the time unit changes the hash.
        String sign = Tools.StringMD5(phone + tiem + Constants.SALT);

        ApiClient.create(ComicApiService.class)
                .sendSmsCode(new SmsCodeSendRequest(phone, tiem, sign))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onFailure(Throwable e) {
                        view.showErrorToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseDateT date) {
                        KLog.e("onSuccess");

                        if (Tools.isNetSuccess(date)) {
                            // A fixed confirmation text is shown through the same toast method
                            // that is used for errors.
                            view.showErrorToast("短信已发送");
                        } else {
                            view.showErrorToast(date.getMsg());
                        }

                    }
                });
    }

    @Override
    public void sendForgetPasswordCode(String phone, String id) {
        view = getView();
        // The third constructor slot, which sendSmsCode fills with the signature, carries the id
        // argument here, and the time slot is null.
        ApiClient.create(ComicApiService.class).getPasswordCode(new SmsCodeSendRequest(phone, null, id))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<ForgetPasswordSignEntity>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        view.showErrorToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseDateT<ForgetPasswordSignEntity> responseDateT) {
                        if (Tools.isNetSuccess(responseDateT)) {
                            // Only the unwrapped ForgetPasswordSignEntity is passed on, which is
                            // the type LoginByCodeActivity's onSignReceived acts on.
                            view.onSignReceived(responseDateT.getData());
                        } else {
                            view.showErrorToast(responseDateT.getMsg());
                        }
                    }
                });
    }

    @Override
    public void checkSmsCode(String phone, String code) {
        // This is the one method that checks attachment first. If no view is attached, nothing is
        // sent and no callback runs.
        if (!isViewAttached()) {
            return;
        }

        view = getView();
        // The code argument fills the third request slot, as the id does in
        // sendForgetPasswordCode.
        ApiClient.create(ComicApiService.class)
                .bindPhone(new SmsCodeSendRequest(phone, null, code))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<LoginEntity>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        KLog.e("lqp00","e======"+e.toString());


                        // Failures go to showLoadingText rather than the error toast; in
                        // LoginByCodeActivity that method has an empty body.
                        view.showLoadingText(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseDateT<LoginEntity> responseDateT) {
                        // The whole ResponseDateT is forwarded without an isNetSuccess check.
                        // LoginByCodeActivity's instanceof test does not match it, so that screen
                        // takes no action.
                        view.onSignReceived(responseDateT);
                    }
                });
    }

    @Override
    public void sendRegisterSmsCode(String phone, String validateCode, String newPassword) {
        // Builds the same time-stamped, salted signature request as sendSmsCode.
        view = getView();
        String tiem = System.currentTimeMillis() / 1000 + "";
        String sign = Tools.StringMD5(phone + tiem + Constants.SALT);

        ApiClient.create(ComicApiService.class)
                .sendSmsCode(new SmsCodeSendRequest(phone, tiem, sign))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onFailure(Throwable e) {
                        view.showErrorToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseDateT date) {
                        KLog.e("onSuccess");

                        if (Tools.isNetSuccess(date)) {
                            view.showErrorToast("短信已发送");
                        } else {
                            view.showErrorToast(date.getMsg());
                        }

                    }
                });
    }

    @Override
    public void loginWithPassword(String userId, String code, String newPassword) {
        view = getView();
        String pwd = Tools.StringMD5(newPassword);
        // The request takes the user id, the hashed password and the code, in that order.
        ApiClient.create(ComicApiService.class).setPassword(new LoginPassRequest(userId, pwd, code))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<ForgetPasswordSignEntity>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        view.showErrorToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseDateT<ForgetPasswordSignEntity> responseDateT) {
                        KLog.e("onSuccess");

                        if (Tools.isNetSuccess(responseDateT)) {
                            // Unlike registration and login, a successful password set stores no
                            // login data before notifying the view.
                            view.onLoginSuccess();
                        } else {
                            view.showErrorToast(responseDateT.getMsg());
                        }
                    }
                });
    }

    @Override
    public void resetPassword(String phone, String validateCode, String newPassword) {
        view = getView();
        String pwd = Tools.StringMD5(newPassword);
        ApiClient.create(ComicApiService.class)
                .resetPassword(new ResetPassRequest(phone, pwd, validateCode))
                .compose(RxSchedulers.applySchedulers())

                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<LoginEntity>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        // onResetPasswordFailed is called before the toast, both here on a
                        // transport error and below on a non-success response. The view is
                        // therefore told in either case.
                        view.onResetPasswordFailed();
                        view.showErrorToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseDateT<LoginEntity> responseDateT) {
                        if (Tools.isNetSuccess(responseDateT)) {
                            // A successful reset returns a login, which is stored so the user ends
                            // up signed in.
                            LocalDataManager.getInstance().saveLoginInfo(responseDateT.getData());
                            view.onLoginSuccess();
                        } else {
                            view.onResetPasswordFailed();
                            view.showErrorToast(responseDateT.getMsg());
                        }
                    }
                });
    }

    @Override
    public void loginByPasswordOnly(String phone, String newPassword) {
        view = getView();
        String pwd = Tools.StringMD5(newPassword);
        ApiClient.create(ComicApiService.class)
                .loginByAccount(new LoginPassRequest(phone, pwd, ""))
                .compose(RxSchedulers.applySchedulers())

                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<LoginEntity>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        view.showErrorToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseDateT<LoginEntity> responseDateT) {
                        KLog.e("onSuccess");

                        if (Tools.isNetSuccess(responseDateT)) {
                            LocalDataManager.getInstance().saveLoginInfo(responseDateT.getData());
                            view.onLoginSuccess();
                        } else {
                            view.showErrorToast(responseDateT.getMsg());
                        }
                    }
                });
    }
}
