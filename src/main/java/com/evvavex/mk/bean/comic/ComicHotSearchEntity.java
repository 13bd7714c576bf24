/*
 * Pairs one AdsEntity ad with a list of BookListModel entries, both returned exactly as stored and
 * null when absent.
 */
package com.evvavex.mk.bean.comic;

import com.evvavex.mk.bean.db.BaseBean;

import java.util.List;

public class ComicHotSearchEntity extends BaseBean {

    private AdsEntity ad;

    private List<BookListModel> list;

    public AdsEntity getAd() {
        return ad;
    }

    public List<BookListModel> getList() {
        return list;
    }

    public void setAd(AdsEntity ad) {
        this.ad = ad;
    }

    public void setList(List<BookListModel> list) {
        this.list = list;
    }
}
