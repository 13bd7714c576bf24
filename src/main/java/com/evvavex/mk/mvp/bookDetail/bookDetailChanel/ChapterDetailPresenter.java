/*
 * Turns the chapter screen's requests into ComicApiService calls and hands the results to the
 * view. Each method first stores the current view in a shared field, then sends a request through
 * ApiClient. It applies the RxSchedulers transformer and the view's lifecycle transformer, and
 * subscribes a BaseObserver: failure hides the loading indicator and success calls a show method.
 * Chapter lists have an item type set on each entry along the way, and a direction string routes
 * them to showChapters or showMoreChapters.
 */
package com.evvavex.mk.mvp.bookDetail.bookDetailChanel;

import io.reactivex.functions.Function;

import com.solritec.common.client.bean.ResponseDateT;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.IdPageRequest;
import com.evvavex.mk.bean.api.IdRequest;
import com.evvavex.mk.bean.comic.ChapterListModel;
import com.evvavex.mk.bean.comic.CouponRewardEntity;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import app.api.ComicApiService;

import java.util.List;

import javax.inject.Inject;

public class ChapterDetailPresenter extends BasePresenter<ChapterDetailContract.ChapterDetailContractView> implements ChapterDetailContract.ChapterDetailContractPresenter {

    /**
     * Every request method reassigns this field, and the callbacks read it when they fire. A
     * callback therefore uses whichever view the latest call fetched, not one captured when it
     * subscribed.
     */
    private ChapterDetailContract.ChapterDetailContractView view;
    private final static String TAG ="ChapterDetailPresenter";

    @Inject
    public ChapterDetailPresenter() {
    }

    @Override
    public void loadChapter(String userId, String id, String chapterId) {
        view = getView();
        // Only the third argument, chapterId, goes into the request. Because ResponseDateT is raw
        // here, its data reaches showCouponReward typed only as Object.
        ApiClient.create(ComicApiService.class)
                .loveChapter(new IdRequest(chapterId))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseDateT responseDateT) {
                        // Unlike useCoupon, this path does not check for null, so null data is
                        // passed straight to the view.
                        view.showCouponReward(responseDateT.getData());
                    }
                });
    }

    @Override
    public void useCoupon(String userId, String bookId, String chapterId, String discountId) {
        view = getView();
        // Only discountId is sent, wrapped in an IdRequest, to the same loveChapter endpoint that
        // loadChapter uses.
        ApiClient.create(ComicApiService.class)
                .loveChapter(new IdRequest(discountId))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<CouponRewardEntity>>(){
                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseDateT<CouponRewardEntity> couponRewardEntityApiResult) {
                        // A successful response with no data leaves the view untouched.
                        if (couponRewardEntityApiResult.getData() != null) {
                            view.showCouponReward(couponRewardEntityApiResult.getData());
                        }
                    }
                });
    }

    @Override
    public void loadChapterList(String page, String pageSize, String sourceId, String lastChapterIndex, final String direction) {
        view = getView();
        // The request is built from pageSize, sourceId and lastChapterIndex, in that order.
        // direction only picks which view method receives the result.
        ApiClient.create(ComicApiService.class)
                .listChapters(new IdPageRequest(pageSize,sourceId,lastChapterIndex))
                .compose(RxSchedulers.applySchedulers())
                .map(new Function<ResponseDateT<List<ChapterListModel>>, ResponseDateT<List<ChapterListModel>>>() {
                    @Override
                    public ResponseDateT<List<ChapterListModel>> apply(ResponseDateT<List<ChapterListModel>> apiResult) throws Exception {
                        // mark every loaded chapter with the chapter-list item type
                        for (ChapterListModel chapterListModel : apiResult.getData()){
                            chapterListModel.itemType =4;
                        }
                        return apiResult;
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<ChapterListModel>>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseDateT<List<ChapterListModel>> chapterListModels) {
                        // direction must not be null, because equals is called on it. For example,
                        // "up" sends the page to showMoreChapters, while "down" or any other text
                        // sends it to showChapters.
                        if (!direction.equals("up")){
                            view.showChapters(chapterListModels.getData());
                        }else {
                            view.showMoreChapters(chapterListModels.getData());
                        }

                    }
                });
    }
}
