package com.solritec.common.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solritec.common.client.R;

/**
 * Tells the user about coupons just earned (content) and how many they own (mine). 知道了 reports
 * OnClickCancel; the close link dismisses the dialog, then reports OnClickConfirm.
 */
public class CommentCouponDialog extends Dialog {

    onClickListener mListener;
    private String content;
    private String mine;

    public CommentCouponDialog(Context context, String content, String mine) {
        super(context);
        this.content = content;
        this.mine = mine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_widgets_notice);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        ((TextView) findViewById(R.id.tv_dialog_title)).setText(content);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(mine);
        findViewById(R.id.tv_dialog_button).setOnClickListener(v -> {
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
