/*
 * Defines the two sides of the ranking channel screen: a presenter that loads a page of books for
 * a section and direction, and a view that receives replacement lists, appended pages, errors or a
 * single book.
 */
package com.evvavex.mk.mvp.rank.channel;

import com.evvavex.mk.base.Contract;
import com.evvavex.mk.bean.comic.BookListModel;

import java.util.List;

public interface RankChannelContract
{
    public static abstract interface Presenter
            extends Contract.MvpPresenter<RankChannelContract.View2>
    {
        public abstract void loadBooks(String type, String direction, int currentPage);
    }

    public static abstract interface View2
            extends Contract.MvpView
    {
        public abstract void showError(Object errorMsg);

        public abstract void showNewData(List<BookListModel> bookListModels);

        public abstract void showMoreData(List<BookListModel> bookListModels);

        public abstract void showDetail(BookListModel bookDetail);
    }
}
