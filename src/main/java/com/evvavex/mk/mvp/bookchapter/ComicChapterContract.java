package com.evvavex.mk.mvp.bookchapter;

import android.content.Context;

import com.evvavex.mk.base.BaseContract.MvpPresenter;
import com.evvavex.mk.base.BaseContract.MvpView;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.bean.comic.ChapterAdEntity;
import com.evvavex.mk.bean.comic.ChapterListModel;
import com.evvavex.mk.bean.db.DBChapters;

import java.util.List;

public interface ComicChapterContract {
    /**
     * Requests issued by the chapter reader; results come back through View2 callbacks.
     */
    interface Presenter extends MvpPresenter<View2> {
        void loadChapter(String comicId, String chapterId, String sourceId);

        void loadChapterList(String comicId, String xuid);

        /**
         * id and ids are passed through unchanged; their meaning is set by the presenter.
         */
        void unlockChapters(String comicId, String chapterId, String id, String ids);

        void loadNextChapter(String comicId, String chapterId, String sourceId);

        void loadPreviousChapter(String comicId, String chapterId, String sourceId);

        /**
         * page and imei are sent as strings, as the remote API receives them.
         */
        void reportReadProgress(String comicId, String chapterId, String sourceId, String page, String imei);

        void loadChapterAd(String comicId, String chapterId);

        void addReadHistory(String comicId, String mh_chapter_id);

        void cacheChapter(String mh_chapter_id, Context context);

        void loadComicInfo(String comicId, String xuid);

        void loadCurrentChapter(String comicId, String chapterId, String sourceId);

        /**
         * Loads a chapter ahead of time; results are not sent to showChapter.
         */
        void preloadChapter(String comicId, String chapterId, String sourceId);

        void loadRecommendBooks(String comicId);
    }

    /**
     * Callbacks the reader screen implements to receive loaded chapters, ads, lists and errors.
     */
    interface View2 extends MvpView {
        void showResult(Object response);

        void showChapterAd(ChapterAdEntity response);

        void showUnlockResult(Object response);

        void showChapter(DBChapters response);

        void showNextChapter(DBChapters response);

        /**
         * Called instead of showNextChapter when no later chapter exists.
         */
        void onNoMoreChapter();

        void showPreviousChapter(DBChapters response);

        void showBookList(BookListModel response, String type);

        void showChapterList(List<ChapterListModel> response);

        /**
         * Carries the requested chapterId so the view can match the response to its request.
         */
        void showChapterDetail(String chapterId, DBChapters response);

        void onRequestComplete();

        void showError(String responseThrowable);

        void showLoadError(String responseThrowable);

        /**
         * Separate timeouts for comics and novels; either may be null.
         */
        void setReadTimeouts(Long cartoon_timeout, Long novel_timeout);
    }
}
