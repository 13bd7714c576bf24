/*
 * Groups the parts of a home-page response: two single banners, a banner list and a list of tabs,
 * each tab holding its own books. Any part may be null when absent.
 */
package com.evvavex.mk.bean.comic;

import java.util.List;

public class HomeMutilEntity {
    /**
     * A single banner, while recommend below is a list; recommend_heng is also a single banner.
     */
    BannerEntity recommend_piao;
    List<BannerEntity> recommend;
    BannerEntity recommend_heng;
    List<HomeTabEntity> tab;

    public BannerEntity getRecommend_piao() {
        return recommend_piao;
    }

    public List<BannerEntity> getRecommend() {
        return recommend;
    }

    public BannerEntity getRecommend_heng() {
        return recommend_heng;
    }

    public List<HomeTabEntity> getTab() {
        return tab;
    }

    public void setRecommend_piao(BannerEntity recommend_piao) {
        this.recommend_piao = recommend_piao;
    }

    public void setRecommend(List<BannerEntity> recommend) {
        this.recommend = recommend;
    }

    public void setRecommend_heng(BannerEntity recommend_heng) {
        this.recommend_heng = recommend_heng;
    }

    public void setTab(List<HomeTabEntity> tab) {
        this.tab = tab;
    }
}
