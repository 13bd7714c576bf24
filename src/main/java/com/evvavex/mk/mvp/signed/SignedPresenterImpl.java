/*
 * Runs the two check-in requests against the comic API service and passes each outcome to the
 * attached view. Both methods do nothing when no view is attached. Otherwise they cache the view,
 * apply the shared schedulers and the view's lifecycle binding, and subscribe with an observer
 * that splits failure from success. The list request also stamps every day entry with an item type
 * before the view receives it.
 */
package com.evvavex.mk.mvp.signed;

import io.reactivex.functions.Function;

import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.KLog;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.comic.SignEntity;
import com.evvavex.mk.bean.comic.SignListEntity;
import com.evvavex.mk.bean.comic.SignNumEntity;
import app.api.ComicApiService;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import javax.inject.Inject;

public class SignedPresenterImpl extends BasePresenter<SignedContract.SignedView> implements SignedContract.SignedPresenter {

    /**
     * Cached from getView at each request; the observers call back through it.
     */
    private SignedContract.SignedView view;

    @Inject
    public SignedPresenterImpl() {
    }


    @Override
    public void loadSignStatus(String uuid, String version) {
        // Without an attached view there is nothing to report to, so no request is made.
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        // Any failure goes to onNetworkError. Any success reply, even one with empty data, goes to
        // onSignStatus, which sorts the cases out.
        ApiClient.create(ComicApiService.class).signIn()
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<SignEntity>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        view.onNetworkError();
                    }

                    @Override
                    public void onSuccess(ResponseDateT<SignEntity> signResult) {
                        view.onSignStatus(signResult);
                    }
                });
    }


    @Override
    public void loadSignList(String uuid, String version) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        ApiClient.create(ComicApiService.class).listSignIns()
                .compose(RxSchedulers.applySchedulers())
                .map(new Function<ResponseDateT<SignListEntity>, ResponseDateT<SignListEntity>>() {
                    @Override
                    public ResponseDateT<SignListEntity> apply(
                            ResponseDateT<SignListEntity> mCillectInfoResult)
                            throws Exception {
                        if (mCillectInfoResult != null && mCillectInfoResult.getData() != null
                                && mCillectInfoResult.getData().getList() != null) {
                            for (SignNumEntity entity : mCillectInfoResult.getData().getList()) {
                                entity.itemType = 30;
                            }
                        }
                        return mCillectInfoResult;
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<SignListEntity>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        // Logged, then reported as a list failure, which offers a full reload.
                        KLog.e("lqp00", "e=====" + e.toString());
                        view.onSignListError();
                    }

                    @Override
                    public void onSuccess(ResponseDateT<SignListEntity> response) {
                        view.onSignListLoaded(response);
                    }
                });
    }
}
