/*
 * Reuses the shared confirm layout through TextDialog, with name and desc as its two texts, and
 * renames the left and right buttons after the base setup in onCreate.
 */
package com.solritec.common.client.widget;

import android.app.Activity;
import android.os.Bundle;

import com.solritec.common.client.R;

/**
 * Shows a rule (name and description): 关闭 reports OnClickCancel, 知道了 OnClickConfirm.
 */
public class ChildRuleDialog extends TextDialog {

    public ChildRuleDialog(Activity activity, String name, String desc) {
        super(activity, R.layout.dialog_widgets_confirm, name, desc);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        label(R.id.tv_dialog_left, getContext().getText(R.string.widgets_close));
        label(R.id.tv_dialog_right, getContext().getText(R.string.widgets_know));
    }

    public void setListener(onClickListener listener) {
        this.mListener = listener;
    }

    /**
     * An empty subtype of the base Listener, so this dialog has its own listener type while
     * sharing the callbacks.
     */
    public interface onClickListener extends Listener {
    }
}
