/*
 * Loads one page of a channel's books from the comic API, 21 per request, and hands it to the
 * attached view. Each row gets itemType 2 before delivery. The direction argument picks the
 * target: "up" goes to showMoreData, and any other value goes to showNewData. On failure only
 * hideLoading is called.
 */
package com.evvavex.mk.mvp.home.channel;

import io.reactivex.functions.Function;

import com.solritec.common.client.bean.ResponseDateT;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.IdPageRequest;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import app.api.ComicApiService;

import java.util.List;

import javax.inject.Inject;

public class HomeChannelPresenter extends BasePresenter<HomeChannelContract.View2>
        implements HomeChannelContract.Presenter {

    private HomeChannelContract.View2 mView;

    @Inject
    public HomeChannelPresenter() {

    }

    @Override
    public void requestBookList(String tabId, final String direction, int pageNo) {
        // The view is read into a shared field on each request, so the callbacks of an earlier
        // request use whichever view the latest request stored.
        mView = getView();
        ApiClient.create(ComicApiService.class).listMoreRecommendBooks(new IdPageRequest(tabId,pageNo,21))
                .compose(RxSchedulers.applySchedulers())
                .map(new Function<ResponseDateT<List<BookListModel>>, ResponseDateT<List<BookListModel>>>() {
                    @Override
                    public ResponseDateT<List<BookListModel>> apply(ResponseDateT<List<BookListModel>> listResponseDateT) throws Exception {
                        for (BookListModel bookDetail : listResponseDateT.getData()) {
                            bookDetail.itemType = 2;
                        }
                        return listResponseDateT;
                    }
                }).compose(mView.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<BookListModel>>>() {

                    @Override
                    public void onFailure(Throwable throwable) {
                        //请求失败
                        mView.hideLoading();
                    }
                    @Override
                    public void onSuccess(ResponseDateT<List<BookListModel>> data) {
                        // Any direction other than exactly "up", including "default" and "down",
                        // is treated as a fresh first page. equals is called on direction, so it
                        // must not be null.
                        if(!direction.equals("up")){
                            mView.showNewData(data.getData());
                        }else {
                            mView.showMoreData(data.getData());
                        }

                    }
                });
    }
}
