/*
 * Defines the two sides of the channel screen. The view receives a first page through showNewData
 * or a further page through showMoreData, and the presenter loads a tab's books by page number and
 * direction.
 */
package com.evvavex.mk.mvp.home.channel;

import com.evvavex.mk.base.Contract;
import com.evvavex.mk.bean.comic.BookListModel;

import java.util.List;

public interface HomeChannelContract {
    interface View2 extends Contract.MvpView {
        void showNewData(List<BookListModel> data);

        void showMoreData(List<BookListModel> data);
    }

    interface Presenter extends Contract.MvpPresenter<View2> {
        void requestBookList(String tabId, String direction, int pageNo);
    }
}
