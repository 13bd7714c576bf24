/*
 * Drives the book detail screen by calling ComicApiService through ApiClient, applying
 * RxSchedulers.applySchedulers and the view's bindLifecycle transformer, and handing results to
 * BookDetailContract.View2. All methods share the view field, which each call refreshes from
 * getView before subscribing. The two comment loaders reshape the raw comment list in a map step
 * into PreloadComicComment rows that start with a header row. Most failures end in hideLoading,
 * but submitReadRecord, unsubscribeBook and sendComment ignore them, and several calls ignore
 * success as well.
 */
package com.evvavex.mk.mvp.bookDetail;

import io.reactivex.functions.Function;

import android.content.Context;

import app.api.ComicApiService;

import com.solritec.common.client.bean.ResponseDateT;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.ChapterIdPageRequest;
import com.evvavex.mk.bean.api.CommentCreateRequest;
import com.evvavex.mk.bean.api.IdRequest;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.bean.comic.CommentInfoEntity;
import com.evvavex.mk.bean.comic.CommentListEntity;
import com.evvavex.mk.bean.comic.CouponRewardEntity;
import com.evvavex.mk.bean.comic.GuessLikeResponse;
import com.evvavex.mk.bean.comic.PreloadComicComment;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BookDetailPresenter extends BasePresenter<BookDetailContract.View2> implements BookDetailContract.Presenter {


    private static final String TAG = "ComicDetailPresenter";
    /**
     * Overwritten with getView() at the start of every request method. Callbacks read this field
     * when they run, so they reach the view stored by the most recent call, not necessarily the
     * one current when their request began. Only praiseComment checks isViewAttached before
     * reading it.
     */
    private BookDetailContract.View2 view;

    /**
     * Empty injectable constructor called by BookDetailPresenter_Factory; the view is obtained
     * later through getView rather than passed in.
     */
    @Inject
    public BookDetailPresenter() {

    }

    @Override
    public void loadBookInfo(String id, Context context) {
        view = getView();
        IdRequest idRequest = new IdRequest();
        idRequest.setId(id);

        // Only the id is sent and context is not read; the response data, whatever its type, goes
        // straight to showBookInfo.
        ApiClient.create(ComicApiService.class).showBook(idRequest)
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT baseResponse) {

                            view.showBookInfo(baseResponse.getData());

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();

                    }
                });
    }


    @Override
    public void loadBookDetail(String requestPagenum) {
        view = getView();
        // The requestPagenum value becomes the IdRequest id for getCommentCount, and the
        // BookListModel data goes to showBookList, the same target loadBookList uses.
        ApiClient.create(ComicApiService.class).getCommentCount(new IdRequest(requestPagenum))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<BookListModel>>() {
                    @Override
                    public void onSuccess(ResponseDateT<BookListModel> bookListModels) {
                        view.showBookList(bookListModels.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();

                    }
                });
    }

    @Override
    public void loadBookList(String id, Context context) {
        view = getView();
        IdRequest idRequest = new IdRequest();
        idRequest.setId(id);
        // Calls the same showBook endpoint as loadBookInfo, but types the data as BookListModel
        // and routes it to showBookList instead of showBookInfo.
        ApiClient.create(ComicApiService.class).showBook(idRequest)
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<BookListModel>>() {
                    @Override
                    public void onSuccess(ResponseDateT<BookListModel> bookListModels) {
                        view.showBookList(bookListModels.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();

                    }
                });
    }



    @Override
    public void loadGuessLike(String requestPagenum, String requestPagesizestart, String requestPagesize) {
        view = getView();

        // Only requestPagenum is sent; here the map step sits before bindLifecycle, so item types
        // are already set when the data reaches showGuessLike.
        ApiClient.create(ComicApiService.class).recommendBook(new IdRequest(requestPagenum))
                .compose(RxSchedulers.applySchedulers())
                .map(new Function<ResponseDateT<GuessLikeResponse>, ResponseDateT<GuessLikeResponse>>() {
                    @Override
                    public ResponseDateT<GuessLikeResponse> apply(ResponseDateT<GuessLikeResponse> response) throws Exception {
                        // every recommended book is shown with item type 16
                        for (BookListModel bean : response.getData().getList()) {
                            bean.itemType = 16;
                        }
                        return response;
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<GuessLikeResponse>>() {
                    @Override
                    public void onSuccess(ResponseDateT<GuessLikeResponse> guessLikeResponseResponseFatherBean) {

                        view.showGuessLike(guessLikeResponseResponseFatherBean.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();

                    }
                });
    }





    @Override
    public void removeFromFavorite(String deviceId, String comicId) {
        view = getView();

        // Only the comic id is sent; success is silent, so the view gets no confirmation.
        ApiClient.create(ComicApiService.class).removeFromBookcase(new IdRequest(comicId))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT bookListModels) {

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();

                    }
                });
    }

    @Override
    public void submitReadRecord(String requestPagenum, String requestPagesizestart, String requestPagesize) {
        view = getView();
        // Sends the third argument as the id to loveComment; both outcomes are ignored, so a
        // failure never calls hideLoading.
        ApiClient.create(ComicApiService.class).loveComment(new IdRequest(requestPagesize))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT bookListModels) {

                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    @Override
    public void unsubscribeBook(String requestPagenum, String requestPagesizestart, String requestPagesize) {
        view = getView();
        // Mirrors submitReadRecord: the third argument goes to unloveComment, and success and
        // failure are both ignored.
        ApiClient.create(ComicApiService.class).unloveComment(new IdRequest(requestPagesize))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {

                    @Override
                    public void onSuccess(ResponseDateT bookListModels) {

                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }



    @Override
    public void loadChapterComments(String requestPagenum, String requestPagesizestart, String requestPagesize, String requestType, String requestChapterid, String requestSorttype, String desc) {
        view = getView();

        // Only the first, second, fifth and sixth arguments reach the request. The last two of
        // those are parsed with Integer.parseInt as this line runs, so a null or non-numeric value
        // throws NumberFormatException to the caller before any request is made.
        ApiClient.create(ComicApiService.class).listComments(new ChapterIdPageRequest(requestPagenum,requestPagesizestart,Integer.parseInt(requestChapterid),Integer.parseInt(requestSorttype)))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .map(new Function<ResponseDateT<List<CommentListEntity>>, ResponseDateT<List<PreloadComicComment>>>() {
                    @Override
                    public ResponseDateT<List<PreloadComicComment>> apply(ResponseDateT<List<CommentListEntity>> response) throws Exception {
                        List<PreloadComicComment> list = new ArrayList<>();

                        // A null data list makes hotList.size() throw inside apply, which RxJava
                        // passes on to the observer as an error.
                        List<CommentListEntity> hotList = response.getData();



                        // The header row is always added first, even when the server returns no
                        // comments, so the view never receives an empty list from here.
                        list.add(new PreloadComicComment(true,new CommentInfoEntity("热门评论","3"),6));


                        if (hotList.size() >= 1) {
                            for (int i = 0; i < hotList.size(); i++) {
                                // Each comment becomes one row with the same trailing 6 as the
                                // header; for example, 4 comments give a 5-row list and 0 comments
                                // give just the header.
                                list.add(new PreloadComicComment(hotList.get(i),6));
                            }
                        }

                        ResponseDateT<List<PreloadComicComment>> responseFatherBean = new ResponseDateT<List<PreloadComicComment>>();

                        // Code and message are copied so the rewrapped response keeps the server's
                        // status fields alongside the new row list.
                        responseFatherBean.setCode(response.getCode());
                        responseFatherBean.setMsg(response.getMsg());

                        responseFatherBean.setData(list);



                        return responseFatherBean;
                    }
                })
                .subscribe(new BaseObserver<ResponseDateT<List<PreloadComicComment>>>() {




                    // desc is read only here, after the response arrives, and it must not be null
                    // because equals is called on it.
                    @Override
                    public void onSuccess(ResponseDateT<List<PreloadComicComment>> preloadComicCommentResponseFatherBean) {
                        // comments loaded in the "up" direction are not shown
                        if (!desc.equals("up")) {

                            view.showComments(preloadComicCommentResponseFatherBean.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();

                    }
                });
    }

    @Override
    public void praiseComment(String requestPagenum, String requestPagesizestart, String requestPagesize) {
        // Returns before any request when no view is attached, leaving the view field unchanged.
        if (!isViewAttached()) {
            return;
        }
        view = getView();

        // Sends the second argument as the id to reportShare; success is ignored and only failure
        // reaches the view.
        ApiClient.create(ComicApiService.class).reportShare(new IdRequest(requestPagesizestart))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT statusFatherBean) {

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();

                    }
                });

    }



    @Override
    public void sendComment(String chapterid, String id, String content, String s, String s3,String s4) {

        view = getView();

        // Only chapterid, id and content are used; s, s3 and s4 are not read. The setters then
        // assign chapter id, id and content explicitly on top of the constructor values.
        CommentCreateRequest commentCreateRequest = new CommentCreateRequest(id,chapterid,null,content);
        commentCreateRequest.setChapterId(chapterid);
        commentCreateRequest.setId(id);
        commentCreateRequest.setContent(content);

        ApiClient.create(ComicApiService.class).createComment(commentCreateRequest)
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<CouponRewardEntity>>() {
                    @Override
                    public void onSuccess(ResponseDateT<CouponRewardEntity> sendCommentEntityResponseFatherBean) {
                        // Only a response with non-null data is shown, and the whole response
                        // wrapper, not its data, goes to showBookInfo; failures are ignored.
                        if (sendCommentEntityResponseFatherBean.getData() != null) {
                            view.showBookInfo(sendCommentEntityResponseFatherBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    @Override
    public void loadHotComments(String requestPagenum, String requestPagesizestart, String requestPagesize) {
        view = getView();
        // Only requestPagenum is sent. The map step builds the same header-plus-rows list as
        // loadChapterComments, but with an empty second header value, and every result is shown
        // with no direction check.
        ApiClient.create(ComicApiService.class).listHotComments(new IdRequest(requestPagenum))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .map(new Function<ResponseDateT<List<CommentListEntity>>, ResponseDateT<List<PreloadComicComment>>>() {
                    @Override
                    public ResponseDateT<List<PreloadComicComment>> apply(ResponseDateT<List<CommentListEntity>> response) throws Exception {

                        List<PreloadComicComment> list = new ArrayList<>();
                        List<CommentListEntity> hotList = response.getData();



                        list.add(new PreloadComicComment(true,new CommentInfoEntity("热门评论",""),6));


                        if (hotList.size() >= 1) {
                            for (int i = 0; i < hotList.size(); i++) {
                                list.add(new PreloadComicComment(hotList.get(i),6));
                            }
                        }

                        ResponseDateT<List<PreloadComicComment>> responseFatherBean = new ResponseDateT<List<PreloadComicComment>>();

                        responseFatherBean.setCode(response.getCode());
                        responseFatherBean.setMsg(response.getMsg());

                        responseFatherBean.setData(list);

                        return responseFatherBean;
                    }
                })
                .subscribe(new BaseObserver<ResponseDateT<List<PreloadComicComment>>>() {
                    @Override
                    public void onSuccess(ResponseDateT<List<PreloadComicComment>> preloadComicCommentResponseFatherBean) {
                        view.showComments(preloadComicCommentResponseFatherBean.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();

                    }
                });
    }

    @Override
    public void loadRewardInfo(String id, String bookid) {
        view = getView();
        // Only bookid is sent, to addToBookcase, and id is not read; the untyped response data
        // goes to showRewardInfo.
        ApiClient.create(ComicApiService.class).addToBookcase(new IdRequest(bookid))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT statusFatherBean) {
                        view.showRewardInfo(statusFatherBean.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();

                    }
                });
    }
}
