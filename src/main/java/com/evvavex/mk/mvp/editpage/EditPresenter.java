/*
 * Sends profile updates for the edit screen. Each update method reads the attached view, builds a
 * UserInfoUpdateRequest and calls the matching ComicApiService endpoint created by ApiClient. The
 * call is composed with the app's schedulers and the view's lifecycle binding before subscribing.
 * A response that Tools.isNetSuccess accepts produces a toast through the view, while failed
 * responses, errors and completion show nothing. The shared view field is overwritten at the start
 * of each call and read again in onNext.
 */
package com.evvavex.mk.mvp.editpage;

import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.UserInfoUpdateRequest;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import app.api.ComicApiService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class EditPresenter extends BasePresenter<EditContract.View2> implements EditContract.Presenter {


    /**
     * Cached from getView at each call's start and read later in onNext, so it holds the view of
     * the most recent update.
     */
    private EditContract.View2 view;
    private static final String TAG = "EdItPresenter";

    /**
     * Injectable no-argument constructor; EditPresenterFactory builds instances with it.
     */
    @Inject
    public EditPresenter() {
    }

    // 更新性别
    @Override
    public void updateGender(String name, String token, String sex) {
        // getView must return an attached view here, because bindLifecycle is called on it
        // immediately below.
        view = getView();
        UserInfoUpdateRequest request = new UserInfoUpdateRequest();
        request.setNick(name);
        request.setGender(sex);

        ApiClient.create(ComicApiService.class).updateGender(request)
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new Observer<ResponseDateT>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResponseDateT responseData) {
                        // Only a response accepted by Tools.isNetSuccess shows a message; others
                        // are dropped silently.
                        if (Tools.isNetSuccess(responseData)) {
                            view.showErrorToast("性别修改成功");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void updateNick(String name, String token, String nick) {
        view = getView();
        UserInfoUpdateRequest request = new UserInfoUpdateRequest();
        // Only the new nickname is placed in the request.
        request.setNick(nick);
        ApiClient.create(ComicApiService.class).updateNickname(request)
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new Observer<ResponseDateT>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResponseDateT responseData) {
                        if (Tools.isNetSuccess(responseData)) {
                            view.showErrorToast("昵称修改成功");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 更新签名
     *
     * @param signature 签名
     */
    @Override
    public void updateSignature(String name, String token, String signature) {
        view = getView();
        UserInfoUpdateRequest request = new UserInfoUpdateRequest();
        request.setNick(name);
        request.setSignature(signature);
        ApiClient.create(ComicApiService.class).updateSignature(request)
                .compose(RxSchedulers.applySchedulers())
                .compose(view.bindLifecycle())
                .subscribe(new Observer<ResponseDateT>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResponseDateT responseData) {

                        // Same success check as the other two updates, with the signature message.
                        if (Tools.isNetSuccess(responseData)) {
                            view.showErrorToast("签名修改成功");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
