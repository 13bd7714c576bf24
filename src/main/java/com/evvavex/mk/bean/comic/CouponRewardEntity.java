/*
 * Holds one coupon value as an Integer and two counts as Longs. All three are boxed and stay null
 * until set; the accessors only copy them.
 */
package com.evvavex.mk.bean.comic;

public class CouponRewardEntity {

    private Integer coupon;
    private Long coupon_num;
    private Long coupon_putnum;

    public Integer getCoupon() {
        return coupon;
    }

    public Long getCoupon_num() {
        return coupon_num;
    }

    public Long getCoupon_putnum() {
        return coupon_putnum;
    }

    public void setCoupon(Integer coupon) {
        this.coupon = coupon;
    }

    public void setCoupon_num(Long coupon_num) {
        this.coupon_num = coupon_num;
    }

    public void setCoupon_putnum(Long coupon_putnum) {
        this.coupon_putnum = coupon_putnum;
    }
}
