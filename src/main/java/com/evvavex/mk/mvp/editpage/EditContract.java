package com.evvavex.mk.mvp.editpage;

import com.evvavex.mk.base.Contract;

/**
 * MVP contract for the edit page, pairing the View2 screen with its Presenter.
 */
public interface EditContract {
    interface View2 extends Contract.MvpView {
        void showData(Object data);

        void showResult(Object result);
    }


    interface Presenter extends Contract.MvpPresenter<EditContract.View2> {
        /**
        * 更新性别
         * @param name 用户名
         * @param token 密钥
         * @param sex 性别
        */
        void updateGender(String name, String token, String sex);

        /**
         * 更新昵称
         * @param name 用户名
         * @param token 密钥
         * @param nick 昵称
         */
        void updateNick(String name, String token, String nick);

        /**
         * 更新签名
         * @param name 用户名
         * @param token 密钥
         * @param signature 签名
         */
        void updateSignature(String name, String token, String signature);
    }
}
