/*
 * Loads server state for the main screen through ComicApiService calls made with ApiClient, each
 * run through RxSchedulers and tied to the view's lifecycle. loadActStatus saves the returned
 * ActStatus in the application store under "act_key" and then calls showNewHandCoupon, which reads
 * that key back.
 */
package com.evvavex.mk.mvp.main;

import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;
import com.evvavex.mk.NEWSApplication;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.comic.ActStatus;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import com.trello.rxlifecycle3.android.ActivityEvent;

import app.api.ComicApiService;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainContract.View2> implements MainContract.Presenter {
    private static final String TAG = "PersonalPresenter";
     private MainContract.View2 view;
    @Inject
    public MainPresenter() {
    }

    /**
     * Sends pack_name and the value from Tools.getUidorNull to updateDeviceToken; the subscription
     * ends at the activity's DESTROY event, and both outcomes are ignored.
     */
    public void loadCoupon(String pack_name) {
        view = getView();
        String uid = Tools.getUidorNull();
        ApiClient.create(ComicApiService.class).updateDeviceToken(pack_name,uid)
                        .compose(RxSchedulers.applySchedulers())
                        .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT o) {
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    @Override
    public void loadActStatus(String pack_name) {
        view = getView();
        ApiClient.create(ComicApiService.class).getCouponStatus()
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<ActStatus>>() {
                    @Override
                    public void onSuccess(ResponseDateT<ActStatus> o) {
                        // The store is cleared before the put, so it holds only the latest status;
                        // when data is null the store keeps its earlier contents, yet
                        // showNewHandCoupon still runs and reads whatever is there.
                        if (o.getData() != null){
                            NEWSApplication.getInstance().getStore().clear();
                            NEWSApplication.getInstance().getStore().put("act_key",o.getData());
                        }
                        view.showNewHandCoupon();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }


}
