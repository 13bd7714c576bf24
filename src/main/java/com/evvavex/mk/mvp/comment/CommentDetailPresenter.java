/*
 * Drives the reply screen. Each public method first copies getView() into the view field, then
 * builds a request and runs it through ComicApiService with the shared schedulers and the view's
 * bindLifecycle transformer. loadReplies tags each reply and sends the page to one of two
 * callbacks, submitReply posts a comment, and deleteComment sends the id to loveComment and
 * ignores the outcome. Callbacks read the view field when the response arrives, so they report to
 * whatever view it holds at that moment.
 */
package com.evvavex.mk.mvp.comment;

import app.api.ComicApiService;
import io.reactivex.functions.Function;

import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.utils.Tools;
import com.evvavex.mk.base.BaseObserver;
import com.evvavex.mk.base.BasePresenter;
import com.evvavex.mk.bean.api.CommentCreateRequest;
import com.evvavex.mk.bean.api.IdPageRequest;
import com.evvavex.mk.bean.api.IdRequest;
import com.evvavex.mk.bean.comic.CommentListEntity;
import com.evvavex.mk.bean.comic.CommentReplyDetailEntity;
import com.evvavex.mk.http.ApiClient;
import com.evvavex.mk.http.RxSchedulers;

import java.util.Iterator;

import javax.inject.Inject;

public class CommentDetailPresenter extends BasePresenter<ReplyContract.ReplyView>
    implements ReplyContract.ReplyPresenter {
  private ReplyContract.ReplyView view;

  @Inject
  public CommentDetailPresenter() {
  }

  @Override
  public void prepare(String did, String type, String name) {
    view = getView();
  }

  @Override
  public void loadReplies(String uid, String token, String cid, String status, String msg, String com,
      String page) {
    view = getView();
    // Only token, msg and the fixed "20" reach the request; uid, cid, status and com are not sent.
    ApiClient.create(ComicApiService.class)
        .getCommentDetail(new IdPageRequest(token, msg, "20"))
        .compose(RxSchedulers.applySchedulers())
        .map(new Function<ResponseDateT<CommentReplyDetailEntity>, ResponseDateT<CommentReplyDetailEntity>>() {
          @Override
          public ResponseDateT<CommentReplyDetailEntity> apply(ResponseDateT<CommentReplyDetailEntity> entityResponse) throws Exception {
            // Sets mItemType to 6 on every reply. An entry whose assignment throws, such as a null
            // one, is removed through the iterator, which is valid because next() already returned
            // it. A null getData() or getList() makes the map throw, and the stream errors
            // instead.
            for (Iterator<CommentListEntity> it = entityResponse.getData().getList().iterator(); it.hasNext(); ) {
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
        .compose(view.bindLifecycle()).subscribe(new BaseObserver<ResponseDateT<CommentReplyDetailEntity>>() {

      @Override
      public void onSuccess(ResponseDateT<CommentReplyDetailEntity> data) {
        // page must be non-null: "up" goes to onRepliesLoaded, and any other value, for example
        // "down", goes to onRepliesRefreshed.
        if (!page.equals("up")) {
          view.onRepliesRefreshed(data.getData());
        } else {
          view.onRepliesLoaded(data.getData());
        }
      }

      @Override
      public void onFailure(Throwable e) {
        view.hideLoading();
      }
    });
  }

  @Override
  public void submitReply(String did, String type, String name, String code, String vip, String phone,
      String com) {
    view = getView();
    // The request takes type, did, name and code; vip, phone and com are unused. On success the
    // whole response, not its data, is passed to onCommentPublished.
    ApiClient.create(ComicApiService.class).createComment(new CommentCreateRequest(type,did,name,code))
        .compose(RxSchedulers.applySchedulers())
        .compose(view.bindLifecycle()).subscribe(new BaseObserver<ResponseDateT>() {
      @Override
      public void onSuccess(ResponseDateT data) {
        if (Tools.isNetSuccess(data)) {
          view.onCommentPublished(data);
        }
      }

      @Override
      public void onFailure(Throwable e) {

      }
    });
  }

  @Override
  public void deleteComment(String uid, String token, String cid) {
    view = getView();
    ApiClient.create(ComicApiService.class).loveComment(new IdRequest(cid))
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
