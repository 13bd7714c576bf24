/*
 * Declares the chapter reader's MVP contract. The presenter takes requests to load chapters,
 * chapter lists, ads and book info, and to handle coupons, likes, follows and collections. The
 * view receives results through show and on callbacks. Every presenter method returns void, so
 * results have to come back through View2 callbacks rather than return values.
 */
package com.evvavex.mk.mvp.bookchapter;

import android.content.Context;

import com.evvavex.mk.base.Contract.MvpPresenter;
import com.evvavex.mk.base.Contract.MvpView;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.bean.comic.ChapterAdEntity;
import com.evvavex.mk.bean.comic.ChapterListModel;
import com.evvavex.mk.bean.db.DBChapters;

import java.util.List;

public interface ComicChapterContract {
    /**
     * Ids, pages and flags are all plain Strings, so callers pass numbers as text.
     */
    interface Presenter extends MvpPresenter<View2> {
        void loadChapter(String direction, String cid, String bookId);

        void loadChapterList(String content, String id, String page, String active, String type);

        void receiveCoupon(String bookId, String cid, String cId, String couponId);

        void likeChapter(String bookId, String cid, String chapterId);

        void followChapter(String chapterNumber, String bookId, String cid);

        void likeComment(String chapterNumber, String bookId, String action);

        void loadChapterAd(String id);

        void addCollect(String title, String id);

        /**
         * This is the only request that takes a Context.
         */
        void preloadChapter(String cId, Context context);

        void loadBookInfo(String id, String type);

        void fetchCouponDetail(String couponId, String cid, String bookName);

        void removeCollect(String chapterName, String id);

        void onChapterChanged(String bookId, String cid);
    }

    interface View2 extends MvpView {
        void onLikeSuccess(Object response);

        void showChapterAd(ChapterAdEntity response);

        void onCollectSuccess(Object response);

        void showChapter(DBChapters response);

        /**
         * Next and previous chapters each have their own callback, separate from showChapter.
         */
        void showNextChapter(DBChapters response);

        void toggleMenu();

        void showPrevChapter(DBChapters response);

        void showBookInfo(BookListModel response, String type);

        void showChapterList(List<ChapterListModel> response);

        /**
         * Carries the load direction, which the unlock sheet hands back to loadChapter.
         */
        void showChapterWithId(String direction, DBChapters response);

        void onRequestFinished();

        void showChapterName(String name);

        void setChapterTitle(String name);

        /**
         * Both counts are boxed Longs, so implementations must allow for null.
         */
        void showVideoCoupon(Long coupons, Long allcoupons);
    }
}
