package com.solritec.common.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solritec.common.client.R;

/**
 * Explains how to earn coupons (title and content). 去签到 reports OnClickCancel; the close link
 * dismisses the dialog, then reports OnClickConfirm.
 */
public class CouponRuleDialog extends Dialog {

    onClickListener mListener;
    private String title;
    private String content;

    public CouponRuleDialog(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_widgets_notice);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        TextView button = (TextView) findViewById(R.id.tv_dialog_button);
        button.setText(R.string.widgets_go_sign);
        button.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.OnClickCancel();
            }
        });
        View close = findViewById(R.id.tv_dialog_close);
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.OnClickConfirm();
            }
        });
    }

    public void setListener(onClickListener listener) {
        this.mListener = listener;
    }

    public interface onClickListener {
        void OnClickCancel();

        void OnClickConfirm();
    }
}
