/*
 * Carries a batch of comments and one ad entity as one serializable value. The list and the ad are
 * both null until set.
 */
package com.evvavex.mk.bean.comic;

import java.io.Serializable;
import java.util.List;

public class CommentHotListEntity implements Serializable {

    AdEntity ad;
    List<CommentListEntity> list;

    public AdEntity getAd() {
        return ad;
    }

    public List<CommentListEntity> getList() {
        return list;
    }

    public void setAd(AdEntity ad) {
        this.ad = ad;
    }

    public void setList(List<CommentListEntity> list) {
        this.list = list;
    }
}
