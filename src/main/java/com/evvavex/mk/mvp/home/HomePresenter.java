/*
 * Loads home screen data from ComicApiService and pushes the results into the attached View2. Each
 * load method reads getView() into the shared view field, then builds an Rx chain that applies
 * RxSchedulers, binds to the view's lifecycle and subscribes a BaseObserver whose callbacks use
 * that field. loadHomeData reshapes the recommend response into a flat list of header, book and
 * footer rows before the view sees it. loadIndexHistory tags history books with item type 25, and
 * loadBanners converts the popup banner into a BannerEntity through JSON.
 */
package com.evvavex.mk.mvp.home;

import app.api.ComicApiService;

import io.reactivex.functions.Function;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.solritec.common.client.bean.ResponseDateT;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.IdRequest;
import com.evvavex.mk.bean.api.PageRequestBase;
import com.evvavex.mk.bean.api.TanBannerEntity;
import com.evvavex.mk.bean.comic.BannerEntity;
import com.evvavex.mk.bean.comic.BookListModel;
import com.evvavex.mk.bean.comic.HomeMutilEntity;
import com.evvavex.mk.bean.comic.HomeTabEntity;
import com.evvavex.mk.bean.comic.IndexHistoryEntity;
import com.evvavex.mk.bean.comic.PreloadHomeModel;
import com.evvavex.mk.bean.comic.PreloadHomeMutilEntity;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;
import com.evvavex.mk.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<HomeContract.View2> implements HomeContract.Presenter {
    /**
     * Holds the view most recently read by a load method. Callbacks from earlier requests use
     * whichever view this field holds at the moment they fire.
     */
    private HomeContract.View2 view;
    private final static String TAG = "AboutTaPresenter";


    /**
     * Takes no dependencies; Dagger creates it through HomePresenter_Factory.
     */
    @Inject
    public HomePresenter() {

    }

    @Override
    public void loadTabDetail(String tabId, String isLoadMore) {
        // With no attached view, the method returns before making any request.
        if (!isViewAttached()) {
            return;
        }
        view = getView();

        IdRequest idRequest = new IdRequest();
        idRequest.setId(tabId);

        ApiClient.create(ComicApiService.class)
                .exchangeIndexTab(idRequest)
                .compose(RxSchedulers.applySchedulers())
                .compose(view.<ResponseDateT<HomeTabEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<ResponseDateT<HomeTabEntity>>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        // A failure only hides the loading indicator; showTabDetail is not called.
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseDateT<HomeTabEntity> response) {
                        view.showTabDetail(response.getData());
                    }
                });

    }

    @Override
    public void loadBanners() {
        view = getView();
        ApiClient.create(ComicApiService.class)
                .getPopupBanner()
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<TanBannerEntity>>() {

                    @Override
                    public void onFailure(Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(ResponseDateT<TanBannerEntity> response) {
                        // A null response or missing data leads to no view call at all.
                        if (response != null && response.getData() != null) {
                            TanBannerEntity responseDateT = response.getData();
                            // Serialising to JSON and parsing back copies the fields whose JSON
                            // names match BannerEntity, giving a single banner for showTanBanner.
                            // The list of popup images goes separately to showDialogBanners.
                            String json = JsonUtil.toJson(responseDateT);

                            BannerEntity entity = JsonUtil.fromJson(json, BannerEntity.class);
                            view.showDialogBanners(responseDateT.getTanPics());
                            view.showTanBanner(entity);
                        }
                    }
                });
    }

    @Override
    public void attachView(String id) {
        // Refreshes the cached view field without starting any request.
        view = getView();
    }

    @Override
    public void loadIndexHistory(String isLoadMore, String tabId, String page) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();


        ApiClient.create(ComicApiService.class)
                .getIndexHistory(new PageRequestBase(1, 8))
                .compose(RxSchedulers.applySchedulers())
                .map(new Function<ResponseDateT<IndexHistoryEntity>, ResponseDateT<IndexHistoryEntity>>() {
                    @Override
                    public ResponseDateT<IndexHistoryEntity> apply(ResponseDateT<IndexHistoryEntity> findReplyListBeanResultBase) throws Exception {

                        // Runs inside the stream, before the lifecycle binding, and gives every
                        // history book item type 25 before the view receives it. If the data or
                        // its list is null, the exception ends the stream with an error instead of
                        // a success.
                        for (BookListModel bookModel : findReplyListBeanResultBase.getData().getList()) {
                            bookModel.itemType = 25;
                        }
                        return findReplyListBeanResultBase;
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<IndexHistoryEntity>>() {

                    @Override
                    public void onFailure(Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(ResponseDateT<IndexHistoryEntity> response) {
                        view.showIndexHistory(response.getData());
                    }
                });
    }

    @Override
    public void loadHomeData(String isLoadMore, int page, String type, String sorted) {
        if (!isViewAttached()) {
            return;
        }
        view = getView();

        ApiClient.create(ComicApiService.class)
                .getHomeRecommend()
                .compose(RxSchedulers.applySchedulers())
                .map(new Function<ResponseDateT<HomeMutilEntity>, ResponseDateT<PreloadHomeMutilEntity>>() {
                    @Override
                    public ResponseDateT<PreloadHomeMutilEntity> apply(ResponseDateT<HomeMutilEntity> result) throws Exception {
                        // Builds a new response instead of returning the original, copying its
                        // message and code. recommend defaults to an empty list and both single
                        // banners to empty BannerEntity objects, so none of these reach the view
                        // as null.
                        PreloadHomeMutilEntity multiEntity = new PreloadHomeMutilEntity();
                        List<PreloadHomeModel> tabList = new ArrayList<>();
                        // Produces a flat list: each tab adds a header row, its books as type 16
                        // rows and a type 24 footer row; for two tabs with 3 and 2 books that is
                        // 9 rows.
                        if (result != null && result.getData() != null && result.getData().getTab() != null && result.getData().getTab().size() > 0) {
                            List<HomeTabEntity> homeTabEntities = result.getData().getTab();
                            // The unflattened tab list is kept separately for showTabList.
                            multiEntity.setHomeTabList(homeTabEntities);
                            for (HomeTabEntity homeTabEntity : homeTabEntities) {
                                // The row built with true is the tab's header; the same
                                // constructor with false, then given type 24, makes the tab's
                                // footer.
                                tabList.add(new PreloadHomeModel(true, homeTabEntity));

                                for (BookListModel bookListModel : homeTabEntity.getList()) {
                                    // Each book records the id of the tab it came from.
                                    bookListModel.setCategoryType(homeTabEntity.getId());
                                    tabList.add(new PreloadHomeModel(bookListModel, 16));
                                }
                                PreloadHomeModel footer = new PreloadHomeModel(false, homeTabEntity);
                                footer.itemType = 24;
                                tabList.add(footer);

                            }
                        }

                        if (result != null && result.getData() != null && result.getData().getRecommend() != null) {
                            multiEntity.setRecommend(result.getData().getRecommend());
                        } else {
                            multiEntity.setRecommend(new ArrayList<>());
                        }
                        multiEntity.setTab(tabList);

                        if (result != null && result.getData() != null && result.getData().getRecommend_heng() != null) {
                            multiEntity.setRecommend_heng(result.getData().getRecommend_heng());
                        } else {
                            multiEntity.setRecommend_heng(new BannerEntity());
                        }

                        if (result != null && result.getData() != null && result.getData().getRecommend_piao() != null) {
                            multiEntity.setRecommend_piao(result.getData().getRecommend_piao());
                        } else {
                            multiEntity.setRecommend_piao(new BannerEntity());
                        }


                        ResponseDateT<PreloadHomeMutilEntity> res = new ResponseDateT<>();
                        res.setData(multiEntity);
                        res.setMsg(result.getMsg());
                        res.setCode(result.getCode());
                        return res;
                    }
                })
                .compose(view.<ResponseDateT<PreloadHomeMutilEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<ResponseDateT<PreloadHomeMutilEntity>>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(ResponseDateT<PreloadHomeMutilEntity> result) {
                        // Any isLoadMore other than "up" sends all five parts to the view in this
                        // order. For "up", the data is received but nothing is shown.
                        if (!isLoadMore.equals("up")) {
                            view.showTabList(result.getData().getHomeTabList());
                            view.showTabContent(result.getData().getTab());
                            view.showRecommendBanners(result.getData().getRecommend());
                            view.showRecommendHeng(result.getData().getRecommend_heng());
                            view.showRecommendPiao(result.getData().getRecommend_piao());
                        }
                    }
                });
    }
}
