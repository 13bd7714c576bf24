/*
 * Drives a comic reader screen: each public request method calls one ComicApiService endpoint
 * through ApiClient, moves it onto the RxSchedulers schedulers, binds it to the view with
 * bindLifecycle and passes the result to ComicChapterContract.View2. The bookId field, set by init
 * or setChapterId, is the id sent by the three chapter loaders, so init should run before they are
 * called. The view field is refreshed from getView() at the start of each request and read by the
 * callbacks when they fire. No callback checks a server success code; the chapter loaders only
 * test for a null body or null data, and most failures just call hideLoading.
 */
package com.evvavex.mk.mvp.bookchapter;

import io.reactivex.functions.Function;

import android.app.Activity;
import android.content.Context;

import app.api.ComicApiService;

import com.solritec.common.client.bean.ResponseDateT;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.IdPageRequest;
import com.evvavex.mk.bean.api.IdRequest;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.bean.comic.ChapterAdEntity;
import com.evvavex.mk.bean.comic.ChapterInfoCommentListEntity;
import com.evvavex.mk.bean.comic.ChapterListModel;
import com.evvavex.mk.bean.comic.CommentHotListEntity;
import com.evvavex.mk.bean.comic.CommentListEntity;
import com.evvavex.mk.bean.comic.CouponRewardEntity;
import com.evvavex.mk.bean.comic.DbCommentHotEntity;
import com.evvavex.mk.bean.db.DBChapters;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class ComicChapterPresenter extends BasePresenter<ComicChapterContract.View2> implements ComicChapterContract.Presenter{

    private int position;

    private static final String TAG = "ComicChapterPresenter";
    private Context context;
    private ComicChapterContract.View2 view;
    /**
     * Holds the chapterId given to init or setChapterId and read back by getChapterId; the chapter
     * loaders send it as their request id, and it is 0 until one of those setters runs.
     */
    private int bookId;
    /**
     * Created empty by init and returned by getCommentList; it is null until init runs, and each
     * init call replaces it with a new list.
     */
    private LinkedList<ChapterInfoCommentListEntity> chapterComments;
    /**
     * Package-private flag that blocks menu toggling in onPageScrolled while true; it starts
     * false.
     */
    boolean isLoading = false;
    DBChapters chapter;

    @Inject
    public ComicChapterPresenter() {
    }


    /**
     * Tags every hot comment with one item type and pairs the comment page with its chapter; when
     * the response, its data or its list is null it returns an empty entity with neither field
     * set, never null.
     */
    private DbCommentHotEntity buildHotCommentEntity(DBChapters chapter, ResponseDateT<CommentHotListEntity> entity) {
        DbCommentHotEntity commentHotEntity = new DbCommentHotEntity();
        if (entity != null && entity.getData() != null && entity.getData().getList() != null) {
            for (Iterator<CommentListEntity> iterator = entity.getData().getList().iterator(); iterator.hasNext();) {
                // A null entry throws NullPointerException on the assignment and is then removed
                // through the iterator, which can drop it mid-loop without a
                // ConcurrentModificationException.
                try{
                    CommentListEntity item = iterator.next();
                    item.mItemType = 6;
                }catch (Exception e){
                    iterator.remove();
                    e.printStackTrace();
                }
            }

            commentHotEntity.setCommentHotListEntity(entity.getData());
            commentHotEntity.setDbChapters(chapter);
        }
        return commentHotEntity;
    }

    public void onPageScrolled(float positionOffset, float positionOffsetPixels) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        // Toggle the menu only while the offset is in the middle third of the page
        if (!(positionOffset < 0.336) && positionOffset < 0.666 && !isLoading) {
            view.toggleMenu();
        }
    }

    @Override
    public void onChapterChanged(String bookId, String cid) {
    }

    /**
     * The request sends the bookId field, not the bookId parameter, to couponToChapter; direction
     * only chooses how the result is shown, and cid is not read.
     */
    @Override
    public void loadChapter(String direction, String cid, String bookId) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        ApiClient.create(ComicApiService.class).couponToChapter(new IdRequest(this.bookId+""))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<DBChapters>>() {
                    @Override
                    public void onSuccess(ResponseDateT<DBChapters> DBChaptersResponseDateT) {
                        if(DBChaptersResponseDateT!= null&& DBChaptersResponseDateT.getData() != null){
                            DBChapters data = DBChaptersResponseDateT.getData();
                            // For such a chapter only showChapterWithId runs, so the name and
                            // title are not updated and no directional show call is made.
                            if(data.getVip() == 1 && data.getIf_buy() ==0){//付费且未购买
                                view.showChapterWithId(direction, data);
                            }else{
                                view.showChapterName(data.getName());
                                view.setChapterTitle(data.getName());
                                // "down" maps to showPrevChapter and "up" to showNextChapter; any
                                // other direction only updates name and title, so "left" with a
                                // free chapter calls just showChapterName and setChapterTitle.
                                if(direction.equals("default")){
                                    view.showChapter(data);
                                }else if (direction.equals("down")) {
                                    view.showPrevChapter(data);
                                } else if (direction.equals("up")) {
                                    view.showNextChapter(data);
                                }
                            }
                        }else {
                            // A missing body or chapter shows the no-next-chapter message for "up"
                            // and the no-previous-chapter message for every other direction,
                            // including "default", then hides loading.
                            if(direction.equals("up")){
                                view.showErrorToast("没有下一话了");
                            }else{
                                view.showErrorToast("没有上一话了");
                            }
                            view.hideLoading();
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A network error only hides the loading state; no message is shown.
                        view.hideLoading();
                    }
                });
    }

    /**
     * Handled the same way as loadChapter but through the showChapter endpoint; cid is not read,
     * and the id sent is the bookId field.
     */
    public void loadChapterDetail(String cid, String direction) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        ApiClient.create(ComicApiService.class).showChapter(new IdRequest(bookId+""))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<DBChapters>>() {
                    @Override
                    public void onSuccess(ResponseDateT<DBChapters> DBChaptersResponseDateT) {
                        if(DBChaptersResponseDateT!= null&& DBChaptersResponseDateT.getData() != null){
                            DBChapters data = DBChaptersResponseDateT.getData();
                            if(data.getVip() == 1 && data.getIf_buy() ==0){//付费且未购买
                                view.showChapterWithId(direction, data);
                            }else{
                                view.showChapterName(data.getName());
                                view.setChapterTitle(data.getName());
                                if(direction.equals("default")){
                                    view.showChapter(data);
                                }else if (direction.equals("down")) {
                                    view.showPrevChapter(data);
                                } else if (direction.equals("up")) {
                                    view.showNextChapter(data);
                                }
                            }
                        }else {
                            if(direction.equals("up")){
                                view.showErrorToast("没有下一话了");
                            }else{
                                view.showErrorToast("没有上一话了");
                            }
                            view.hideLoading();
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();
                    }
                });
    }

    private void onChapterCached(DBChapters chapter, String direction) {
    }

    /**
     * Uses showVideoChapter with the bookId field; the bookId and cid parameters are not read.
     */
    public void loadChapterWithCoupon(String direction, String cid, String bookId) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        ApiClient.create(ComicApiService.class).showVideoChapter(new IdRequest(this.bookId+""))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<DBChapters>>() {
                    @Override
                    public void onSuccess(ResponseDateT<DBChapters> DBChaptersResponseDateT) {
                        if(DBChaptersResponseDateT!= null&& DBChaptersResponseDateT.getData() != null){
                            DBChapters data = DBChaptersResponseDateT.getData();
                            // The coupon prompt runs before and in addition to the normal chapter
                            // handling; it needs coupon equal to 1 and a non-null put number, and
                            // coupon_num is passed on as it is.
                            if(data.getCoupon() != null && data.getCoupon() ==1 &&  data.getCoupon_putnum()!= null){
                                view.showVideoCoupon(data.getCoupon_putnum(), data.getCoupon_num());
                            }
                            if(data.getVip() == 1 && data.getIf_buy() ==0){//付费且未购买
                                view.showChapterWithId(direction, data);
                            }else{
                                view.showChapterName(data.getName());
                                view.setChapterTitle(data.getName());
                                if(direction.equals("default")){
                                    view.showChapter(data);
                                }else if (direction.equals("down")) {
                                    view.showPrevChapter(data);
                                } else if (direction.equals("up")) {
                                    view.showNextChapter(data);
                                }
                            }
                        }else {
                            if(direction.equals("up")){
                                view.showErrorToast("没有下一话了");
                            }else{
                                view.showErrorToast("没有上一话了");
                            }
                            view.hideLoading();
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();
                    }
                });



    }

    @Override
    public void loadBookInfo(String id, String type) {
        // The caller must have attached a view, since getView() is used for bindLifecycle without
        // a check.
        view = getView();
        IdRequest idRequest = new IdRequest();
        idRequest.setId(id);
        ApiClient.create(ComicApiService.class)
                .showBook(idRequest)
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<BookListModel>>() {
                    @Override
                    public void onSuccess(ResponseDateT<BookListModel> response) {
                        // Data and type are forwarded unchanged even when the data is null.
                        view.showBookInfo(response.getData(), type);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void likeChapter(String bookId, String cid, String chapterId) {
        view = getView();
        ApiClient.create(ComicApiService.class)
                .loveChapter(new IdRequest(chapterId))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT result) {

                    }
                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();
                    }
                });

    }

    @Override
    public void followChapter(String chapterNumber, String bookId, String cid) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        ApiClient.create(ComicApiService.class)
                .reportShare(new IdRequest(bookId))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT result) {
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();
                    }
                });

    }

    @Override
    public void likeComment(String chapterNumber, String bookId, String action) {
        view = getView();
        ApiClient.create(ComicApiService.class)
                .loveComment(new IdRequest(action))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT result) {

                    }
                    @Override
                    public void onFailure(Throwable e) {

                    }
                });

    }

    @Override
    public void loadChapterList(String content, String id, String page, String active, String type) {
        view = getView();
        ApiClient.create(ComicApiService.class)
                .listChapters(new IdPageRequest(id, page, active))
                .compose(RxSchedulers.applySchedulers())
                .map(new Function<ResponseDateT<List<ChapterListModel>>, ResponseDateT<List<ChapterListModel>>>() {
                    // Tags each chapter in place and returns the same response object, unlike the
                    // new wrapper that AboutTaPresenter builds for its list.
                    @Override
                    public ResponseDateT<List<ChapterListModel>> apply(ResponseDateT<List<ChapterListModel>> data) throws Exception {
                        Iterator<ChapterListModel> iterator = data.getData().iterator();
                        while(iterator.hasNext()){
                            ChapterListModel next = iterator.next();
                            next.itemType = 12;
                        }
                        return data;
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<ChapterListModel>>>() {
                    @Override
                    public void onSuccess(ResponseDateT<List<ChapterListModel>> result) {
                        view.showChapterList(result.getData());
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void receiveCoupon(String bookId, String cid, String cId, String couponId) {
        view = getView();
        ApiClient.create(ComicApiService.class)
                .loveChapter(new IdRequest(couponId))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<CouponRewardEntity>>() {
                    @Override
                    public void onSuccess(ResponseDateT<CouponRewardEntity> result) {
                        view.onLikeSuccess(result.getData());
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void removeCollect(String chapterName, String id) {
        view = getView();
        ApiClient.create(ComicApiService.class)
                .removeFromBookcase(new IdRequest(id))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT result) {

                    }
                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Returns the list made by init, or null before init has run.
     */
    public LinkedList<ChapterInfoCommentListEntity> getCommentList() {
        return chapterComments;
    }

    @Override
    public void addCollect(String title, String id) {
        view = getView();
        ApiClient.create(ComicApiService.class)
                .addToBookcase(new IdRequest(id))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT result) {
                        view.onCollectSuccess("");
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();
                    }
                });
    }


    @Override
    public void fetchCouponDetail(String couponId, String cid, String bookName) {
        view = getView();
        IdRequest idRequest = new IdRequest();
        idRequest.setId(couponId);
        ApiClient.create(ComicApiService.class)
                .uploadReadComic(idRequest)
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT result) {
                        view.onLikeSuccess(result.getData());
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadChapterAd(String id) {
        view = getView();
        ApiClient.create(ComicApiService.class)
                .getChapterAd()
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<ChapterAdEntity>>() {
                    @Override
                    public void onSuccess(ResponseDateT<ChapterAdEntity> result) {
                        view.showChapterAd(result.getData());
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();
                    }
                });

    }


    /**
     * Must run before the chapter loaders: it stores chapterId in the bookId field they send and
     * creates a fresh comment list, discarding any earlier one.
     */
    public void init(Activity context, int chapterId) {
        this.bookId = chapterId;
        this.context = context;
        chapterComments = new LinkedList<>();
    }

    @Override
    public void preloadChapter(String cId, Context context) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();
        ApiClient.create(ComicApiService.class)
                .uploadLastRead(new IdRequest(cId))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT result) {
                        result.getData();
                    }
                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * Reads the same bookId field that the chapter loaders send.
     */
    public int getChapterId() {
        return bookId;
    }

    /**
     * Changes the id used by the next loadChapter, loadChapterDetail or loadChapterWithCoupon
     * call; requests already sent keep the old id.
     */
    public void setChapterId(int chapterId) {
        this.bookId = chapterId;
    }


}
