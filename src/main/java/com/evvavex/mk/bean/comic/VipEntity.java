package com.evvavex.mk.bean.comic;

import java.util.List;

/**
 * VIP goods list with an optional advert.
 */
public class VipEntity {
    private List<VipItemEntity> list;
    /**
     * Null when the answer carries no advert.
     */
    private AdEntity ad;

    public AdEntity getAd() {
        return ad;
    }

    public List<VipItemEntity> getList() {
        return list;
    }
}
