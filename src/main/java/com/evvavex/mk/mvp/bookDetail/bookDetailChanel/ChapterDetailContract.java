/*
 * Declares the contract between a chapter screen's view and its presenter. The presenter loads a
 * chapter, pages through a chapter list and applies a coupon, and it answers through the view's
 * show methods.
 */
package com.evvavex.mk.mvp.bookDetail.bookDetailChanel;

import com.evvavex.mk.base.Contract;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.bean.comic.ChapterListModel;

import java.util.List;

public interface ChapterDetailContract {

    interface ChapterDetailContractView extends Contract.MvpView {

        void showCouponReward(Object couponRewardEntity);

        void showChapters(List<ChapterListModel> chapterListModels);

        void showBookInfo(BookListModel bookListModel);

        /**
         * ChapterDetailPresenter calls this instead of showChapters when the direction argument of
         * a list request is "up".
         */
        void showMoreChapters(List<ChapterListModel> chapterListModels);
    }

    interface ChapterDetailContractPresenter  extends Contract.MvpPresenter<ChapterDetailContractView> {

        void loadChapter(String id, String order, String userId);

        void loadChapterList(String sourceId, String chapterId, String page, String pageSize, String chapterNum);

        void useCoupon(String bookId, String chapterSrouceId, String chapterIndexNum, String discountId);
    }
}
