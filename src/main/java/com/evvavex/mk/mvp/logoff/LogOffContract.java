/*
 * Pairs a deletion-screen view that shows the request result with a presenter that starts the
 * deletion request.
 */
package com.evvavex.mk.mvp.logoff;

import com.solritec.common.client.bean.ResponseDateT;
import com.evvavex.mk.base.Contract;

public interface LogOffContract {

    interface View2 extends Contract.MvpView {
        void showLogOffResult(ResponseDateT date);
    }

    interface Presenter extends Contract.MvpPresenter<View2> {
        void logOff();
    }
}
