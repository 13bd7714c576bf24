/*
 * Defines the MVP pair for the bookshelf screen. The presenter loads pages of books and deletes
 * books by id, and the view receives the results of refreshes, page loads and deletes.
 */
package com.app.mvp.bookshelf;

import com.evvavex.mk.bean.comic.BookListModel;

import java.util.List;

public interface BookShelfContract {
    interface View2 extends com.evvavex.mk.base.Contract.MvpView {
        void onDeleteResult(Object data);
        void onRefreshSuccess(List<BookListModel> data);
        void onLoadMoreSuccess(List<BookListModel> data);
    }

    interface Presenter extends com.evvavex.mk.base.Contract.MvpPresenter<View2> {
        void loadBooks(String deviceId, String uid, String token, String type, int page);
        void deleteBooks(String deviceId, String idList);
    }


}
