/*
 * Runs the two network calls behind the personal page and hands results to the attached view. Both
 * methods return at once when no view is attached. Otherwise they store the view, build a
 * ComicApiService request through ApiClient, apply RxSchedulers and the view's bindLifecycle, and
 * report back through BaseObserver callbacks.
 */
package com.evvavex.mk.mvp.me;

import app.api.ComicApiService;

import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.bean.UpdateInfoEntity;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.comic.UserInfoEntity;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import javax.inject.Inject;

public class MePresenter extends BasePresenter<MeContract.View2> implements MeContract.Presenter {
    /**
     * View captured when a request starts. The callbacks read this field rather than calling
     * getView, so a later request replaces it for any callback still pending.
     */
    private MeContract.View2 view;

    @Inject
    public MePresenter() {
    }

    @Override
    public void checkUpdate(String version) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        ApiClient.create(ComicApiService.class)
                .checkUpdate()
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<UpdateInfoEntity>>() {
                    @Override
                    public void onSuccess(ResponseDateT<UpdateInfoEntity> requestDataResponse) {
                        // An empty payload is skipped, so showUpdateInfo is not called with null
                        // from here.
                        if (requestDataResponse.getData() != null) {
                            view.showUpdateInfo(requestDataResponse.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    public void fetchUserInfo() {
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        ApiClient.create(ComicApiService.class).getUserInfo()
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle()).subscribe(new BaseObserver<ResponseDateT<UserInfoEntity>>() {
            @Override
            public void onFailure(Throwable e) {
                // A failed fetch only hides loading; the header keeps what refreshLoginState drew
                // from local data.
                view.hideLoading();
            }

            @Override
            public void onSuccess(ResponseDateT<UserInfoEntity> userInfoEntityResponseDateT) {
                // The data is passed on even when null; showUserInfo returns early in that case.
                view.showUserInfo(userInfoEntityResponseDateT.getData());
            }
        });

    }
}
