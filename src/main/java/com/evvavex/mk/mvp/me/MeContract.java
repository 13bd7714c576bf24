/*
 * Declares the two sides of the personal page: the presenter takes a version string for an update
 * check, and the view receives update details and user info.
 */
package com.evvavex.mk.mvp.me;

import com.solritec.common.client.bean.UpdateInfoEntity;
import com.evvavex.mk.base.Contract;
import com.evvavex.mk.bean.comic.UserInfoEntity;

public interface MeContract {
    interface Presenter extends Contract.MvpPresenter<View2> {

        void checkUpdate(String version);

    }

    interface View2 extends Contract.MvpView {

        void showUpdateInfo(UpdateInfoEntity updateInfoEntity);


        void showUserInfo(UserInfoEntity info);
    }
}
