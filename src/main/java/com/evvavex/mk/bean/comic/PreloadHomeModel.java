package com.evvavex.mk.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

/**
 * One row of the home list: a section header holding its tab, or a book row of the given type.
 */
public class PreloadHomeModel extends SectionMultiEntity<HomeTabEntity> implements MultiItemEntity {
    public int itemType;
    private BookListModel bean;

    /**
     * Header row: itemType stays 0 and bean stays null.
     */
    public PreloadHomeModel(boolean isHeader, HomeTabEntity header) {
        super(isHeader, header);
    }

    public PreloadHomeModel(BookListModel bean, int itemType) {
        super(bean);
        this.bean = bean;
        this.itemType = itemType;
    }

    public BookListModel getBean() {
        return bean;
    }

    /**
     * Null on book rows, because only the header constructor sets it.
     */
    public HomeTabEntity getHeader() {
        return header;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
