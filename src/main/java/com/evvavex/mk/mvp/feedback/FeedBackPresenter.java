/*
 * Posts a FeedRequest of text and contact through ComicApiService.sendFeedback on io threads and
 * passes the outcome to the attached view on the main thread.
 */
package com.evvavex.mk.mvp.feedback;

import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.FeedRequest;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;

import javax.inject.Inject;

import app.api.ComicApiService;

/**
 * Sends the feedback text and the contact (sendFeedback).
 */
public class FeedBackPresenter extends BasePresenter<FeedBackContract.View2> implements FeedBackContract.Presenter {
    private FeedBackContract.View2 view;

    @Inject
    public FeedBackPresenter() {
    }

    @Override
    public void sendFeedback(String content, String contact) {
        // With no attached view the request is skipped.
        if (!isViewAttached()) return;
        view = getView();
        ApiClient.create(ComicApiService.class).sendFeedback(new FeedRequest(content, contact))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT result) {
                        // The response goes to the view unchanged, and the view decides whether it
                        // succeeded.
                        view.showFeedbackResult(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Any failure becomes null, which the view reads as a network error.
                        view.showFeedbackResult(null);
                    }
                });
    }
}
