/*
 * Bundles an ad, a comment list and the fav and love values into one Serializable object with
 * plain accessors. Java serialization writes ad and every list element as well. AdEntity,
 * CommentListEntity and the list's concrete class must therefore be Serializable for writing an
 * instance to succeed.
 */
package com.evvavex.mk.bean.comic;

import java.io.Serializable;
import java.util.List;

public class ChapterInfoCommentListEntity implements Serializable {

    private AdEntity ad;
    private List<CommentListEntity> commentListEntities;
    private Integer if_fav;
    private Integer if_love;
    /**
     * Integer here, while ChapterListModel keeps num_love as a Long.
     */
    private Integer num_love;

    public AdEntity getAd() {
        return ad;
    }

    public List<CommentListEntity> getCommentListEntities() {
        return commentListEntities;
    }

    public Integer getIf_fav() {
        return if_fav;
    }

    public Integer getIf_love() {
        return if_love;
    }

    public Integer getNum_love() {
        return num_love;
    }

    public void setAd(AdEntity ad) {
        this.ad = ad;
    }

    public void setCommentListEntities(List<CommentListEntity> commentListEntities) {
        this.commentListEntities = commentListEntities;
    }

    public void setIf_fav(Integer if_fav) {
        this.if_fav = if_fav;
    }

    public void setIf_love(Integer if_love) {
        this.if_love = if_love;
    }

    public void setNum_love(Integer num_love) {
        this.num_love = num_love;
    }

}
