package com.evvavex.mk.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One VIP plan. Prices are in cents: price is the original price, price_true the one paid; exo is
 * an optional tip text.
 */
public class VipItemEntity implements MultiItemEntity {
    /**
     * Set to 27 by the presenter before the adapter sees it.
     */
    public int itemType;
    private Integer id;
    private String name;
    /**
     * Cents, e.g. 3000 is 30.00; price minus price_true gives the discount, e.g. 3000 − 1800 =
     * 1200.
     */
    private Integer price;
    private Integer price_true;
    private String exo;

    public String getExo() {
        return exo;
    }

    public Integer getId() {
        return id;
    }

    /**
     * 0 until the presenter sets 27; the multi-type adapter picks the item layout by this value.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getPrice_true() {
        return price_true;
    }
}
