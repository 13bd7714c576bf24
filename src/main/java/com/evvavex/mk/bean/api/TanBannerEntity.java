/*
 * Popup model that Gson fills from server JSON. It carries single-image fields, a tan_pics list of
 * BannerEntity items for multi-image popups, and text, title, type and url values exposed through
 * plain getters and setters.
 */
package com.evvavex.mk.bean.api;

import com.google.gson.annotations.SerializedName;
import com.evvavex.mk.bean.comic.BannerEntity;

import java.util.List;

/**
 * 弹窗的实体
 */
public class TanBannerEntity {
    /**
     * Read from chapter_id. The field is an Integer, so it stays null when the key is missing from
     * the JSON.
     */
    @SerializedName("chapter_id")
    private Integer chapterId;
    /**
     * 图片下描述
     */
    private String desc;
    private Integer did;
    /**
     * 图片地址
     */
    private String pic;
    /**
     * 弹窗多图的内容
     */
    @SerializedName("tan_pics")
    private List<BannerEntity> tanPics;
    /**
     * tantype is a primitive int. Unlike the Integer fields beside it, it reads 0 rather than null
     * when the JSON has no tantype key.
     */
    private int tantype;
    /**
     * 中间文字的内容
     */
    private String text;
    /**
     * 标题
     */
    private String title;
    private Integer type;
    private String url;

    public Integer getChapterId() {
        return chapterId;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getDid() {
        return did;
    }

    public String getPic() {
        return pic;
    }

    /**
     * Returns the field itself, so a caller that changes the list changes this object's contents.
     * The result is null when tan_pics was absent.
     */
    public List<BannerEntity> getTanPics() {
        return tanPics;
    }

    public int getTantype() {
        return tantype;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDid(Integer did) {
        this.did = did;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTanPics(List<BannerEntity> tanPics) {
        this.tanPics = tanPics;
    }

    public void setTantype(int tantype) {
        this.tantype = tantype;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
