/*
 * Ad record that Gson reads from JSON. It links an image and a URL to a comic and a chapter by id,
 * and it is Serializable, so Java serialization can write it whole.
 */
package com.evvavex.mk.bean.comic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdsEntity implements Serializable {

    /**
     * Only chapter_id and comic_id map to camelCase fields. did, pic, type and url use their own
     * names as JSON keys.
     */
    @SerializedName("chapter_id")
    private Integer chapterId;
    @SerializedName("comic_id")
    private Integer comicId;
    private Integer did;
    private String pic;
    private Integer type;
    private String url;

    public Integer getChapterId() {
        return chapterId;
    }

    public Integer getComicId() {
        return comicId;
    }

    public Integer getDid() {
        return did;
    }

    public String getPic() {
        return pic;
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

    public void setComicId(Integer comicId) {
        this.comicId = comicId;
    }

    public void setDid(Integer did) {
        this.did = did;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
