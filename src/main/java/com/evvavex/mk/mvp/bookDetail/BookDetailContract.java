/*
 * Declares the two interfaces the book detail screen and its presenter talk through. The presenter
 * starts requests keyed by string ids and paging values, and the view receives the results through
 * its show methods.
 */
package com.evvavex.mk.mvp.bookDetail;

import android.content.Context;

import com.evvavex.mk.base.Contract;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.bean.comic.GuessLikeResponse;
import com.evvavex.mk.bean.comic.PreloadComicComment;

import java.util.List;

public interface BookDetailContract {

  /**
   * Every argument is a String, so implementations convert to numbers themselves, as
   * BookDetailPresenter does for chapter comments.
   */
  interface Presenter extends Contract.MvpPresenter<View2> {

    void loadBookInfo(String id, Context context);
    void loadBookDetail(String id);
    void loadBookList(String id, Context context);
    void loadHotComments(String id, String page, String size);
    void loadChapterComments(String id, String page, String size, String sort, String pageIndex, String pageSize, String type);
    void loadGuessLike(String requestPagenum, String requestPagesizestart, String requestPagesize);
    void sendComment(String chapterid, String id, String content, String atr1, String atr2,String atr3);
    void loadRewardInfo(String id,String bookid);

    void praiseComment(String requestPagenum, String requestPagesize, String commentid);

    void submitReadRecord(String requestPagenum, String requestPagesizestart, String requestPagesize);

    void unsubscribeBook(String requestPagenum, String requestPagesizestart, String requestPagesize);


    void removeFromFavorite(String deviceId, String comicId);

  }
  interface View2 extends Contract.MvpView {


    void showBookList(BookListModel bookListModel);
    void showGuessLike(GuessLikeResponse guessLikeResponse);
    /**
     * Takes Object, so BookDetailPresenter passes bare response data from loadBookInfo and a whole
     * response wrapper from sendComment.
     */
    void showBookInfo(Object object);
    void showComments(List<PreloadComicComment> objs);
    void showRewardInfo(Object object);
  }
}
