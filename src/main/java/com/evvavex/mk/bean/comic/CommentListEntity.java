/*
 * Holds one comment or reply and also serves as a row in a sectioned, multi-type list. Both
 * constructors hand their arguments to the section base class, which records whether the row is a
 * header. getItemType reports mItemType, which defaults to 6 and can be changed with setmItemType
 * or by direct assignment. The numeric, text and time fields are boxed, so they stay null when not
 * set. toString prints every field for logging.
 */
package com.evvavex.mk.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

import java.io.Serializable;

public class CommentListEntity extends SectionMultiEntity
        implements Serializable,
        MultiItemEntity {


    /**
     * Every numeric field is a boxed Integer or Long, so it stays null until set; check for null
     * before unboxing or doing arithmetic.
     */
    private Integer id;
    private Integer did;

    /**
     * Passes the flag and the data to the section base; true makes this row a section header
     * rather than a comment row.
     */
    public CommentListEntity(boolean isHeader, Object data) {
        super(isHeader, data);
    }

    /**
     * Passes only the data to the section base, for an ordinary content row.
     */
    public CommentListEntity(Object data) {
        super(data);
    }

    private Integer did2;
    private Integer rid;
    private Integer rrid;
    private Integer uid;
    private String content;
    private Long ctime;
    private Long lastmodified;
    private Integer status;
    private String uname;
    private String uhead;
    private Integer like_count;

    public Integer getId() {
        return id;
    }

    public Integer getDid() {
        return did;
    }

    public Integer getDid2() {
        return did2;
    }

    public Integer getRid() {
        return rid;
    }

    public Integer getRrid() {
        return rrid;
    }

    public Integer getUid() {
        return uid;
    }

    public String getContent() {
        return content;
    }

    public Long getCtime() {
        return ctime;
    }

    public Long getLastmodified() {
        return lastmodified;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUname() {
        return uname;
    }

    public String getUhead() {
        return uhead;
    }

    public Integer getLike_count() {
        return like_count;
    }

    public Integer getReply_count() {
        return reply_count;
    }

    public Integer getHas_like() {
        return has_like;
    }

    public Integer getmItemType() {
        return mItemType;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setDid(Integer did) {
        this.did = did;
    }

    public void setDid2(Integer did2) {
        this.did2 = did2;
    }

    public void setRid(Integer rid) {
        this.rid = rid;
    }

    public void setRrid(Integer rrid) {
        this.rrid = rrid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public void setLastmodified(Long lastmodified) {
        this.lastmodified = lastmodified;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setUhead(String uhead) {
        this.uhead = uhead;
    }

    public void setLike_count(Integer like_count) {
        this.like_count = like_count;
    }

    public void setReply_count(Integer reply_count) {
        this.reply_count = reply_count;
    }

    public void setHas_like(Integer has_like) {
        this.has_like = has_like;
    }

    public void setmItemType(Integer mItemType) {
        this.mItemType = mItemType;
    }

    /**
     * Unboxes mItemType. It starts as 6, but if setmItemType is given null this call throws
     * NullPointerException.
     */
    @Override
    public int getItemType() {
        return mItemType;
    }

    private Integer reply_count;
    private Integer has_like;
    /**
     * Defaults to 6, the value EnumType defines as TYPE_COMMENT_6 and also as TYPE_ICON_ITEM. It
     * is public, so code can assign it directly and skip the setter.
     */
    public Integer mItemType=6;

    public Integer getUlevel() {
        return ulevel;
    }

    public void setUlevel(Integer ulevel) {
        this.ulevel = ulevel;
    }

    /**
     * Public like mItemType, so it can be read or written without the accessors; null until set.
     */
    public Integer ulevel;

    /**
     * Builds a one-line dump of every field with string fields in single quotes; null fields print
     * as null.
     */
    @Override
    public String toString() {
        return "CommentListEntity{" +
                "id=" + id +
                ", did=" + did +
                ", did2=" + did2 +
                ", rid=" + rid +
                ", rrid=" + rrid +
                ", uid=" + uid +
                ", content='" + content + '\'' +
                ", ctime=" + ctime +
                ", lastmodified=" + lastmodified +
                ", status=" + status +
                ", uname='" + uname + '\'' +
                ", uhead='" + uhead + '\'' +
                ", like_count=" + like_count +
                ", reply_count=" + reply_count +
                ", has_like=" + has_like +
                ", mItemType=" + mItemType +
                ", ulevel=" + ulevel +
                '}';
    }
}
