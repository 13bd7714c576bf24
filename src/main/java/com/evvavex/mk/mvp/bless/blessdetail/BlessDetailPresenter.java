/*
 * Requests one bless unit through ComicApiService.getBlessDetail, runs the call on io threads and
 * delivers the answer on the main thread. It then hands the answer to the attached view: the
 * entity when data is present, the server's message as a toast otherwise.
 */
package com.evvavex.mk.mvp.bless.blessdetail;

import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.IdRequest;
import com.evvavex.mk.bean.comic.BlessUnitEntity;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;

import javax.inject.Inject;

import app.api.ComicApiService;

/**
 * Loads one bless unit (getBlessDetail).
 */
public class BlessDetailPresenter extends BasePresenter<BlessDetailContract.View2> implements BlessDetailContract.Presenter {
    private BlessDetailContract.View2 view;

    @Inject
    public BlessDetailPresenter() {
    }

    @Override
    public void loadBlessDetail(String blessId) {
        // With no attached view nothing is requested, so a call before attach or after detach is
        // dropped without notice.
        if (!isViewAttached()) return;
        // The callbacks below read this field, which holds the view taken when the request was
        // made.
        view = getView();
        ApiClient.create(ComicApiService.class).getBlessDetail(new IdRequest(blessId))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<BlessUnitEntity>>() {
                    @Override
                    public void onSuccess(ResponseDateT<BlessUnitEntity> result) {
                        view.hideLoading();
                        // An answer without data counts as an error, and its msg is shown instead.
                        if (result.getData() != null) {
                            view.showBlessDetail(result.getData());
                        } else {
                            view.showErrorToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed request only clears the loading state and shows no message.
                        view.hideLoading();
                    }
                });
    }
}
