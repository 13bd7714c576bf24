package com.solritec.common.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solritec.common.client.R;

/**
 * Two-button question (remove from the shelf, delete the selection): the left button reports
 * OnClickCancel, the right one OnClickConfirm; the caller dismisses the dialog.
 */
public class UnCollectDialog extends Dialog {

    onClickListener mListener;
    private String cancelText;
    private String confirmText;
    private String content;

    public UnCollectDialog(Context context, String cancelText, String confirmText, String content) {
        super(context);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_widgets_confirm);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        findViewById(R.id.tv_dialog_title).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        TextView left = (TextView) findViewById(R.id.tv_dialog_left);
        TextView right = (TextView) findViewById(R.id.tv_dialog_right);
        // An empty label keeps the layout's own text (取消 / 确定).
        if (!TextUtils.isEmpty(cancelText)) {
            left.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            right.setText(confirmText);
        }
        left.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.OnClickCancel();
            }
        });
        right.setOnClickListener(v -> {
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
