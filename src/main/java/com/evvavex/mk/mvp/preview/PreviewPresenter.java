/*
 * Drives the comic preview screen by sending requests through the ComicApiService from ApiClient
 * and passing the results to the attached view. Each method wraps one id in an IdRequest, applies
 * RxSchedulers.applySchedulers, and adds a lifecycle transformer taken from the view. It then
 * subscribes a BaseObserver whose onSuccess or onFailure calls back into the view. The view field
 * is shared by all four methods: it is refreshed from getView() at the start of each call and read
 * again when a response arrives.
 */
package com.evvavex.mk.mvp.preview;

import com.solritec.common.client.bean.ResponseDateT;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.IdRequest;
import com.evvavex.mk.bean.comic.PreviewComicChapterEntity;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import app.api.ComicApiService;

import javax.inject.Inject;

public class PreviewPresenter extends BasePresenter<ComicPreviewContract.ComicPreviewView> implements ComicPreviewContract.ComicPreviewPresenter {
    /**
     * Cached view that the observers read when a response arrives, so they see whatever value the
     * most recent call stored.
     */
    private ComicPreviewContract.ComicPreviewView view;

    @Inject
    public PreviewPresenter() {
    }

    @Override
    public void unCollectComic(String opType, String comicId, String addSource) {
        this.view = getView();
        // Only comicId goes into the request; opType and addSource are not sent.
        ApiClient.create(ComicApiService.class).removeFromBookcase(new IdRequest(comicId))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {

                    @Override
                    public void onFailure(Throwable t) {
                        // On a failed request the loading indicator is hidden; no other feedback
                        // is given here.
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseDateT t) {
                        view.onRequestFailed(t.getData());
                    }
                });
    }

    @Override
    public void loadChapterPics(String chapterId, String bookId){
        // Returns without any request when no view is attached, so the bindLifecycle call below
        // has a view to take its transformer from.
        if (!isViewAttached()) {
            return;
        }
        view = getView();

        // Reports chapterId to the server as the last chapter read; bookId is not part of the
        // request.
        ApiClient.create(ComicApiService.class).uploadLastRead(new IdRequest(chapterId))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT t) {
                        t.getData();
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    @Override
    public void loadPreviewData(String s, String comicId, String addSource) {
        if (!isViewAttached()){
            return;
        }
        view = getView();
        ApiClient.create(ComicApiService.class).showChapterPreview(new IdRequest(comicId))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<ResponseDateT<PreviewComicChapterEntity>>() {
                    @Override
                    public void onSuccess(ResponseDateT<PreviewComicChapterEntity> t) {
                        view.showChapterInfo(t.getData());
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // When the preview cannot be loaded, the view is asked to open the comic
                        // detail screen instead.
                        view.openComicDetail();
                    }
                });
    }

    @Override
    public void collectComic(String opType, String comicId, String addSource) {
        this.view = getView();
        // Adds comicId to the bookcase; the returned data is handed to onCollectSuccess.
        ApiClient.create(ComicApiService.class).addToBookcase(new IdRequest(comicId))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onFailure(Throwable t) {
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseDateT t) {
                        view.onCollectSuccess(t.getData());
                    }
                });
    }
}
