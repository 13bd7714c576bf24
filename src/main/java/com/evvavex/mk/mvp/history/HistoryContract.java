/*
 * Defines the history screen's MVP pair: a view that shows, appends and removes history book
 * entries, and a presenter that loads paged history and deletes entries.
 */
package com.evvavex.mk.mvp.history;

import com.evvavex.mk.base.Contract;
import com.evvavex.mk.bean.comic.BookListModel;

import java.util.List;

public interface HistoryContract {


    interface View2 extends Contract.MvpView {
        void showHistory(List<BookListModel> bookListModels);

        void onDeleted(Object data);

        void appendHistory(List<BookListModel> bookListModels);
    }

    interface Presenter extends Contract.MvpPresenter<View2> {
        void loadHistoryPage(String userId,String ua,String signature, String loadType, int page);
        void deleteHistory( String bookId,String ua);
    }
}
