/*
 * Describes one novel in a list: text details, cover images, counters, flags, timestamps and the
 * reader's last-read chapter. It also reports a caller-set item type, so it can be one row in a
 * multi-type list. With Gson, fields map to JSON keys of the same name; only the two timestamps
 * are renamed with SerializedName, from create_time and update_time. Counters and flags are boxed,
 * so a missing key leaves them null rather than 0.
 */
package com.evvavex.mk.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class FictionBookListModel implements MultiItemEntity {
    /**
     * Public primitive that reads 0 until assigned directly or through setItemType; getItemType
     * returns it as it stands.
     */
    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * cateid is held as a String, while id and firstchapterid are Integers, so compare it as text.
     */
    private String cateid;
    private String title;
    private String author;
    private String tag;
    private String info;
    private String pic;
    private String bigpic;
    /**
     * lastchapter is text, while firstchapterid below is a number; the class does not relate the
     * two.
     */
    private String lastchapter;
    private Integer firstchapterid;
    private Integer userid;
    /**
     * The num_ fields and look are boxed Integers; when absent they are null, so check them before
     * unboxing or adding.
     */
    private Integer num_look;
    private Integer num_fav;
    private Integer num_love;
    private Integer num_comment;
    private Integer look;
    /**
     * The if_ fields, ifend, status, vip and inBookcase are Integer values that this class stores
     * without reading or checking.
     */
    private Integer if_update;
    private Integer if_fav;
    private Integer if_love;
    private Integer ifend;
    private Integer status;
    private Integer vip;
    private Integer inBookcase;
    private Integer id;
    /**
     * Gson fills createTime from the create_time key. Renaming the field is fine while the
     * annotation stays; without it the key would no longer match.
     */
    @SerializedName("create_time")
    private Long createTime;
    /**
     * Same mapping for update_time; the Long is stored as received, with no unit conversion here.
     */
    @SerializedName("update_time")
    private Long updateTime;
    /**
     * Nested object parsed from the lastReadChapter key; null when that key is absent.
     */
    private lastReadchapterEntity lastReadChapter;

    public Integer getInBookcase() {
        return inBookcase;
    }

    public lastReadchapterEntity getLastReadChapter() {
        return lastReadChapter;
    }

    public void setInBookcase(Integer inBookcase) {
        this.inBookcase = inBookcase;
    }

    public void setLastReadChapter(lastReadchapterEntity lastReadChapter) {
        this.lastReadChapter = lastReadChapter;
    }

    public String getCateid() {
        return cateid;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getTag() {
        return tag;
    }

    public String getInfo() {
        return info;
    }

    public String getPic() {
        return pic;
    }

    public String getBigpic() {
        return bigpic;
    }

    public String getLastchapter() {
        return lastchapter;
    }

    public Integer getFirstchapterid() {
        return firstchapterid;
    }

    public Integer getUserid() {
        return userid;
    }

    public Integer getNum_look() {
        return num_look;
    }

    public Integer getNum_fav() {
        return num_fav;
    }

    public Integer getNum_love() {
        return num_love;
    }

    public Integer getNum_comment() {
        return num_comment;
    }

    public Integer getLook() {
        return look;
    }

    public Integer getIf_update() {
        return if_update;
    }

    public Integer getIf_fav() {
        return if_fav;
    }

    public Integer getIf_love() {
        return if_love;
    }

    public Integer getIfend() {
        return ifend;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getVip() {
        return vip;
    }

    public Integer getId() {
        return id;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setBigpic(String bigpic) {
        this.bigpic = bigpic;
    }

    public void setLastchapter(String lastchapter) {
        this.lastchapter = lastchapter;
    }

    public void setFirstchapterid(Integer firstchapterid) {
        this.firstchapterid = firstchapterid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public void setNum_look(Integer num_look) {
        this.num_look = num_look;
    }

    public void setNum_fav(Integer num_fav) {
        this.num_fav = num_fav;
    }

    public void setNum_love(Integer num_love) {
        this.num_love = num_love;
    }

    public void setNum_comment(Integer num_comment) {
        this.num_comment = num_comment;
    }

    public void setLook(Integer look) {
        this.look = look;
    }

    public void setIf_update(Integer if_update) {
        this.if_update = if_update;
    }

    public void setIf_fav(Integer if_fav) {
        this.if_fav = if_fav;
    }

    public void setIf_love(Integer if_love) {
        this.if_love = if_love;
    }

    public void setIfend(Integer ifend) {
        this.ifend = ifend;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

}
