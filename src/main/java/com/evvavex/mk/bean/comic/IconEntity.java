package com.evvavex.mk.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One selectable avatar: picture url and name.
 */
public class IconEntity implements MultiItemEntity {
    /**
     * Set to 6 by the presenter before the adapter sees it.
     */
    public int itemType;
    /**
     * Filled from the server with no setters. After parsing, only the public itemType changes.
     */
    private String url;
    private String name;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
