package com.solritec.common.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.solritec.common.client.R;

/**
 * Asks whether to add the comic to the shelf: 取消 reports OnClickCancel, 收藏 OnClickConfirm.
 */
public class CollectDialog extends Dialog {

    onClickListener mListener;
    private String title;
    private String content;

    public CollectDialog(Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_widgets_confirm);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        TextView right = (TextView) findViewById(R.id.tv_dialog_right);
        right.setText(R.string.widgets_collect);
        findViewById(R.id.tv_dialog_left).setOnClickListener(v -> {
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
