package com.evvavex.mk.bean.comic;

/**
 * One recharge item: price in cents, firstcoupon 1 for a first-recharge bonus, coupon the number of
 * reading coupons given with it.
 */
public class VipItemListEntity {
    private String name;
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

    public void setCoupon(Integer coupon) {
        this.coupon = coupon;
    }

    public void setFirstcoupon(Integer firstcoupon) {
        this.firstcoupon = firstcoupon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }
}
