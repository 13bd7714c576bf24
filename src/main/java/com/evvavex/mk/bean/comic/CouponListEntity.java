/*
 * Holds one coupon record and also serves as a row in a multi-type list. Its item type is a public
 * int that defaults to 0; getItemType reads it, and setmItemType or a direct assignment changes
 * it. Creation, use and update times are Long values, while start and end times are kept as
 * strings, so the two groups are formatted differently. Every other field is boxed and stays null
 * until set.
 */
package com.evvavex.mk.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CouponListEntity implements Serializable, MultiItemEntity {

    @Override
    public int getItemType() {
        return mItemType;
    }

    /**
     * Primitive int, so it reads 0 until set; being public, it can be assigned without the setter.
     */
    public int mItemType;

    public int getmItemType() {
        return mItemType;
    }

    public void setmItemType(int mItemType) {
        this.mItemType = mItemType;
    }

    /**
     * createtime, usetime and updatetime hold Long values, while starttime and endtime hold text;
     * the class does not convert between the two forms.
     */
    private Long createtime;
    private String endtime;
    private String starttime;
    private Integer id;
    private Integer userid;
    /**
     * status, chapterid and comicid are boxed Integers, so an unset value is null, not 0.
     */
    private Integer status;
    private Integer chapterid;
    private Integer comicid;
    private String from;
    private Long usetime;
    private Long updatetime;

    public Long getCreateTime() {
        return createtime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getStarttime() {
        return starttime;
    }

    public Integer getId() {
        return id;
    }

    public Integer getUserid() {
        return userid;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getChapterId() {
        return chapterid;
    }

    public Integer getComicId() {
        return comicid;
    }

    public String getFrom() {
        return from;
    }

    public Long getUsetime() {
        return usetime;
    }

    public Long getUpdatetime() {
        return updatetime;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setChapterid(Integer chapterid) {
        this.chapterid = chapterid;
    }

    public void setComicId(Integer comicid) {
        this.comicid = comicid;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setUsetime(Long usetime) {
        this.usetime = usetime;
    }

    public void setUpdatetime(Long updatetime) {
        this.updatetime = updatetime;
    }
}
