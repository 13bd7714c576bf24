/*
 * Requests one day channel's books through ComicApiService.listDailyBooks for the page asked. The
 * call runs on io threads and the result is delivered on the main thread. Each book is tagged with
 * its view type before the attached view gets the list.
 */
package com.evvavex.mk.mvp.gengxin.channel;

import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.IdPageRequest;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;
import com.solritec.common.client.bean.ResponseDateT;

import java.util.List;

import javax.inject.Inject;

import app.api.ComicApiService;
import contract.GengXinContract;

/**
 * Loads one day channel's books (listDailyBooks), marked as type 7 for GengXinRvAdapter.
 */
public class GengXinChannelPresenter extends BasePresenter<GengXinContract.ChannelView>
        implements GengXinContract.ChannelPresenter {
    private GengXinContract.ChannelView view;

    @Inject
    public GengXinChannelPresenter() {
    }

    @Override
    public void loadBooks(String channelId, int page) {
        // With no attached view nothing is requested.
        if (!isViewAttached()) return;
        view = getView();
        ApiClient.create(ComicApiService.class).listDailyBooks(new IdPageRequest(channelId, page, 21))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<BookListModel>>>() {
                    @Override
                    public void onSuccess(ResponseDateT<List<BookListModel>> result) {
                        if (result.getData() != null) {
                            // Tagging happens before showBooks, so each book already carries its
                            // type when the adapter binds it; null data skips the loop.
                            for (BookListModel book : result.getData()) book.itemType = 7;
                        }
                        // The data goes to the view even when it is null.
                        view.showBooks(result.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failure only clears the loading state, and the list keeps what it
                        // showed before.
                        view.hideLoading();
                    }
                });
    }
}
