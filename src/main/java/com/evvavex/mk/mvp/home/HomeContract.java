/*
 * Declares the contract between the home screen and its presenter. The presenter starts network
 * loads through Presenter and hands each kind of result back through a matching View2 callback.
 * The view also supplies bindUntilEvent, so request streams stop at a chosen activity lifecycle
 * event.
 */
package com.evvavex.mk.mvp.home;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.evvavex.mk.base.Contract;
import com.evvavex.mk.bean.comic.BannerEntity;
import com.evvavex.mk.bean.comic.HomeTabEntity;
import com.evvavex.mk.bean.comic.IndexHistoryEntity;
import com.evvavex.mk.bean.comic.PreloadHomeModel;

import java.util.List;

public interface HomeContract {


    /**
     * Callbacks the presenter calls when a load succeeds. Each one receives data already shaped
     * for display, such as the flat list of tab rows the presenter builds.
     */
    interface View2 extends Contract.MvpView {
        void showResult(Object response);
        void showPreloadModels(List<PreloadHomeModel> models);
        void showRecommendBanners(List<BannerEntity> bannerEntities);
        void showTabDetail(HomeTabEntity resultModel);
        void showTabContent(List<PreloadHomeModel> result);
        void showTabList(List<HomeTabEntity> homeTabEntities);
        void showRecommendHeng(BannerEntity bannerEntities);
        void showRecommendPiao(BannerEntity bannerEntities);
        void showIndexHistory(IndexHistoryEntity entity );
        void showTanBanner(BannerEntity responseDateT);
        void showDialogBanners(List<BannerEntity> responseDateT);
        <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event);
    }

    interface Presenter extends Contract.MvpPresenter<View2> {
        void loadTabDetail(String tabId, String isLoadMore);
        /**
         * In the presenter, an isLoadMore value of "up" means the view gets no updates on success.
         */
        void loadHomeData(String isLoadMore, int page, String type, String sorted);
        void attachView(String id);
        void loadBanners();
        void loadIndexHistory(String isLoadMore, String tabId, String page);
    }
}
