/*
 * Pairs a reply view with its presenter. CommentDetailPresenter implements ReplyPresenter, loads a
 * comment's replies, posts comments and pushes results to ReplyView, which receives the whole
 * reply detail entity rather than a list.
 */
package com.evvavex.mk.mvp.comment;

import com.evvavex.mk.base.Contract;
import com.evvavex.mk.bean.comic.CommentReplyDetailEntity;

public interface ReplyContract {
  interface ReplyView extends Contract.MvpView {
    void onRepliesLoaded(CommentReplyDetailEntity commentReplyDetailEntity);

    /**
     * CommentDetailPresenter passes the entire response object here, not its data.
     */
    void onCommentPublished(Object object);

    void onRepliesRefreshed(CommentReplyDetailEntity commentReplyDetailEntity);
  }

  interface ReplyPresenter extends Contract.MvpPresenter<ReplyView> {
    void loadReplies(String uid, String token, String cid, String status, String msg, String com,
        String page);

    void submitReply(String did, String type, String name, String code, String vip, String phone,
        String com);

    void deleteComment(String uid, String token, String cid);

    void prepare(String did, String type, String name);
  }
}
