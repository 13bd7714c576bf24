/*
 * Describes one chapter as filled from JSON by Gson, with three keys mapped to camel-case fields
 * through SerializedName, and carries its picture lists, counters, purchase, coupon and ad flags,
 * and a download state. The download state is kept as a plain int, stateInte, and converted to and
 * from the DownState enum only in getState and setState, so the int is what gets stored or
 * serialized. The class is also a MultiItemEntity whose itemType field picks the list layout, and
 * it is Serializable through BaseBean. Apart from the state conversion and toString, every member
 * is an unchecked field accessor.
 */
package com.evvavex.mk.bean.db;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.evvavex.mk.bean.comic.DownState;

import java.util.List;

/**
 * 该章节所有的内容数据
 */
public class DBChapters extends BaseBean implements MultiItemEntity {


    protected Long id;

    /**
     * The JSON key comic_id fills this field, rather than a key spelled comicId.
     */
    @SerializedName("comic_id")
    protected Integer comicId;

    protected String chapter;

    protected String name;

    protected Integer sort;

    /**
     * createTime and updateTime have no getters or setters; they are filled from create_time and
     * update_time and are read only by toString.
     */
    @SerializedName("create_time")
    private Long createTime;

    @SerializedName("update_time")
    private Long updateTime;

    protected Integer status;

    /**
     * chapters, current_num and num are primitives, so an absent value reads as 0, unlike the
     * boxed counters below, which stay null.
     */
    protected int chapters;

    protected int current_num;

    protected int num;

    protected Integer num_comment;

    protected Integer num_love;

    protected Integer if_love;

    protected Integer last_id;

    protected Integer next_id;

    protected Integer if_buy;

    /**
     * The coupon fields, the id and purchase flags, and the fields from if_fav through noadtime
     * are reachable only through accessors and are left out of toString.
     */
    private Long coupon_putnum;
    private Long coupon;
    private Long coupon_num;
    /**
     * piclist and chapters_path are kept by reference: each setter stores the caller's list and
     * each getter returns that same list, so changes made through either side show up in both.
     */
    protected List<ComicPicModel> piclist;

    protected List<ComicPicModel> chapters_path;

    protected Integer if_fav;
    protected Integer num_fav;
    protected Integer vip;
    protected Integer limitfree;
    protected Integer if_close_auto;

    private Integer ifvipuser;
    private Integer ifshowad;
    private Integer noadtime;




    public int itemType;

    /**
     * Raw download-state code behind getState and setState; as a primitive it starts at 0, which
     * getState reports as DownState.START.
     */
    protected int stateInte;

    public DBChapters() {
    }


    public String getChapter() {
        return chapter;
    }

    public int getChapters() {
        return chapters;
    }

    public List<ComicPicModel> getChapters_path() {
        return chapters_path;
    }

    public Integer getComicId() {
        return comicId;
    }

    public Long getCoupon() {
        return coupon;
    }

    public Long getCoupon_num() {
        return coupon_num;
    }

    public Long getCoupon_putnum() {
        return coupon_putnum;
    }

    public int getCurrent_num() {
        return current_num;
    }

    public Long getId() {
        return id;
    }

    /**
     * As in ComicPicModel, getId_last reads last_id and getId_next reads next_id, and the matching
     * setters write them the same way.
     */
    public Integer getId_last() {
        return last_id;
    }

    public Integer getId_next() {
        return next_id;
    }

    public Integer getIf_buy() {
        return if_buy;
    }

    public Integer getIf_close_auto() {
        return if_close_auto;
    }

    public Integer getIf_fav() {
        return if_fav;
    }

    public Integer getIf_love() {
        return if_love;
    }

    public Integer getIfshowad() {
        return ifshowad;
    }

    public Integer getIfvipuser() {
        return ifvipuser;
    }

    /**
     * Returns the public itemType field, which starts at 0 here, unlike ComicPicModel's default of
     * 1.
     */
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

    public Integer getNoadtime() {
        return noadtime;
    }

    public int getNum() {
        return num;
    }

    public Integer getNum_comment() {
        return num_comment;
    }

    public Integer getNum_fav() {
        return num_fav;
    }

    public Integer getNum_love() {
        return num_love;
    }

    public List<ComicPicModel> getPiclist() {
        return piclist;
    }

    public Integer getSort() {
        return sort;
    }

    /**
     * Maps the stored code to the enum: -2 CACHE, -1 DELETE, 0 START, 1 DOWN, 2 PAUSE, 3 STOP, 4
     * ERROR, 5 FINISH, 6 NONE. Any other code falls out of the switch and is also treated as
     * FINISH; for example, stateInte 9 gives FINISH, the same as 5.
     */
    public DownState getState() {
        switch (getStateInte()) {
            case -2:
                return DownState.CACHE;
            case -1:
                return DownState.DELETE;
            case 0:
                return DownState.START;
            case 1:
                return DownState.DOWN;
            case 2:
                return DownState.PAUSE;
            case 3:
                return DownState.STOP;
            case 4:
                return DownState.ERROR;
            case 5:
                return DownState.FINISH;
            case 6:
                return DownState.NONE;
        }
        return DownState.FINISH;
    }

    public int getStateInte() {
        return stateInte;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getVip() {
        return vip;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setChapters(int chapters) {
        this.chapters = chapters;
    }

    public void setChapters_path(List<ComicPicModel> chapters_path) {
        this.chapters_path = chapters_path;
    }

    public void setComicId(Integer comicId) {
        this.comicId = comicId;
    }

    public void setCoupon(Long coupon) {
        this.coupon = coupon;
    }

    public void setCoupon_num(Long coupon_num) {
        this.coupon_num = coupon_num;
    }

    public void setCoupon_putnum(Long coupon_putnum) {
        this.coupon_putnum = coupon_putnum;
    }

    public void setCurrent_num(int current_num) {
        this.current_num = current_num;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setId_last(Integer last_id) {
        this.last_id = last_id;
    }

    public void setId_next(Integer next_id) {
        this.next_id = next_id;
    }

    public void setIf_buy(Integer if_buy) {
        this.if_buy = if_buy;
    }

    public void setIf_close_auto(Integer if_close_auto) {
        this.if_close_auto = if_close_auto;
    }

    public void setIf_fav(Integer if_fav) {
        this.if_fav = if_fav;
    }

    public void setIf_love(Integer if_love) {
        this.if_love = if_love;
    }

    public void setIfshowad(Integer ifshowad) {
        this.ifshowad = ifshowad;
    }

    public void setIfvipuser(Integer ifvipuser) {
        this.ifvipuser = ifvipuser;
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

    public void setNoadtime(Integer noadtime) {
        this.noadtime = noadtime;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setNum_comment(Integer num_comment) {
        this.num_comment = num_comment;
    }

    public void setNum_fav(Integer num_fav) {
        this.num_fav = num_fav;
    }

    public void setNum_love(Integer num_love) {
        this.num_love = num_love;
    }

    public void setPiclist(List<ComicPicModel> piclist) {
        this.piclist = piclist;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * Stores whatever code the enum's getState returns; reading it back through getState yields
     * the same constant only if that code matches the table in getState, and a null argument
     * throws NullPointerException.
     */
    public void setState(DownState mState) {
        setStateInte(mState.getState());
    }

    public void setStateInte(int stateInte) {
        this.stateInte = stateInte;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    /**
     * Prints id, the names, sort, both times, status, the counters, both picture lists through
     * their own toString, and the item and state fields; unset boxed values and lists print as
     * null, e.g. sort=null.
     */
    @Override
    public String toString() {
        return "DBChapters{" +
                "id=" + id +
                ", comicid=" + comicId +
                ", chapter='" + chapter + '\'' +
                ", name='" + name + '\'' +
                ", sort=" + sort +
                ", createtime=" + createTime +
                ", updatetime=" + updateTime +
                ", status=" + status +
                ", chapters=" + chapters +
                ", current_num=" + current_num +
                ", num=" + num +
                ", num_comment=" + num_comment +
                ", num_love=" + num_love +
                ", if_love=" + if_love +
                ", piclist=" + piclist +
                ", chapters_path=" + chapters_path +
                ", itemType=" + itemType +
                ", stateInte=" + stateInte +
                '}';
    }
}
