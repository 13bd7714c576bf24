/*
 * Fetches recommended comics for a comic id and hands them to the attached view. The request runs
 * on the schedulers from RxSchedulers and is cut off when the view's activity reaches DESTROY.
 * Every returned book is marked with item type 23 before the result reaches the view.
 */
package com.evvavex.mk.mvp.comicRecomment;

import io.reactivex.functions.Function;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.solritec.common.client.bean.ResponseDateT;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.IdRequest;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.bean.comic.RecommendComicEntity;
import app.api.ComicApiService;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import javax.inject.Inject;

public class ComicRecommentPresenter extends BasePresenter<ComicRecommentContract.ComicRecommentView> implements ComicRecommentContract.ComicRecommentPresenterContract {
    /**
     * Captured on each load so that the success callback can reach the view that started the
     * request.
     */
    private ComicRecommentContract.ComicRecommentView view;
    @Inject
    public ComicRecommentPresenter() {
    }


    @Override
    public void loadRecommend(String cid) {
        // Without an attached view there is nothing to show the result or to provide the lifecycle
        // binding, so the call returns without a request.
        if (!isViewAttached()) {
            return;
        }
        view = getView();
                ApiClient.create(ComicApiService.class).recommendComicsV2(new IdRequest(cid)).compose(RxSchedulers.applySchedulers()).compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .map(new Function<ResponseDateT<RecommendComicEntity>, ResponseDateT<RecommendComicEntity>>() {
                    @Override
                    public ResponseDateT<RecommendComicEntity> apply(ResponseDateT<RecommendComicEntity> responseDateT) throws Exception {
                        for (BookListModel book:responseDateT.getData().getList()
                             ) {
                            book.itemType = 23;

                        }
                        return responseDateT;
                    }
                })
                .subscribe(new BaseObserver<ResponseDateT<RecommendComicEntity>>() {
                    @Override
                    public void onFailure(Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(ResponseDateT<RecommendComicEntity> recommendComicEntityResponseDateT) {
                        view.showRecommend(recommendComicEntityResponseDateT.getData());

                    }
                });
    }

}
