package com.solritec.common.client.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.solritec.common.client.R;

/**
 * Two-button question (remove from the shelf, delete the selection): the left button reports
 * OnClickCancel, the right one OnClickConfirm; the caller dismisses the dialog. An empty label
 * keeps the layout's own text (取消 / 确定).
 */
public class UnCollectDialog extends TextDialog {

    private String cancelText;
    private String confirmText;

    public UnCollectDialog(Context context, String cancelText, String confirmText, String content) {
        // The title is null; its view is hidden in onCreate anyway.
        super(context, R.layout.dialog_widgets_confirm, null, content);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super must run first: it sets the content view and the button handlers.
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_dialog_title).setVisibility(View.GONE);
        // Only the texts change; the handlers set by super stay.
        label(R.id.tv_dialog_left, cancelText);
        label(R.id.tv_dialog_right, confirmText);
    }

    public void setListener(onClickListener listener) {
        // This can also be set after show(), because report() reads mListener at click time.
        this.mListener = listener;
    }

    public interface onClickListener extends Listener {
    }
}
