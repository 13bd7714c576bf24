/*
 * Presenter for the rank screen. loadChannels returns at once when no view is attached. Otherwise
 * it requests the top channels on the schedulers from RxSchedulers, bound to the view until the
 * activity is destroyed. Each emitted response's data goes to showChannels, and an error leads to
 * hideLoading.
 */
package com.evvavex.mk.mvp.rank;

import com.solritec.common.client.bean.ResponseDateT;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.comic.GengXinChannelModel;
import app.api.ComicApiService;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import event.EventBus;

public class RankPresenter extends BasePresenter<RankContract.View2> implements RankContract.Presenter {

    private EventBus repository;

    private RankContract.View2 view;

    @Inject
    public RankPresenter(EventBus repository) {
        this.repository = repository;
    }

    @Override
    public void loadChannels() {

        if(!isViewAttached()){
            return;
        }
        view = getView();
        ApiClient.create(ComicApiService.class).listTopChannels()
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new Observer<ResponseDateT<List<GengXinChannelModel>>>() {
                    @Override
                    public void onNext(ResponseDateT<List<GengXinChannelModel>> channelModels) {

                        // The data may be null or empty; showChannels handles both cases by
                        // showing the no-network layout.
                        view.showChannels(channelModels.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RankIndexFragment, hideLoading also shows the no-network layout with
                        // its retry button.
                        view.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
