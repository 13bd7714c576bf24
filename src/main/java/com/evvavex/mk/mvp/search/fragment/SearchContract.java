/*
 * Pairs the search screen's view callbacks with the presenter calls that feed them: the
 * presenter's search and hot-search requests deliver their results through View2's show methods.
 */
package com.evvavex.mk.mvp.search.fragment;

import com.evvavex.mk.base.Contract.MvpPresenter;
import com.evvavex.mk.base.Contract.MvpView;
import com.evvavex.mk.bean.comic.ComicHotSearchEntity;
import com.evvavex.mk.bean.comic.ComicSearchEntity;

public interface SearchContract {


    interface View2 extends MvpView {
        //自己拓展的view
        void showSearchResult(ComicSearchEntity data);

        void showRelatedResult(ComicSearchEntity data);

        void showHotSearch(ComicHotSearchEntity entity);
    }

    interface Presenter extends MvpPresenter<View2> {
        void search(String content);

        void loadHotSearch();
    }

}
