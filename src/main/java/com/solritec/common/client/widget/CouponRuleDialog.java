package com.solritec.common.client.widget;

import android.content.Context;
import android.os.Bundle;

import com.solritec.common.client.R;

/**
 * Explains how to earn coupons (title and content). 去签到 reports OnClickCancel; the close link
 * dismisses the dialog, then reports OnClickConfirm.
 */
public class CouponRuleDialog extends TextDialog {

    public CouponRuleDialog(Context context, String title, String content) {
        super(context, R.layout.dialog_widgets_notice, title, content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the single button is relabelled; the close link is the second way out.
        label(R.id.tv_dialog_button, getContext().getText(R.string.widgets_go_sign));
        showClose();
    }

    public void setListener(onClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Adds nothing to Listener; it only gives this dialog its own listener type.
     */
    public interface onClickListener extends Listener {
    }
}
