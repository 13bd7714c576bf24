/*
 * Pairs the check-in presenter's two requests with the view callbacks that report their results:
 * the day list through onSignListLoaded or onSignListError, and today's sign-in through
 * onSignStatus or onNetworkError.
 */
package com.evvavex.mk.mvp.signed;

import com.solritec.common.client.bean.ResponseDateT;
import com.evvavex.mk.base.Contract;
import com.evvavex.mk.bean.comic.SignEntity;
import com.evvavex.mk.bean.comic.SignListEntity;

public interface SignedContract {


    interface SignedPresenter extends Contract.MvpPresenter<SignedView> {
        void loadSignList(String deviceId, String appInfo);

        void loadSignStatus(String deviceId, String appInfo);
    }

    interface SignedView extends Contract.MvpView {


        void onSignStatus(ResponseDateT<SignEntity> signResult);

        void onSignListLoaded(ResponseDateT<SignListEntity> response);

        void onSignListError();

        void onNetworkError();

    }
}
