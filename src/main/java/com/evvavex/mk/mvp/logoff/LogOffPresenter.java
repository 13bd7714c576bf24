/*
 * Sends the account deletion request through the comic API and reports the outcome to the attached
 * view, bound to the view's lifecycle.
 */
package com.evvavex.mk.mvp.logoff;

import com.solritec.common.client.bean.ResponseDateT;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import app.api.ComicApiService;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import javax.inject.Inject;

public class LogOffPresenter extends BasePresenter<LogOffContract.View2> implements LogOffContract.Presenter {
    private LogOffContract.View2 view;

    @Inject
    public LogOffPresenter() {
    }

    @Override
    public void logOff() {
        // Without an attached view nothing is requested, since the callbacks need the cached view.
        if(!isViewAttached()){
            return;
        }

        view = getView();
        ApiClient.create(ComicApiService.class).logout()
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT data) {
                        view.showLogOffResult(data);
                    }

                    // Failure is reported as a null response, which the view shows as a network
                    // error, and the loading indicator is then hidden.
                    @Override
                    public void onFailure(Throwable e) {
                        view.showLogOffResult(null);
                        view.hideLoading();
                    }
                });
    }
}
