package com.evvavex.mk.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One VIP purchase record: validity period, purchase time (ms), price in cents and order status.
 */
public class RecRecordEntity implements MultiItemEntity {
    /**
     * Set to 28 by the presenter before the adapter sees it.
     */
    public int itemType;
    private String name;
    private String starttime;
    private String endtime;
    /**
     * Boxed: check for null before turning it into a date.
     */
    private Long posttime;
    /**
     * In cents, so divide by 100 to get the amount, e.g. 1990 becomes 19.90.
     */
    private Integer price;
    /**
     * Boxed, so a record without a status reads as null, not 0.
     */
    private Integer status;

    public String getEndtime() {
        return endtime;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public Long getPosttime() {
        return posttime;
    }

    public Integer getPrice() {
        return price;
    }

    public String getStarttime() {
        return starttime;
    }

    public Integer getStatus() {
        return status;
    }
}
