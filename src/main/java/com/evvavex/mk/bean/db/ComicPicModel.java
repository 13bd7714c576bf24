/*
 * Carries one picture entry for a list: its url, width and height, its chapter, comic, index_num
 * and max_num values, next_id and last_id, and ad, button, VIP and level flags. It implements
 * MultiItemEntity from the BaseRecyclerViewAdapterHelper library, whose multi-type adapters call
 * getItemType to choose a row layout, so itemType decides how the entry is drawn. Every other
 * member is a plain getter or setter with no checks. Most fields are boxed and start as null, so
 * code that unboxes them must set them first.
 */
package com.evvavex.mk.bean.db;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ComicPicModel implements MultiItemEntity {

    private String chapter;

    private Integer chapterId;

    private Integer max_num;

    private Integer comicId;

    private Integer index_num;

    private Integer width;

    private Integer height;

    private Integer next_id;

    private Integer last_id;

    private String name;

    private String url;

    /**
     * Public and preset to 1, so a model built without setItemType reports item type 1 to the
     * adapter; getItemType returns it unchanged.
     */
    public int itemType = 1;

    private Integer isShowAd;

    /**
     * The capitalised field is written by setAdType and read by getAdType, with no other access in
     * this class.
     */
    private Integer AdType;
    private Integer isShowBtn;

    /**
     * Starts as false rather than null, so getVip gives a usable Boolean even if setVip is never
     * called; setVip(null) would put null back.
     */
    private Boolean isVip = false;
    private Integer midAd;


    /**
     * Defaults to 1 and is reached only through getmLevel and setmLevel, whose names keep the
     * lowercase m.
     */
    private Integer mLevel = 1;

    public Integer getAdType() {
        return AdType;
    }

    public String getChapter() {
        return chapter;
    }

    public Integer getChapterId() {
        return chapterId;
    }

    public Integer getComicId() {
        return comicId;
    }

    public Integer getHeight() {
        return height;
    }

    /**
     * The id accessors reverse the field names: getId_last and setId_last use last_id, and
     * getId_next and setId_next use next_id.
     */
    public Integer getId_last() {
        return last_id;
    }

    public Integer getId_next() {
        return next_id;
    }

    public Integer getIndex_num() {
        return index_num;
    }

    public Integer getIsShowAd() {
        return isShowAd;
    }

    public Integer getIsShowBtn() {
        return isShowBtn;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Integer getMax_num() {
        return max_num;
    }

    public Integer getMidAd() {
        return midAd;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public Boolean getVip() {
        return isVip;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getmLevel() {
        return mLevel;
    }

    public void setAdType(Integer adType) {
        AdType = adType;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    public void setComicId(Integer comicId) {
        this.comicId = comicId;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setId_last(Integer last_id) {
        this.last_id = last_id;
    }

    public void setId_next(Integer next_id) {
        this.next_id = next_id;
    }

    public void setIndex_num(Integer index_num) {
        this.index_num = index_num;
    }

    public void setIsShowAd(Integer isShowAd) {
        this.isShowAd = isShowAd;
    }

    public void setIsShowBtn(Integer isShowBtn) {
        this.isShowBtn = isShowBtn;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMax_num(Integer max_num) {
        this.max_num = max_num;
    }

    public void setMidAd(Integer midAd) {
        this.midAd = midAd;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVip(Boolean vip) {
        isVip = vip;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setmLevel(Integer mLevel) {
        this.mLevel = mLevel;
    }
}
