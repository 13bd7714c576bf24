/*
 * Fetches user data and a paged comic list and sends order and follow requests for one screen,
 * each as a single ComicApiService call that is moved onto the RxSchedulers schedulers, bound to
 * the view's lifecycle and answered through View2 callbacks. Each request method first stores
 * getView() in the view field, and the callbacks read that field when they fire.
 */
package com.evvavex.mk.mvp.bookchapter;

import io.reactivex.functions.Function;

import android.content.Context;

import app.api.ComicApiService;

import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.IdRequest;
import com.evvavex.mk.bean.api.OrderRequest;
import com.evvavex.mk.bean.api.PageRequestBase;
import com.evvavex.mk.bean.comic.AutoComicListEntity;
import com.evvavex.mk.bean.comic.UserInfoEntity;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the AboutTa screen. Most calls skip the attached-view check, and network failures
 * are silently ignored except for order submission.
 */
public class AboutTaPresenter extends BasePresenter<AboutTaContract.View2> implements AboutTaContract.Presenter{

    private static final String TAG = "AboutTaPresenter";
    /**
     * Reassigned from getView() at the start of every request method; callbacks read this field at
     * the time they run rather than a copy captured when the request began.
     */
    private AboutTaContract.View2 view;

    @Inject
    public AboutTaPresenter() {
    }

    @Override
    public void loadUserInfo(String userId, Context context) {
        // The caller must have attached a view: the result of getView() is used for bindLifecycle
        // straight away.
        view = getView();
        // Sends userId wrapped in an IdRequest to exchangeComicChapter; the context parameter is
        // not read.
        ApiClient.create(ComicApiService.class)
                .exchangeComicChapter(new IdRequest(userId))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT result) {
                        // A success code passes the whole response, not just its data, to
                        // showResult; any other code shows the server's message as an error toast.
                        if(Tools.isNetSuccess(result)){
                            view.showResult(result);
                        }else{
                            view.showErrorToast(result.getMsg());
                        }
                    }
                    @Override
                    public void onFailure(Throwable e) {

                    }
                });


    }

    @Override
    public void loadCurrentUser() {

        // Returning here means no request is made and nothing is shown while no view is attached.
        if(!isViewAttached()){
            return;
        }
        view = getView();
        ApiClient.create(ComicApiService.class).getUserInfo()
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<UserInfoEntity>>() {
                    @Override
                    public void onSuccess(ResponseDateT<UserInfoEntity> response) {
                        // The user is shown only when the response, its success code and its data
                        // are all present; any other outcome leaves the view unchanged.
                        if(response != null && Tools.isNetSuccess(response)&& response.getData() != null){
                            view.showUserInfo(response.getData());
                        }
                    }
                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    @Override
    public void loadAutoComicList(String page, String type) {
        view = getView();
        // The page size is fixed at 100 and the page number is parsed from the string, so a
        // non-numeric page such as "" throws NumberFormatException before any request is made.
        ApiClient.create(ComicApiService.class)
                .listAutoPayComics(new PageRequestBase(Integer.parseInt(page), 100))
                .compose(RxSchedulers.applySchedulers())
                .map(new Function<ResponseDateT<List<AutoComicListEntity>>, ResponseDateT<List<AutoComicListEntity>>>() {
                    @Override
                    public ResponseDateT<List<AutoComicListEntity>> apply(ResponseDateT<List<AutoComicListEntity>> data) throws Exception {
                        List<AutoComicListEntity> result = data.getData();
                        Iterator<AutoComicListEntity> iterator = result.iterator();
                        while(iterator.hasNext()){
                            iterator.next().mItemType = 14;
                        }
                        ResponseDateT<List<AutoComicListEntity>> responseDateT = new ResponseDateT<>();
                        responseDateT.setData(result);
                        responseDateT.setMsg(data.getMsg());
                        responseDateT.setCode(data.getCode());
                        return responseDateT;
                    }
                })
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT<List<AutoComicListEntity>>>() {
                    @Override
                    public void onSuccess(ResponseDateT<List<AutoComicListEntity>> result) {
                        // Only the exact string "up" goes to showMoreAutoComics; every other
                        // value, such as "down" or "", goes to showAutoComics, and a null type
                        // would throw here.
                        if(type.equals("up")){
                            view.showMoreAutoComics(result.getData());
                        }else {
                            view.showAutoComics(result.getData());
                        }
                    }
                    @Override
                    public void onFailure(Throwable e) {
                    }
                });


    }

    @Override
    public void submitOrder(String userId, Context context, String diamond) {
        view = getView();
        // The order carries only the user id and the diamond amount; the second and fourth fields
        // are sent as null.
        ApiClient.create(ComicApiService.class).buyComicChapter(new OrderRequest(userId, null,diamond, null))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT result) {
                        if(Tools.isNetSuccess(result)){
                            view.showResult(result);
                        }else{
                            view.showErrorToast(result.getMsg());
                        }
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        view.showErrorToast(e.getMessage());
                    }
                });

    }

    @Override
    public void followUser(String userId, Context context) {
        view = getView();
        // Calls cancelAutoPay with the user id; a success code shows the result, while a failure
        // code is dropped without a toast, unlike loadUserInfo.
        ApiClient.create(ComicApiService.class)
                .cancelAutoPay(new IdRequest(userId))
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new BaseObserver<ResponseDateT>() {
                    @Override
                    public void onSuccess(ResponseDateT result) {
                        if(Tools.isNetSuccess(result)){
                            view.showResult(result);
                        }
                    }
                    @Override
                    public void onFailure(Throwable e) {

                    }
                });


    }

    @Override
    public void unfollowUser(String userId, Context context) {
    }
}
