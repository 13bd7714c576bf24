package com.evvavex.mk.bean.api;

/**
 * Coupon claim request. Nothing in the app builds one yet, so it carries only the base fields.
 */
public class CouponRequest extends RequestBase {
}
