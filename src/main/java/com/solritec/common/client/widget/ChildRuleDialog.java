package com.solritec.common.client.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.solritec.common.client.R;

/**
 * Shows a rule (name and description): 关闭 reports OnClickCancel, 知道了 OnClickConfirm.
 */
public class ChildRuleDialog extends Dialog {

    onClickListener mListener;
    private String name;
    private String desc;

    public ChildRuleDialog(Activity activity, String name, String desc) {
        super(activity);
        this.name = name;
        this.desc = desc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_widgets_confirm);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        ((TextView) findViewById(R.id.tv_dialog_title)).setText(name);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(desc);
        TextView left = (TextView) findViewById(R.id.tv_dialog_left);
        TextView right = (TextView) findViewById(R.id.tv_dialog_right);
        left.setText(R.string.widgets_close);
        right.setText(R.string.widgets_know);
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
