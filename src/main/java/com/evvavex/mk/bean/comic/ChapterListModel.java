/*
 * Holds one chapter list entry: ids, name, cover, buy, favourite and love flags, counters and a
 * vip value. Gson fills it, with comic_id, create_time and update_time mapped through
 * @SerializedName. As a MultiItemEntity, a multi-type adapter picks its layout from itemType.
 * Accessors pass values through without checks.
 */
package com.evvavex.mk.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class ChapterListModel implements MultiItemEntity {

    private String chapter;

    @SerializedName("comic_id")
    private Integer comicId;

    private String cover;

    @SerializedName("create_time")
    private Long createTime;
    /**
     * This id and the flag and counter fields below are protected, so subclasses and same-package
     * classes can set them directly, bypassing the setters.
     */
    protected Long id;
    /**
     * Boxed Integer that is null when if_buy is missing from the JSON, so testing it against an
     * int unboxes and throws on null.
     */
    protected Integer if_buy;
    protected Integer if_fav;
    protected Integer if_love;
    private String name;

    /**
     * Follows the same rule as if_buy: a missing key leaves null, not 0.
     */
    protected Integer limitfree;
    /**
     * Long counters that stay null when their keys are absent, so sums or displays built from them
     * need a null check.
     */
    protected Long num_comment;
    protected Long num_fav;
    protected Long num_love;
    private Integer sort;
    private Integer status;


    @SerializedName("update_time")
    private Long updateTime;
    private Integer vip;

    /**
     * Public int with a setter; it defaults to 0, and getItemType returns it as is.
     */
    public int itemType;
    /**
     * Public int defaulting to 0; getReading and setReading read and write it without checks.
     */
    public int reading;

    public String getChapter() {
        return chapter;
    }

    public Integer getComicId() {
        return comicId;
    }

    public String getCover() {
        return cover;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public Integer getIf_buy() {
        return if_buy;
    }

    public Integer getIf_fav() {
        return if_fav;
    }

    public Integer getIf_love() {
        return if_love;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Integer getLimitfree() {
        return limitfree;
    }

    public String getName() {
        return name;
    }

    public Long getNum_comment() {
        return num_comment;
    }

    public Long getNum_fav() {
        return num_fav;
    }

    public Long getNum_love() {
        return num_love;
    }

    public int getReading() {
        return reading;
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

    public Integer getVip() {
        return vip;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setComicId(Integer comicId) {
        this.comicId = comicId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIf_buy(Integer if_buy) {
        this.if_buy = if_buy;
    }

    public void setIf_fav(Integer if_fav) {
        this.if_fav = if_fav;
    }

    public void setIf_love(Integer if_love) {
        this.if_love = if_love;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLimitfree(Integer limitfree) {
        this.limitfree = limitfree;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum_comment(Long num_comment) {
        this.num_comment = num_comment;
    }

    public void setNum_fav(Long num_fav) {
        this.num_fav = num_fav;
    }

    public void setNum_love(Long num_love) {
        this.num_love = num_love;
    }

    public void setReading(int reading) {
        this.reading = reading;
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

    public void setVip(Integer vip) {
        this.vip = vip;
    }
}
