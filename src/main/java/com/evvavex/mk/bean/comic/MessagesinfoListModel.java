/*
 * Holds one message entry that also serves as a row in a multi-type list. Gson maps the comic_id
 * and create_time JSON keys to camel-case fields; other keys match field names directly. The item
 * type is a separate public int that starts at 0 and is set by callers.
 */
package com.evvavex.mk.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class MessagesinfoListModel implements MultiItemEntity {


    private Integer id;
    /**
     * The parsed type is separate from itemType; getItemType never reads this field.
     */
    private Integer type;
    /**
     * Reads the comic_id key; without the annotation Gson would look for a key named comicId.
     */
    @SerializedName("comic_id")
    private Integer comicId;
    private String content;
    private String pic;
    /**
     * Reads the create_time key into a Long, stored as received.
     */
    @SerializedName("create_time")
    private Long createTime;
    private Integer userid;
    private Integer status;
    /**
     * Reads 0 until set with setItemType or by direct assignment; getItemType returns it, so the
     * row's layout depends on it.
     */
    public int itemType;

    public Integer getId() {
        return id;
    }

    public Integer getType() {
        return type;
    }

    public Integer getComicId() {
        return comicId;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getUserid() {
        return userid;
    }

    public Integer getStatus() {
        return status;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }



    public void setId(Integer id) {
        this.id = id;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setComicId(Integer comicId) {
        this.comicId = comicId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
