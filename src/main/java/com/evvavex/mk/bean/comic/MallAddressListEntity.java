/*
 * Holds only a boxed coupon value, null until set.
 */
package com.evvavex.mk.bean.comic;

public class MallAddressListEntity {

    private Integer coupon;

    public Integer getCoupon() {
        return coupon;
    }

    public void setCoupon(Integer coupon) {
        this.coupon = coupon;
    }
}
