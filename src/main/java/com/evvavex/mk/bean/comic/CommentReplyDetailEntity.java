/*
 * Holds one parent comment and a list of reply comments, both as comment entities. Neither field
 * is checked for null, and the class does not link the two.
 */
package com.evvavex.mk.bean.comic;

import java.util.List;

public class CommentReplyDetailEntity {

    CommentListEntity comment;
    List<CommentListEntity> list;

    public CommentListEntity getComment() {
        return comment;
    }

    public List<CommentListEntity> getList() {
        return list;
    }

    public void setComment(CommentListEntity comment) {
        this.comment = comment;
    }

    public void setList(List<CommentListEntity> list) {
        this.list = list;
    }
}
