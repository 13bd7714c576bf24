/*
 * Loads pages of reading history and deletes entries through ComicApiService, reporting results to
 * the attached view. Both methods return early when no view is attached. Both store getView() in a
 * shared field that their callbacks read. Loaded items are reset before they reach the view. On
 * failure, both methods only hide the loading indicator.
 */
package com.evvavex.mk.mvp.history;

import io.reactivex.functions.Function;

import com.solritec.common.client.bean.ResponseDateT;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.IdRequest;
import com.evvavex.mk.bean.api.PageRequestBase;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import app.api.ComicApiService;

import java.util.List;

import javax.inject.Inject;

public class HistoryPresenterImpl extends BasePresenter<HistoryContract.View2> implements HistoryContract.Presenter {
    private HistoryContract.View2 view;
    private static final String TAG = "HistoryCfPresenter";

    @Inject
    public HistoryPresenterImpl() {
    }
    @Override
    public void loadHistoryPage(String userId,String timestamp,String signature, final String loadType, int page) {
        if (!isViewAttached()) {
            return;
        }
        // The callbacks read this field rather than the view captured at call time, so a later
        // call of either method replaces the view they report to.
        view = getView();
        // Pages are always requested in blocks of 21 items, whatever the caller passes besides the
        // page number.
        ApiClient.create(ComicApiService.class)
                .listHistory(new PageRequestBase(page,21))
                .compose(RxSchedulers.applySchedulers())
                .map(new Function<ResponseDateT<List<BookListModel>>, ResponseDateT<List<BookListModel>>>() {
                    @Override
                    public ResponseDateT<List<BookListModel>> apply(ResponseDateT<List<BookListModel>> wrapperDTO)
                            throws Exception {
                        for (BookListModel model : wrapperDTO.getData()) {
                            // Each fetched entry starts unselected and gets item type 5, so the
                            // list treats it as a history row.
                            model.setIsSelect(false);
                            // item type used for history entries
                            model.itemType = 5;
                        }
                        return wrapperDTO;
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<BookListModel>>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();
                    }
                    @Override
                    public void onSuccess(ResponseDateT<List<BookListModel>> listResponse) {
                        // loadType must not be null; only "up" appends the page to the current
                        // list, and any other value such as "down" replaces the list.
                        if (!loadType.equals("up")) {
                            view.showHistory(listResponse.getData());
                        } else {
                            view.appendHistory(listResponse.getData());
                        }
                    }
                });
    }

    @Override
    public void deleteHistory(final String historyId, String deviceDO) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();

        ApiClient.create(ComicApiService.class)
                .deleteHistory(new IdRequest(historyId))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseDateT response) {
                        // Success needs the code to equal "200" or to parse to 200. For example,
                        // "0200" fails the string check but parses to 200, so the delete counts as
                        // successful.
                        if(!response.getCode().equals("200") && Integer.parseInt(response.getCode() + "") != 200) {
                            view.showErrorToast("删除失败,请重试");
                        } else {
                            view.showErrorToast("删除成功");
                            // The response data is handed on only after the success toast, so the
                            // view can drop the deleted entry.
                            view.onDeleted(response.getData());
                        }
                    }
                });
    }
}
