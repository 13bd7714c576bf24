/*
 * Requests a channel list from ComicApiService.listDayChannels and passes it to the attached view.
 * loadChannels does nothing unless a view is attached. Otherwise it caches that view in the view
 * field, runs the request through the shared schedulers and ties it to the activity's lifecycle.
 * On success the list goes to showChannels; on failure the loading indicator is hidden.
 */
package com.evvavex.mk.mvp.gengxin.presenter;

import event.EventBus;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.solritec.common.client.bean.ResponseDateT;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.comic.GengXinChannelModel;
import app.api.ComicApiService;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import contract.GengXinContract;

import java.util.List;

import javax.inject.Inject;

public class UpdatePresenter extends BasePresenter<GengXinContract.GengXinView> implements GengXinContract.Presenter {
    private EventBus model;
    private GengXinContract.GengXinView view;

    @Inject
    public UpdatePresenter(EventBus model) {
        this.model = model;
    }

    @Override
    public void loadChannels() {
        if (!isViewAttached()) return;
        view = getView();
        // bindUntilEvent(ActivityEvent.DESTROY) ends the subscription when the activity is
        // destroyed, so neither callback runs against a destroyed view.
        ApiClient.create(ComicApiService.class).listDayChannels().compose(RxSchedulers.applySchedulers()).compose(view.bindUntilEvent(ActivityEvent.DESTROY)).
                subscribe(new BaseObserver<ResponseDateT<List<GengXinChannelModel>>>() {
            @Override
            public void onFailure(Throwable e) {
                view.hideLoading();
            }
            @Override
            public void onSuccess(ResponseDateT<List<GengXinChannelModel>> t) {
                view.showChannels(t.getData());
            }
        });
    }
}
