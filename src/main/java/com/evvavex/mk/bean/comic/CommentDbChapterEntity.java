/*
 * Pairs one comment with one chapter record so both fill a single row in an expandable list whose
 * children are picture models; also reports a multi-item type and an expansion level.
 */
package com.evvavex.mk.bean.comic;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evvavex.mk.bean.db.ComicPicModel;
import com.evvavex.mk.bean.db.DBChapters;

import java.io.Serializable;

public class CommentDbChapterEntity extends AbstractExpandableItem<ComicPicModel> implements Serializable, MultiItemEntity {
    CommentListEntity commentListEntity;
    DBChapters dbChapters;
    /**
     * Returns 0 whatever the fields hold, so each instance maps to the item-type-0 layout of a
     * multi-type adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Returns 0, so each instance sits at the top expansion level, the value EnumType names
     * TYPE_LEVEL_0.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    public CommentListEntity getCommentListEntity() {
        return commentListEntity;
    }

    public DBChapters getDbChapters() {
        return dbChapters;
    }

    public void setCommentListEntity(CommentListEntity commentListEntity) {
        this.commentListEntity = commentListEntity;
    }

    public void setDbChapters(DBChapters dbChapters) {
        this.dbChapters = dbChapters;
    }

    int mItemType;

}
