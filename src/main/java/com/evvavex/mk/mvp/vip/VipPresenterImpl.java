/*
 * Fetches VIP plans, the user's info and new orders through ComicApiService and passes the results
 * to VipView. Each method stores getView() in the shared view field and builds its request. It
 * then applies RxSchedulers and the view's bindLifecycle transformer and subscribes with a
 * BaseObserver, whose onSuccess or onFailure calls back into the view. Only loadUserInfo checks
 * isViewAttached before it starts.
 */
package com.evvavex.mk.mvp.vip;

import io.reactivex.functions.Function;

import com.solritec.common.client.bean.ResponseDateT;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.OrderRequest;
import com.evvavex.mk.bean.api.TypeRequestBase;
import com.evvavex.mk.bean.comic.OrderInfoEntity;
import com.evvavex.mk.bean.comic.UserInfoEntity;
import com.evvavex.mk.bean.comic.VipEntity;
import com.evvavex.mk.bean.comic.VipItemEntity;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import app.api.ComicApiService;

import javax.inject.Inject;

public class VipPresenterImpl extends BasePresenter<VipContract.VipView> implements VipContract.VipPresenter {
    /**
     * Shared by the callbacks of all three requests and overwritten by every call, so a callback
     * reaches the view stored by the most recent call.
     */
    private VipContract.VipView view;

    @Inject
    public VipPresenterImpl() {
    }

    @Override
    public void loadVip() {
        view = getView();
        // Asks for goods with the fixed type string "3".
        ApiClient.create(ComicApiService.class).listVipGoods(new TypeRequestBase("3"))
                .compose(RxSchedulers.applySchedulers())
                .map(new Function<ResponseDateT<VipEntity>, ResponseDateT<VipEntity>>() {
                    @Override
                    public ResponseDateT<VipEntity> apply(ResponseDateT<VipEntity> vipEntityResponseDateT) throws Exception {
                        // Runs before the observer sees the response and sets itemType on every
                        // plan in getData().getList(); an empty list passes through unchanged.
                        for (VipItemEntity vipItemEntity : vipEntityResponseDateT.getData().getList()) {
                            // list item type of a vip plan cell
                            vipItemEntity.itemType = 27;
                        }
                        return vipEntityResponseDateT;
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<VipEntity>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        // A failure here calls showVipError, while the other two requests only
                        // hide loading.
                        view.showVipError();
                    }

                    @Override
                    public void onSuccess(ResponseDateT<VipEntity> baseEntityResponseDateT) {
                        // A null response or null data ends silently: neither showVip nor
                        // showVipError is called.
                        if (baseEntityResponseDateT != null && baseEntityResponseDateT.getData() != null) {
                            view.showVip(baseEntityResponseDateT.getData());
                        }
                    }
                });
    }

    @Override
    public void loadUserInfo() {
        // With no attached view, the method returns before it makes any request.
        if (!isViewAttached()) return;
        view = getView();
        ApiClient.create(ComicApiService.class)
                .getUserInfo()
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<UserInfoEntity>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseDateT<UserInfoEntity> objectResponseDateT) {
                        // getData() is passed on without a null check, so the view may receive
                        // null.
                        view.showUserInfo(objectResponseDateT.getData());
                    }
                });
    }

    @Override
    public void createOrder(String type, String status, String orderId, String way) {
        view = getView();
        // The toast is shown before the request is sent.
        view.showToast("启动支付中..");
        // OrderRequest is built from orderId and way only, with null for its two middle arguments.
        ApiClient.create(ComicApiService.class).createOrder(new OrderRequest(orderId, null, null, way))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<OrderInfoEntity>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseDateT<OrderInfoEntity> objectResponseDateT) {
                        // Without order data, the view gets hideLoading instead of showOrder.
                        if (objectResponseDateT != null && objectResponseDateT.getData() != null) {
                            view.showOrder(objectResponseDateT.getData());
                        } else {
                            view.hideLoading();
                        }
                    }
                });
    }
}
