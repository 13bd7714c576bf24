/*
 * List entry that holds three CategroyChannelModel lists (festivals, scenes and users) plus an
 * item_type read from JSON. getItemType hands item_type to the multi-item adapter to choose the
 * row layout.
 */
package com.evvavex.mk.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlessCategoryModel implements MultiItemEntity {
    @SerializedName("item_type")
    public int itemType;
    private List<CategroyChannelModel> festivals;
    private List<CategroyChannelModel> scenes;
    private List<CategroyChannelModel> users;

    public List<CategroyChannelModel> getFestivals() {
        return festivals;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<CategroyChannelModel> getScenes() {
        return scenes;
    }

    public List<CategroyChannelModel> getUsers() {
        return users;
    }

    public void setFestivals(List<CategroyChannelModel> festivals) {
        this.festivals = festivals;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setScenes(List<CategroyChannelModel> scenes) {
        this.scenes = scenes;
    }

    public void setUsers(List<CategroyChannelModel> users) {
        this.users = users;
    }
}
