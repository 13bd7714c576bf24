/*
 * Declares the settings screen's MVP pair: a presenter that sends up/down feedback and checks for
 * updates, and a view that receives update details.
 */
package com.evvavex.mk.mvp.settting;

import com.solritec.common.client.bean.UpdateInfoEntity;
import com.evvavex.mk.base.Contract;

public interface SettingContract {

    interface SettingPresenter extends Contract.MvpPresenter<SettingView> {
        void submitUpDown(String id, String action, String content, String type);
        void checkUpdate(String channel);
    }

    interface SettingView extends Contract.MvpView {
        void showUpdateInfo(UpdateInfoEntity entity);
    }
}
