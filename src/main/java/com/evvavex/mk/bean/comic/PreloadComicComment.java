package com.evvavex.mk.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

/**
 * One row of the detail page's comment list: a section header or a comment of the given type.
 */
public class PreloadComicComment extends SectionMultiEntity<CommentInfoEntity> implements MultiItemEntity {
    public int itemType;
    private CommentListEntity bean;

    /**
     * Header row: bean stays null and the section header carries name and value.
     */
    public PreloadComicComment(boolean isHeader, CommentInfoEntity header, int itemType) {
        super(isHeader, header);
        this.itemType = itemType;
    }

    /**
     * Comment row: bean is both the section item and what getBean returns.
     */
    public PreloadComicComment(CommentListEntity bean, int itemType) {
        super(bean);
        this.bean = bean;
        this.itemType = itemType;
    }

    public CommentListEntity getBean() {
        return bean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
