package com.evvavex.mk.bean.comic;

/**
 * One recharge item: price in cents, firstcoupon 1 for a first-recharge bonus, coupon the number of
 * reading coupons given with it.
 */
public class VipItemListEntity {
    private String name;
    /**
     * Cents, e.g. 600 is 6.00; the boxed fields stay null when the answer omits them.
     */
    private Integer price;
    private Integer firstcoupon;
    private Integer coupon;

    public Integer getCoupon() {
        return coupon;
    }

    public Integer getFirstcoupon() {
        return firstcoupon;
    }

    public String getName() {
        return name;
    }

    public Integer getPrice() {
        return price;
    }
}
