/*
 * Holds one book entry from a JSON response as a Gson bean, and also acts as a row in a multi-type
 * list through MultiItemEntity. Its fields mirror BlessUnitEntity, except that id is a Long and
 * there is no unit list or last_id. @SerializedName links chapter_id, create_time, item_type and
 * update_time to camelCase fields. getItemType is the only accessor with logic: rows parsed
 * without item_type fall back to view type 0 instead of failing. All other members are plain
 * get/set pairs.
 */
package com.evvavex.mk.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.evvavex.mk.bean.db.BaseBean;

/**
 * 书籍列表
 */
public class BookListModel  extends BaseBean implements MultiItemEntity {
    private String author;

    private String bigpic;

    private String categoryType;

    private String cateid;
    @SerializedName("chapter_id")
    private Integer chapterId;

    @SerializedName("create_time")
    private Long createTime;


    private Integer firstchapterid;
    /**
     * Numeric id held as a Long. Gson accepts a JSON number or a numeric string here, but a
     * non-numeric value makes the parse fail.
     */
    private Long id;
    /**
     * Starts at 0 for instances built with new, unlike if_love and if_update, which start null;
     * JSON or setIf_fav overwrite it.
     */
    private Integer if_fav=0;
    private Integer if_love;
    private Integer if_update;


    private Integer ifend;
    private Integer inBookcase;
    /**
     * Primitive int, so it defaults to 0 and can never be null.
     */
    private int indexsort;
    private String info;
    /**
     * Shared by getIsSelect/setIsSelect and getSelect/setSelect. Any of the four methods reads or
     * writes the same Boolean, which may be null.
     */
    private Boolean isSelect;

    @SerializedName("item_type")
    public Integer itemType;

    private String lastNumChapter;

    /**
     * Nested object read from its own JSON object; null when absent.
     */
    private lastReadchapterEntity lastReadChapter;
    private String lastchapter;
    private Integer look;
    /**
     * Boxed Long counters that stay null, not 0, when their keys are missing, so callers doing
     * arithmetic on them must check for null.
     */
    private Long num_comment;
    private Long num_fav;
    private Long num_look;
    private Long num_love;
    private String pic;

    private Integer status;
    private String tag;
    private Long timeid;
    private String title;

    @SerializedName("update_time")
    private Long updateTime;
    private Integer userid;
    private Integer vip;

    public String getAuthor() {
        return author;
    }

    public String getBigpic() {
        return bigpic;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getCateid() {
        return cateid;
    }

    public Integer getChapterId() {
        return chapterId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getFirstchapterid() {
        return firstchapterid;
    }

    public Long getId() {
        return id;
    }

    public Integer getIf_fav() {
        return if_fav;
    }

    public Integer getIf_love() {
        return if_love;
    }

    public Integer getIf_update() {
        return if_update;
    }

    public Integer getIfend() {
        return ifend;
    }

    public Integer getInBookcase() {
        return inBookcase;
    }

    public int getIndexsort() {
        return indexsort;
    }

    public String getInfo() {
        return info;
    }

    public Boolean getIsSelect() {
        return isSelect;
    }

    /**
     * A null itemType reads as 0 here.
     */
    @Override
    public int getItemType() {
        // Example: item_type 2 gives 2. A missing key leaves itemType null, and the ternary yields
        // 0 instead of unboxing null.
        return itemType == null ? 0 : itemType;
    }

    public String getLastNumChapter() {
        return lastNumChapter;
    }

    public lastReadchapterEntity getLastReadChapter() {
        return lastReadChapter;
    }

    public String getLastchapter() {
        return lastchapter;
    }

    public Integer getLook() {
        return look;
    }

    public Long getNum_comment() {
        return num_comment;
    }

    public Long getNum_fav() {
        return num_fav;
    }

    public Long getNum_look() {
        return num_look;
    }

    public Long getNum_love() {
        return num_love;
    }

    public String getPic() {
        return pic;
    }

    /**
     * Alias of getIsSelect over the same field.
     */
    public Boolean getSelect() {
        return isSelect;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public Long getTimeid() {
        return timeid;
    }

    public String getTitle() {
        return title;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public Integer getUserid() {
        return userid;
    }

    public Integer getVip() {
        return vip;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBigpic(String bigpic) {
        this.bigpic = bigpic;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setFirstchapterid(Integer firstchapterid) {
        this.firstchapterid = firstchapterid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIf_fav(Integer if_fav) {
        this.if_fav = if_fav;
    }

    public void setIf_love(Integer if_love) {
        this.if_love = if_love;
    }

    public void setIf_update(Integer if_update) {
        this.if_update = if_update;
    }

    public void setIfend(Integer ifend) {
        this.ifend = ifend;
    }

    public void setInBookcase(Integer inBookcase) {
        this.inBookcase = inBookcase;
    }

    public void setIndexsort(int indexsort) {
        this.indexsort = indexsort;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIsSelect(Boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Boxes the int argument, so after this call getItemType no longer takes the null branch.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLastNumChapter(String lastNumChapter) {
        this.lastNumChapter = lastNumChapter;
    }

    public void setLastReadChapter(lastReadchapterEntity lastReadChapter) {
        this.lastReadChapter = lastReadChapter;
    }

    public void setLastchapter(String lastchapter) {
        this.lastchapter = lastchapter;
    }

    public void setLook(Integer look) {
        this.look = look;
    }

    public void setNum_comment(Long num_comment) {
        this.num_comment = num_comment;
    }

    public void setNum_fav(Long num_fav) {
        this.num_fav = num_fav;
    }

    public void setNum_look(Long num_look) {
        this.num_look = num_look;
    }

    public void setNum_love(Long num_love) {
        this.num_love = num_love;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Alias of setIsSelect; it writes the same isSelect field.
     */
    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTimeid(Long timeid) {
        this.timeid = timeid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }
}
