/*
 * Checks that SettingPresenterImpl and MePresenter each deliver an update answer after
 * checkUpdate, using one stub view that implements both contracts and records every
 * UpdateInfoEntity it is shown.
 */
package com.evvavex.mk.mvp.settting;

import com.evvavex.mk.AppTestBase;
import com.evvavex.mk.bean.comic.UserInfoEntity;
import com.evvavex.mk.mvp.me.MeContract;
import com.evvavex.mk.mvp.me.MePresenter;
import com.solritec.common.client.bean.UpdateInfoEntity;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/** No screen of the first commit calls checkUpdate or shows UpdateCustomDialog: the presenters are asked directly. */
public class SettingPresenterImplTest extends AppTestBase {

    /** What a screen would be shown. */
    static class UpdateView implements SettingContract.SettingView, MeContract.View2 {
        final List<UpdateInfoEntity> updates = new ArrayList<>();
        /**
         * RxLifecycle.bind on an Observable that never emits yields a transformer that never cuts
         * a stream short, so the presenters' requests run to the end.
         */
        public <T> LifecycleTransformer<T> bindLifecycle() { return RxLifecycle.bind(Observable.never()); }
        public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) { return bindLifecycle(); }
        public void showUpdateInfo(UpdateInfoEntity entity) { updates.add(entity); }
        public void showUserInfo(UserInfoEntity info) { }
        public void showLoading() { }
        public void showToast(String message) { }
    }

    @Test
    public void theUpdateCheckOfSettingsAndMeReachesTheServer() {
        UpdateView view = new UpdateView();
        SettingPresenterImpl setting = new SettingPresenterImpl();
        setting.attach(view);
        // The settings presenter is given an empty version and the me presenter 1.0; the test
        // needs an answer from each, not any particular one.
        setting.checkUpdate("");
        MePresenter me = new MePresenter();
        me.attach(view);
        me.checkUpdate("1.0");
        // The shared view collects both answers, so the wait is for two entries in total.
        waitUntil("both answers", () -> view.updates.size() == 2);
    }
}
