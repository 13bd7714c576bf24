package com.evvavex.mk.bean.comic;

/**
 * A created order; pay_str is what the payment channel needs, empty when the order failed.
 */
public class OrderInfoEntity {
    private String pay_str;

    /**
     * May also be null when the key is missing, so check for both null and empty.
     */
    public String getPay_str() {
        return pay_str;
    }
}
