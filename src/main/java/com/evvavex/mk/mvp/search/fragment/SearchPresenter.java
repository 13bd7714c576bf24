/*
 * Fetches hot-search data and keyword search results from the comic API and hands them to the
 * attached View2. Each request caches getView() in the view field, runs through the shared
 * schedulers and the view's lifecycle transformer, and reports back through a BaseObserver. Search
 * responses are unwrapped by assignItemTypes, which tags every book with an item type chosen by
 * the result type before the view sees it.
 */
package com.evvavex.mk.mvp.search.fragment;

import com.solritec.common.client.bean.ResponseDateT;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.KeywordQueryRequest;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.bean.comic.ComicHotSearchEntity;
import com.evvavex.mk.bean.comic.ComicSearchEntity;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import app.api.ComicApiService;

import java.util.Iterator;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter<SearchContract.View2> implements SearchContract.Presenter {


    /**
     * Refreshed at the start of each request and read later by the callbacks, so a newer request
     * replaces the reference that older callbacks use.
     */
    private SearchContract.View2 view;

    @Inject
    public SearchPresenter() {
    }

    @Override
    public void loadHotSearch() {
        view = getView();
        ApiClient.create(ComicApiService.class)
                .getHotSearch()
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<ComicHotSearchEntity>>() {
                    @Override
                    public void onSuccess(ResponseDateT<ComicHotSearchEntity> tResponseData) {
                        // Null responses or responses without data are dropped without telling the
                        // view.
                        if (tResponseData != null && tResponseData.getData() != null) {
                            view.showHotSearch(tResponseData.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // hot search failures are ignored
                    }
                });

    }

    @Override
    public void search(String content) {
        view = getView();
        ApiClient.create(ComicApiService.class)
                .searchComics(new KeywordQueryRequest(content, 1, 20))
                .compose(RxSchedulers.applySchedulers())
                .map(entityResponseData -> assignItemTypes(entityResponseData))
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ComicSearchEntity>() {
                    @Override
                    public void onFailure(Throwable e) {
                        // Only the loading indicator is hidden; no error is passed to the view.
                        view.hideLoading();

                    }

                    @Override
                    public void onSuccess(ComicSearchEntity data) {
                        view.showSearchResult(data);

                    }
                });
    }

    /**
     * Result types 1 and 2 tag every book with item type 5, type 3 tags them with 19, and any
     * other type, or a null type, leaves the list untouched. For example, a type-3 response of
     * three books comes back with each itemType set to 19. An element whose tagging throws, such
     * as a null entry, is removed from the list through the iterator.
     */
    private static ComicSearchEntity assignItemTypes(ResponseDateT<ComicSearchEntity> entityResponseData) throws Exception {
        if (entityResponseData != null && entityResponseData.getData() != null && entityResponseData.getData().getType() != null) {
            if (entityResponseData.getData().getType() != 1 && entityResponseData.getData().getType() != 2) {
                if (entityResponseData.getData().getType() == 3) {
                    Iterator<BookListModel> iterator = entityResponseData.getData().getList().iterator();
                    while (iterator.hasNext()) {
                        try {
                            BookListModel next = iterator.next();
                            next.itemType = 19;
                        } catch (Exception e) {
                            iterator.remove();
                        }
                    }
                }
            } else {
                Iterator<BookListModel> iterator = entityResponseData.getData().getList().iterator();
                while (iterator.hasNext()) {
                    try {
                        BookListModel next = iterator.next();
                        next.itemType = 5;
                    } catch (Exception e) {
                        iterator.remove();
                    }
                }
            }
        }
        return entityResponseData.getData();
    }
}
