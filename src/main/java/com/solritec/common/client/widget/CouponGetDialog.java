/*
 * Fills the count into the notice text with a string resource, then passes the title and that text
 * to TextDialog's notice layout. No listener is set here.
 */
package com.solritec.common.client.widget;

import android.content.Context;

import com.solritec.common.client.R;

/**
 * Tells the user how many coupons an action earned; 知道了 closes it. Made through Builder.
 */
public class CouponGetDialog extends TextDialog {

    /**
     * Private, so only Builder creates it; any builder field left unset reaches this constructor
     * as null.
     */
    private CouponGetDialog(Context context, String title, String couponNum) {
        super(context, R.layout.dialog_widgets_notice, title, context.getString(R.string.widgets_coupon_num, couponNum));
    }

    /**
     * Only calls show(), the same as calling show() directly.
     */
    public void showDialog() {
        show();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String couponNum;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCouponNum(String couponNum) {
            this.couponNum = couponNum;
            return this;
        }

        public CouponGetDialog build() {
            return new CouponGetDialog(context, title, couponNum);
        }
    }
}
