package com.solritec.common.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.solritec.common.client.R;

/**
 * Tells the user how many coupons an action earned; 知道了 closes it. Made through Builder.
 */
public class CouponGetDialog extends Dialog {

    private String title;
    private String couponNum;

    private CouponGetDialog(Context context, String title, String couponNum) {
        super(context);
        this.title = title;
        this.couponNum = couponNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_widgets_notice);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(getContext().getString(R.string.widgets_coupon_num, couponNum));
        findViewById(R.id.tv_dialog_button).setOnClickListener(v -> dismiss());
    }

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
