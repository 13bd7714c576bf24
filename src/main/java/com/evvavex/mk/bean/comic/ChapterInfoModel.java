/*
 * Holds one chapter's data: its ids, name, links to the previous and next chapters, a single
 * picInfo and a piclist of ComicPicModel entries. Gson fills it from JSON, with comic_id,
 * create_time and update_time mapped through @SerializedName. MultiItemEntity lets a multi-type
 * adapter place it by itemType. The accessors only copy values in and out, with no checks.
 */
package com.evvavex.mk.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.evvavex.mk.bean.db.ComicPicModel;

import java.util.List;

public class ChapterInfoModel implements MultiItemEntity {

    private String chapter;

    @SerializedName("comic_id")
    private Integer comicId;

    @SerializedName("create_time")
    private Long createTime;

    private Integer id;
    /**
     * Exposed through getId_last/setId_last rather than through accessors named after the field.
     * Under default Gson naming the JSON key is still last_id.
     */
    private Integer last_id;
    private String name;
    /**
     * Paired with getId_next/setId_next in the same way as last_id; stays null when the JSON gives
     * no next id.
     */
    private Integer next_id;
    private ComicPicModel picInfo;
    /**
     * List parsed from a JSON array; null, not empty, when the array is absent. It is separate
     * from the single picInfo object above.
     */
    private List<ComicPicModel> piclist;

    private Integer sort;
    private Integer status;


    @SerializedName("update_time")
    private Long updateTime;


    /**
     * Plain int, so a model built without setItemType reports view type 0.
     */
    public int itemType;
    /**
     * Protected, so subclasses and classes in this package can read or write it without the
     * accessors; defaults to 0.
     */
    protected int readType;

    public String getChapter() {
        return chapter;
    }

    public Integer getComicId() {
        return comicId;
    }


    public Long getCreateTime() {
        return createTime;
    }

    public Integer getId() {
        return id;
    }

    public Integer getId_last() {
        return last_id;
    }

    public Integer getId_next() {
        return next_id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public ComicPicModel getPicInfo() {
        return picInfo;
    }

    public List<ComicPicModel> getPiclist() {
        return piclist;
    }

    public int getReadType() {
        return readType;
    }

    public Integer getSort() {
        return sort;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setComicId(Integer comicId) {
        this.comicId = comicId;
    }



    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setId_last(Integer last_id) {
        this.last_id = last_id;
    }

    public void setId_next(Integer next_id) {
        this.next_id = next_id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicInfo(ComicPicModel picInfo) {
        this.picInfo = picInfo;
    }

    public void setPiclist(List<ComicPicModel> piclist) {
        this.piclist = piclist;
    }

    public void setReadType(int readType) {
        this.readType = readType;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
