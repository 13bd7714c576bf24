package com.evvavex.mk.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One sign-in day: id is the day number, type 1 reading coupons or 2 ad-free days, num the amount,
 * ifsign 1 once signed.
 */
public class SignNumEntity implements MultiItemEntity {
    /**
     * Set to 30 by the presenter before the adapter sees it.
     */
    public int itemType;
    private Integer id;
    private Integer type;
    private Integer num;
    private Integer ifsign;

    public Integer getId() {
        return id;
    }

    public Integer getIfsign() {
        return ifsign;
    }

    /**
     * Returns 0 until the presenter sets 30; the multi-type adapter picks the item layout by this
     * value.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public Integer getNum() {
        return num;
    }

    public Integer getType() {
        return type;
    }

    /**
     * The only setter, so a day can be marked signed (1) in place without a new answer.
     */
    public void setIfsign(Integer ifsign) {
        this.ifsign = ifsign;
    }
}
