/*
 * Shares the confirm layout through TextDialog, passing title and content as its two texts; only
 * the right button is relabelled here.
 */
package com.solritec.common.client.widget;

import android.content.Context;
import android.os.Bundle;

import com.solritec.common.client.R;

/**
 * Asks whether to add the comic to the shelf: 取消 reports OnClickCancel, 收藏 OnClickConfirm.
 */
public class CollectDialog extends TextDialog {

    public CollectDialog(Context context, String title, String content) {
        super(context, R.layout.dialog_widgets_confirm, title, content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base class's setup happens first.
        label(R.id.tv_dialog_right, getContext().getText(R.string.widgets_collect));
    }

    public void setListener(onClickListener listener) {
        this.mListener = listener;
    }

    public interface onClickListener extends Listener {
    }
}
