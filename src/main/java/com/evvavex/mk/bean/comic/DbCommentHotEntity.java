/*
 * Pairs a hot-comment batch with one chapter record in one serializable object so both travel
 * together. Serializing an instance with Java serialization also needs the DBChapters value to be
 * serializable.
 */
package com.evvavex.mk.bean.comic;

import com.evvavex.mk.bean.db.DBChapters;

import java.io.Serializable;

public class DbCommentHotEntity implements Serializable {
    private CommentHotListEntity commentHotListEntity;
    private DBChapters dbChapters;

    public CommentHotListEntity getCommentHotListEntity() {
        return commentHotListEntity;
    }

    public DBChapters getDbChapters() {
        return dbChapters;
    }

    public void setCommentHotListEntity(CommentHotListEntity commentHotListEntity) {
        this.commentHotListEntity = commentHotListEntity;
    }

    public void setDbChapters(DBChapters dbChapters) {
        this.dbChapters = dbChapters;
    }
}
