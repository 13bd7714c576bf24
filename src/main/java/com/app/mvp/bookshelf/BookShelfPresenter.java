/*
 * Loads, reshapes and deletes bookshelf entries through ComicApiService and reports the results to
 * the attached view. Each call returns at once if no view is attached. Otherwise it caches the
 * view in a field the callbacks use, runs the request with the shared schedulers and ties it to
 * the view's lifecycle. A failure only hides the loading indicators. A successful loadBooks goes
 * to the refresh or the load-more callback depending on its type argument.
 */
package com.app.mvp.bookshelf;

import io.reactivex.functions.Function;

import app.api.ComicApiService;

import com.solritec.common.client.bean.ResponseDateT;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.IdRequest;
import com.evvavex.mk.bean.api.PageRequestBase;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class BookShelfPresenter extends BasePresenter<BookShelfContract.View2> implements BookShelfContract.Presenter {
    private static final String TAG = "BookShelfPresenter";

    private BookShelfContract.View2 view;

    @Inject
    public BookShelfPresenter() {
    }

    /**
     * Reports the book as read by sending its id as a string; success is ignored and a failure
     * only stops the spinners.
     */
    public void clearUpdateFlag(final String deviceId, long bookId) {
        if (!this.isViewAttached()) {
            return;
        }
        // The callbacks read this shared field when they fire, so they use whichever view the most
        // recent call stored.
        this.view = this.getView();
        ApiClient.create(ComicApiService.class)
            .uploadReadComic(new IdRequest(bookId + ""))
            .compose(RxSchedulers.applySchedulers())
            .compose(view.bindLifecycle())
            .subscribe(new BaseObserver<ResponseDateT>() {
                @Override
                public void onFailure(Throwable throwable) {
                    view.hideLoading();
                }

                @Override
                public void onSuccess(ResponseDateT data) {
                }
            });
    }

    @Override
    public void loadBooks(final String deviceId, String uid, String token, final String type, int page) {
        if (!this.isViewAttached()) {
            return;
        }
        this.view = this.getView();
        // Asks for 100 books per page; page is 1 for a refresh and pageIndex for load-more.
        ApiClient.create(ComicApiService.class)
            .listBookcase(new PageRequestBase(page, 100))
            .compose(RxSchedulers.applySchedulers())
            .map(new Function<ResponseDateT<List<BookListModel>>, ResponseDateT<List<BookListModel>>>() {
                @Override
                public ResponseDateT<List<BookListModel>> apply(final ResponseDateT<List<BookListModel>> listResponseDateT) throws Exception {
                    // Every returned book is marked unselected and given itemType 3 before the
                    // fragment sees it.
                    for (BookListModel bookListModel : listResponseDateT.getData()) {
                        bookListModel.setIsSelect(false);
                        bookListModel.itemType = 3;
                    }
                    return listResponseDateT;
                }
            })
            .compose(view.bindLifecycle())
            .subscribe(new BaseObserver<ResponseDateT<List<BookListModel>>>() {
                @Override
                public void onFailure(Throwable throwable) {
                    view.hideLoading();
                }

                @Override
                public void onSuccess(ResponseDateT<List<BookListModel>> data) {
                    // Only "up" counts as load-more; "default", "down" or any other value replaces
                    // the list.
                    if (!type.equals("up")) {
                        view.onRefreshSuccess(data.getData());
                    } else {
                        view.onLoadMoreSuccess(data.getData());
                    }
                }
            });
    }

    @Override
    public void deleteBooks(String deviceId, String ids) {
        if (!this.isViewAttached()) {
            return;
        }
        this.view = this.getView();
        ApiClient.create(ComicApiService.class)
            .removeFromBookcase(new IdRequest(ids))
            .compose(RxSchedulers.applySchedulers())
            .compose(view.bindLifecycle())
            .subscribe(new BaseObserver<ResponseDateT>() {
                @Override
                public void onFailure(Throwable throwable) {
                    view.hideLoading();
                }

                @Override
                public void onSuccess(ResponseDateT data) {
                    // The server's data is passed on, but onDeleteResult does not read it; it
                    // leaves edit mode and refreshes.
                    view.onDeleteResult(data.getData());
                }
            });
    }

}
