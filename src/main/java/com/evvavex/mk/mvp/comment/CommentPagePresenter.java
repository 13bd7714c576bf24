/*
 * Backs the comment list and publish screens. loadComments parses the paging numbers, fetches a
 * chapter's comments, tags each item and sends the list to one of two view callbacks.
 * submitComment builds a create request, then passes the reward data to onCommentPublished or
 * shows the server message. deleteComment posts the id to loveComment and discards the result.
 * Every public method reloads the view field from getView() before subscribing.
 */
package com.evvavex.mk.mvp.comment;

import app.api.ComicApiService;
import io.reactivex.functions.Function;

import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.ChapterIdPageRequest;
import com.evvavex.mk.bean.api.CommentCreateRequest;
import com.evvavex.mk.bean.api.IdRequest;
import com.evvavex.mk.bean.comic.CommentListEntity;
import com.evvavex.mk.bean.comic.CouponRewardEntity;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class CommentPagePresenter extends BasePresenter<CommentContract.CommentView> implements
    CommentContract.CommentPresenter {
  private CommentContract.CommentView view;

  @Inject
  public CommentPagePresenter() {
  }

  @Override
  public void prepare(String did, String type, String name) {
    view = getView();
  }

  @Override
  public void loadComments(String cid, String uid, String token, String status, String msg, String com,
      String page) {
    view = getView();


    // msg and com go through Integer.parseInt before the request exists, so a null or non-numeric
    // value such as "abc" throws NumberFormatException straight out of loadComments. token and
    // status are not sent.
    ApiClient.create(ComicApiService.class)
        .listComments(new ChapterIdPageRequest(cid,uid,Integer.parseInt(msg),Integer.parseInt(com)))
        .compose(RxSchedulers.applySchedulers())
        .map(new Function<ResponseDateT<List<CommentListEntity>>, ResponseDateT<List<CommentListEntity>>>() {
          @Override
          public ResponseDateT<List<CommentListEntity>> apply(ResponseDateT<List<CommentListEntity>> entityResponse) throws Exception {
            // Marks each comment with item type 6 and drops any entry whose assignment throws,
            // such as null. A null data list makes the map throw, so the stream errors.
            for (Iterator<CommentListEntity> it = entityResponse.getData().iterator(); it.hasNext(); ) {
              try {
                it.next().mItemType = 6;
              } catch (Exception e) {
                it.remove();
                e.printStackTrace();
              }
            }
            return entityResponse;
          }
        })
        .compose(view.bindLifecycle()).subscribe(new BaseObserver<ResponseDateT<List<CommentListEntity>>>() {

      @Override
      public void onSuccess(ResponseDateT<List<CommentListEntity>> data) {
        // page must be non-null: "up" calls onCommentsRefreshed, and any other value calls
        // onCommentsLoaded.
        if (!page.equals("up")) {
          view.onCommentsLoaded(data.getData());
        } else {
          view.onCommentsRefreshed(data.getData());
        }
      }

      @Override
      public void onFailure(Throwable e) {
        view.hideLoading();
      }
    });
  }

  @Override
  public void submitComment(String did, String vip, String phone, String com, String name, String code) {
    view = getView();

    // The setters overwrite the constructor's fields. When called from PublishTopicActivity, did
    // is null, so the chapter id is null; vip carries the activity's did as the id; and phone
    // carries the typed text as the content. com, name and code are never read.
    CommentCreateRequest commentCreateRequest = new CommentCreateRequest(vip,did,null,phone);
    commentCreateRequest .setChapterId(did);
    commentCreateRequest .setId(vip);
    commentCreateRequest.setContent(phone);
    ApiClient.create(ComicApiService.class).createComment(commentCreateRequest)
        .compose(RxSchedulers.applySchedulers())
        .compose(view.bindLifecycle()).subscribe(new BaseObserver<ResponseDateT<CouponRewardEntity>>() {
      @Override
      public void onSuccess(ResponseDateT<CouponRewardEntity> data) {
        // A failed response with a non-null body shows its message, and a null response shows
        // nothing. Network errors reach the empty onFailure and are dropped.
        if (Tools.isNetSuccess(data)) {
          view.onCommentPublished(data.getData());
        } else if (null != data) {
          view.showErrorToast(data.getMsg());
        }
      }

      @Override
      public void onFailure(Throwable e) {

      }
    });
  }

  @Override
  public void deleteComment(String uid, String token, String com) {
    view = getView();
    ApiClient.create(ComicApiService.class).loveComment(new IdRequest(com))
        .compose(RxSchedulers.applySchedulers())
        .compose(view.bindLifecycle()).subscribe(new BaseObserver<ResponseDateT>() {
      @Override
      public void onFailure(Throwable e) {

      }

      @Override
      public void onSuccess(ResponseDateT o) {

      }
    });
  }
}
