/*
 * Groups four lists of CategroyChannelModel, named category, end, free and sort, into one list row
 * that a multi-type adapter places by itemType. Each list is returned as stored, so a list missing
 * from the source stays null rather than empty.
 */
package com.evvavex.mk.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CatregroyModel implements MultiItemEntity {

    private List<CategroyChannelModel> category;
    private List<CategroyChannelModel> end;
    private List<CategroyChannelModel> free;
    private List<CategroyChannelModel> sort;

    public List<CategroyChannelModel> getCategory() {
        return category;
    }

    public List<CategroyChannelModel> getEnd() {
        return end;
    }

    public List<CategroyChannelModel> getFree() {
        return free;
    }


    public List<CategroyChannelModel> getSort() {
        return sort;
    }

    public void setCategory(List<CategroyChannelModel> category) {
        this.category = category;
    }

    public void setEnd(List<CategroyChannelModel> end) {
        this.end = end;
    }

    public void setFree(List<CategroyChannelModel> free) {
        this.free = free;
    }

    public void setSort(List<CategroyChannelModel> sort) {
        this.sort = sort;
    }

    /**
     * There is no setter, so itemType changes only by assigning this public field; otherwise
     * getItemType returns 0.
     */
    public int itemType;
    @Override
    public int getItemType() {
        return itemType;
    }

}
