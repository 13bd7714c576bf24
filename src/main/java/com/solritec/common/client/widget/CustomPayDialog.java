/*
 * Shows a pay sheet whose two texts can be given before or after the dialog is created: each
 * setter stores its value and also writes it to its view once onCreate has found the views.
 * onCreate sets the layout, a transparent window background and the three click handlers. The
 * listener is read at click time, so it may be set at any point.
 */
package com.solritec.common.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.solritec.common.client.inter.CustomDialogOnClickListener;
import com.solritec.common.client.R;

/**
 * Pay sheet: what is bought (payDetail) and the amount (payAll). The two pay buttons report
 * onClickRight with "payway_zhifubao" or "payway_weixin" and leave the dialog open until the
 * caller dismisses it; 关闭 dismisses it and reports onClickLeft.
 */
public class CustomPayDialog extends Dialog {

    /**
     * Package-private, so classes in this package can also set it directly.
     */
    CustomDialogOnClickListener mListener;
    private String detail;
    private String all;
    private TextView tvDetail;
    private TextView tvAll;

    public CustomPayDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, since a window does not accept feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_widgets_pay);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        tvDetail = (TextView) findViewById(R.id.tv_pay_detail);
        tvAll = (TextView) findViewById(R.id.tv_pay_all);
        // Applies values given before the dialog was first shown; the views did not exist then, so
        // the setters could only store them.
        tvDetail.setText(detail);
        tvAll.setText(all);
        findViewById(R.id.tv_pay_zhifubao).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickRight(v, "payway_zhifubao");
            }
        });
        findViewById(R.id.tv_pay_weixin).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickRight(v, "payway_weixin");
            }
        });
        findViewById(R.id.tv_dialog_close).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onClickLeft(v, "");
            }
        });
    }

    public void payDetail(String detail) {
        this.detail = detail;
        // Null until onCreate runs; until then only the stored value changes, and onCreate applies
        // it.
        if (tvDetail != null) {
            tvDetail.setText(detail);
        }
    }

    public void payAll(String all) {
        this.all = all;
        if (tvAll != null) {
            tvAll.setText(all);
        }
    }

    public void setOnClickListener(CustomDialogOnClickListener listener) {
        this.mListener = listener;
    }
}
