package com.evvavex.mk.bean.comic;

import java.util.List;

/**
 * VIP goods list with an optional advert.
 */
public class VipEntity {
    private List<VipItemEntity> list;
    private AdEntity ad;

    public AdEntity getAd() {
        return ad;
    }

    public List<VipItemEntity> getList() {
        return list;
    }

    public void setAd(AdEntity ad) {
        this.ad = ad;
    }

    public void setList(List<VipItemEntity> list) {
        this.list = list;
    }
}
