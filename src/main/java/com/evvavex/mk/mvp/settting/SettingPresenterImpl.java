/*
 * Runs the settings screen's network calls. Each method gets the API service, applies the shared
 * scheduler transformer, ties the stream to the view's lifecycle and reports back through
 * BaseObserver callbacks. Update checks pass non-null update data to the view, while feedback
 * submissions ignore both success and failure.
 */
package com.evvavex.mk.mvp.settting;

import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.bean.UpdateInfoEntity;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.UpDownRequest;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import app.api.ComicApiService;

import javax.inject.Inject;

public class SettingPresenterImpl extends BasePresenter<SettingContract.SettingView> implements SettingContract.SettingPresenter {

    /**
     * Holds the view stored by the latest call. The observer callbacks read this field, so they
     * see whichever view the most recent call stored.
     */
    private SettingContract.SettingView view;

    @Inject
    public SettingPresenterImpl() {
    }

    @Override
    public void checkUpdate(String isQA) {
        // Returns early when no view is attached, because both the lifecycle binding and the
        // result delivery below need one.
        if (!isViewAttached()) {
            return;
        }

        view = getView();
        ApiClient.create(ComicApiService.class).checkUpdate()
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<UpdateInfoEntity>>() {
                    @Override
                    public void onSuccess(ResponseDateT<UpdateInfoEntity> data) {
                        // A response without data leaves the view untouched, and errors are
                        // dropped in onFailure.
                        if (data.getData() != null) {
                            view.showUpdateInfo(data.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    @Override
    public void submitUpDown(String str, String s1, String s2, String s3) {
        view = getView();
        // The request body is built from the third argument alone.
        ApiClient.create(ComicApiService.class).updatePersonalized(new UpDownRequest(s2))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT data) {

                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }
}
