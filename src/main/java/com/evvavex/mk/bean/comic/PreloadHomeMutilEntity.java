/*
 * Plain holder that is filled through its setters and read by the home list. Every field starts
 * null, and the setters store the given lists and banners as they are, without copying them.
 */
package com.evvavex.mk.bean.comic;

import java.util.List;

/**
 * HomeMutilEntity prepared for the home list: the tabs, and tab flattened into header and book
 * rows.
 */
public class PreloadHomeMutilEntity {
    /**
     * The tabs; each header row in tab holds one of them.
     */
    private List<HomeTabEntity> homeTabList;
    private List<BannerEntity> recommend;
    /**
     * Flattened rows: a header row returns its HomeTabEntity from getHeader, and a book row
     * returns its BookListModel from getBean.
     */
    private List<PreloadHomeModel> tab;
    /**
     * A single banner rather than a list; stays null until setRecommend_heng is called.
     */
    private BannerEntity recommend_heng;
    private BannerEntity recommend_piao;

    public List<HomeTabEntity> getHomeTabList() {
        return homeTabList;
    }

    public List<BannerEntity> getRecommend() {
        return recommend;
    }

    public BannerEntity getRecommend_heng() {
        return recommend_heng;
    }

    public BannerEntity getRecommend_piao() {
        return recommend_piao;
    }

    public List<PreloadHomeModel> getTab() {
        return tab;
    }

    public void setHomeTabList(List<HomeTabEntity> homeTabList) {
        this.homeTabList = homeTabList;
    }

    public void setRecommend(List<BannerEntity> recommend) {
        this.recommend = recommend;
    }

    public void setRecommend_heng(BannerEntity recommend_heng) {
        this.recommend_heng = recommend_heng;
    }

    public void setRecommend_piao(BannerEntity recommend_piao) {
        this.recommend_piao = recommend_piao;
    }

    public void setTab(List<PreloadHomeModel> tab) {
        this.tab = tab;
    }
}
