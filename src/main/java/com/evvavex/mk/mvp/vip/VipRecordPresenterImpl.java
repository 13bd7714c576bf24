/*
 * Loads one page of VIP history records per loadRecords call and hands it to the view. Each call
 * stores getView() in the view field and requests the page with PageRequestBase(page, 100). It
 * tags every record in map and subscribes with a BaseObserver. The type argument only decides, in
 * onSuccess, whether the records replace the view's list or extend it.
 */
package com.evvavex.mk.mvp.vip;

import io.reactivex.functions.Function;

import app.api.ComicApiService;

import com.solritec.common.client.bean.ResponseDateT;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.PageRequestBase;
import com.evvavex.mk.bean.comic.RecRecordEntity;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class VipRecordPresenterImpl extends BasePresenter<VipRecordContract.VipRecordView> implements VipRecordContract.VipRecordPresenter {
    /**
     * Overwritten by each loadRecords call and read by that call's callbacks.
     */
    private VipRecordContract.VipRecordView view;

    @Inject
    public VipRecordPresenterImpl() {
    }

    @Override
    public void loadRecords(final String type, int page) {
        view = getView();
        ApiClient.create(ComicApiService.class)
                .listVipHistory(new PageRequestBase(page,100))
                .compose(RxSchedulers.applySchedulers())
                .map(new Function<ResponseDateT<List<RecRecordEntity>>, ResponseDateT<List<RecRecordEntity>>>() {
                    @Override
                    public ResponseDateT<List<RecRecordEntity>> apply(ResponseDateT<List<RecRecordEntity>> orderDetailEntityResponseDateT) throws Exception {
                        // Sets itemType on every record before the observer sees the list; an
                        // empty page passes through unchanged.
                        for (RecRecordEntity orderDetailEntity : orderDetailEntityResponseDateT.getData()) {
                            // list item type of a vip record row
                            orderDetailEntity.itemType = 28;
                        }
                        return orderDetailEntityResponseDateT;
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<RecRecordEntity>>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        // On failure the view only hides loading, and its list stays as it was.
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseDateT<List<RecRecordEntity>> historyEntityResponseDateT) {
                        // The match is exact and case-sensitive: "up" calls appendRecords, and any
                        // other value, such as "down" or "Up", calls showRecords.
                        if (!type.equals("up")) {
                            view.showRecords(historyEntityResponseDateT.getData());
                        } else {
                            view.appendRecords(historyEntityResponseDateT.getData());
                        }
                    }
                });
    }
}
