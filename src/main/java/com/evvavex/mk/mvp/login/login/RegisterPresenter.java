/*
 * Fetches icon lists and id updates from the comic API and hands the results to an attached
 * register view. Each public method returns early when no view is attached, caches the view, and
 * subscribes a lifecycle-bound request. That request's callbacks call back into the cached view.
 */
package com.evvavex.mk.mvp.login.login;

import io.reactivex.functions.Function;

import com.solritec.common.client.bean.ResponseDateT;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.IdRequest;
import com.evvavex.mk.bean.comic.IconEntity;
import app.api.ComicApiService;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class RegisterPresenter extends BasePresenter<RegisterContract.View2> implements RegisterContract.Presenter {

  /**
   * Overwritten by every call and read inside the callbacks, so a callback uses whichever view was
   * cached most recently.
   */
  private RegisterContract.View2 view;

  @Inject
  public RegisterPresenter() {
  }


  @Override
  public void loadIcons() {
    if (!isViewAttached()) {
      return;
    }
    view = getView();
    ApiClient.create(ComicApiService.class).listIcons()
        .compose(RxSchedulers.applySchedulers())
        .map(new Function<ResponseDateT<List<IconEntity>>, ResponseDateT<List<IconEntity>>>() {
          @Override
          public ResponseDateT<List<IconEntity>> apply(ResponseDateT<List<IconEntity>> data)
              throws Exception {
            // Every icon gets itemType 6 before the view sees it. A null list would throw here and
            // turn into an error signal on the stream instead.
            List<IconEntity> datas = data.getData();
            for (IconEntity d : datas) {
              d.itemType = 6;
            }
            return data;
          }
        })
        .compose(view.bindLifecycle())
        .subscribe(new BaseObserver<ResponseDateT<List<IconEntity>>>() {
          @Override
          public void onSuccess(ResponseDateT<List<IconEntity>> data) {
            view.showIcons(data.getData());
          }

          @Override
          public void onFailure(Throwable e) {
            view.hideLoading();
          }
        });
  }

  @Override
  public void requestId(String uid, String nick, String icon) {
    if (!isViewAttached()) {
      return;
    }
    view = getView();
    ApiClient.create(ComicApiService.class).updateIconUrl(new IdRequest(uid))
        .compose(RxSchedulers.applySchedulers())
        .compose(view.bindLifecycle())
        .subscribe(new BaseObserver<ResponseDateT>() {
          @Override
          public void onSuccess(ResponseDateT data) {
            view.onIdResult(data);
          }

          // On failure the view receives no callback and no loading indicator is hidden.
          @Override
          public void onFailure(Throwable e) {
          }
        });
  }
}
