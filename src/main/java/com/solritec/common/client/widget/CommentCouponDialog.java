package com.solritec.common.client.widget;

import android.content.Context;
import android.os.Bundle;

import com.solritec.common.client.R;

/**
 * Tells the user about coupons just earned (content) and how many they own (mine). 知道了 reports
 * OnClickCancel; the close link dismisses the dialog, then reports OnClickConfirm.
 */
public class CommentCouponDialog extends TextDialog {

    public CommentCouponDialog(Context context, String content, String mine) {
        // content fills the first text slot and mine the second.
        super(context, R.layout.dialog_widgets_notice, content, mine);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
