/*
 * Declares, as a pair of interfaces, what a login screen and its presenter must offer. The
 * presenter sends requests and reports results back through the view's success, reset-failure and
 * sign callbacks, on top of the base view methods such as the error toast.
 */
package com.evvavex.mk.mvp.login;

import com.evvavex.mk.base.Contract;

/**
 * 登录契约类，封装登录View与登录业务逻辑P的所有接口
 *
 */

public interface LoginContract {

    interface View2 extends Contract.MvpView {

        void onLoginSuccess();

        void onResetPasswordFailed();

        /**
         * Receives whatever payload a presenter forwards, so implementers must check its runtime
         * type before using it.
         */
        void onSignReceived(Object object);

    }

    interface Presenter extends Contract.MvpPresenter<View2> {

        void loginByPasswordOnly(String phone, String pwd);

        void resetPassword(String phone, String validateCode, String newPassword);

        void loginWithPassword(String userId, String sign, String pwd);

        void sendRegisterSmsCode(String phone, String validateCode, String newPassword);

        void sendSmsCode(String phone, String fmobileorig);

        void sendForgetPasswordCode(String phone, String id);

        void checkSmsCode(String phone, String id);

        void registerAccount(String phone, String validateCode, String newPassword, String fmobileorig);
    }
}
