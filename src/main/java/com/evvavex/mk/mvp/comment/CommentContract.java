/*
 * Declares the view and presenter pair for a comment list screen: a CommentPresenter loads,
 * submits and deletes comments, and reports back through the CommentView callbacks.
 */
package com.evvavex.mk.mvp.comment;

import com.evvavex.mk.base.Contract;
import com.evvavex.mk.bean.comic.CommentListEntity;

import java.util.List;

public interface CommentContract {
  interface CommentView extends Contract.MvpView {
    void onCommentsLoaded(List<CommentListEntity> dataListEntity);

    void onCommentsRefreshed(List<CommentListEntity> dataListEntities);

    /**
     * Receives whatever payload the presenter passes; CommentPagePresenter passes the response
     * data, and PublishTopicActivity checks whether it is a CouponRewardEntity.
     */
    void onCommentPublished(Object object);
  }

  interface CommentPresenter extends Contract.MvpPresenter<CommentView> {
    void loadComments(String did, String uid, String type, String token, String msg,
        String time, String pageno);

    void submitComment(String did, String vip, String phone, String com, String name, String code);

    void deleteComment(String uid, String token, String id);

    void prepare(String did, String type, String name);
  }
}
