/*
 * Fetches one page of a ranking list from the comic API and hands it to the view. Each loadBooks
 * call builds a request from the section id and page and tags every returned book with item type
 * 11. It then passes the list to showMoreData for "up" and to showNewData otherwise. Failures only
 * end the view's loading indicators.
 */
package com.evvavex.mk.mvp.rank.channel;

import app.api.ComicApiService;

import io.reactivex.functions.Function;

import com.solritec.common.client.bean.ResponseDateT;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.IdPageRequest;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class RankChannelPresenter
        extends BasePresenter<RankChannelContract.View2>
        implements RankChannelContract.Presenter
{
    private static final String TAG = "AboutTaPresenter";
    private RankChannelContract.View2 view;

    @Inject
    public RankChannelPresenter()
    {
    }

    @Override
    public void loadBooks(final String id, final String direction, int page)
    {
        // The view is kept in a field that the callbacks read, so a later call also replaces it
        // for callbacks still pending.
        this.view = getView();

        // The middle request argument is always 1; only the id and the page vary.
        ApiClient.create(ComicApiService.class).listTopBooks(new IdPageRequest(id, 1, page))
                .compose(RxSchedulers.applySchedulers())
                .map(new Function<ResponseDateT<List<BookListModel>>, ResponseDateT<List<BookListModel>>>() {
                    @Override
                    public ResponseDateT<List<BookListModel>> apply(ResponseDateT<List<BookListModel>> response)
                            throws Exception
                    {
                        // Items are changed in place, and the same response object is passed on.
                        Iterator<BookListModel> iterator = response.getData().iterator();
                        while (iterator.hasNext()) {
                            ((BookListModel) iterator.next()).itemType = 11;
                        }
                        return response;
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<BookListModel>>>() {
                    @Override
                    public void onFailure(Throwable throwable)
                    {
                        // No error is shown; in the fragment, hideLoading stops both pull
                        // indicators.
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseDateT<List<BookListModel>> result)
                    {
                        // "up" appends the next page, any other direction replaces the list
                        if (!direction.equals("up")) {
                            view.showNewData(result.getData());
                        } else {
                            view.showMoreData(result.getData());
                        }
                    }
                });

    }

    public void subscribe()
    {
    }

    public void unsubscribe()
    {
    }
}
