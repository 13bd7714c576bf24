/*
 * Holds one ad record tied to a chapter, parsed by Gson, with chapter_id mapped to chapterId
 * through @SerializedName. All values are boxed, so any key missing from the JSON leaves its field
 * null. The accessors pass values through without checks or conversion.
 */
package com.evvavex.mk.bean.comic;

import com.google.gson.annotations.SerializedName;
import com.evvavex.mk.bean.db.BaseBean;

public class ChapterAdEntity extends BaseBean {
    @SerializedName("chapter_id")
    private Integer chapterId;

    private Integer did;
    private Integer height;
    /**
     * Integer flag that may be null. Comparing it with an int literal unboxes it, and that throws
     * when it is null.
     */
    private Integer if_show;
    /**
     * Raw Long kept exactly as given; nothing in this class relates it to onlinetime or compares
     * the two.
     */
    private Long offlinetime;
    private Long onlinetime;
    private String pic;
    private String tantext;
    private String title;
    /**
     * Boxed like if_show, so a switch or comparison on it must handle null first.
     */
    private Integer type;
    private String url;
    private Integer width;

    public Integer getChapterId() {
        return chapterId;
    }

    public Integer getDid() {
        return did;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getIf_show() {
        return if_show;
    }

    public Long getOfflinetime() {
        return offlinetime;
    }

    public Long getOnlinetime() {
        return onlinetime;
    }

    public String getPic() {
        return pic;
    }

    public String getTantext() {
        return tantext;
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

    public Integer getWidth() {
        return width;
    }

    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    public void setDid(Integer did) {
        this.did = did;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setIf_show(Integer if_show) {
        this.if_show = if_show;
    }

    public void setOfflinetime(Long offlinetime) {
        this.offlinetime = offlinetime;
    }

    public void setOnlinetime(Long onlinetime) {
        this.onlinetime = onlinetime;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTantext(String tantext) {
        this.tantext = tantext;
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

    public void setWidth(Integer width) {
        this.width = width;
    }
}
