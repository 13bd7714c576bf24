/*
 * Wraps a plain Dialog laid out as a full-width sheet at the bottom of the screen, with two
 * configurable options and a cancel row. CreateDialog must run before any setter or show, because
 * they use the dialog and views it creates; calling it again replaces them. Each button dismisses
 * the sheet first and then calls the listener, so the listener may open another dialog with this
 * one already gone.
 */
package com.solritec.common.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.solritec.common.client.inter.SelectDialogClickLinster;
import com.solritec.common.client.R;

/**
 * Bottom sheet with two options and 取消. A choice closes the sheet and reports watchOne (first
 * option), report (second) or cancelWatchOne (取消); closing it with back reports noInteresting.
 * The listener is read when clicked, so it may be set after show().
 */
public class AlertDialogForMuti_SelectPhotoWay {

    private final Context context;
    private Dialog dialog;
    private TextView tvFirst;
    private TextView tvSecond;
    private SelectDialogClickLinster listener;

    public AlertDialogForMuti_SelectPhotoWay(Context context) {
        this.context = context;
    }

    /**
     * Builds a fresh sheet; the texts and pictures are set afterwards.
     */
    public void CreateDialog() {
        // Inflated with no parent, so the root's layout params are dropped; the window layout set
        // below decides the size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_widgets_select_way, null);
        tvFirst = (TextView) view.findViewById(R.id.tv_way_first);
        tvSecond = (TextView) view.findViewById(R.id.tv_way_second);
        dialog = new Dialog(context);
        // Must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Set after the content so the sheet spans the screen width and its height wraps the
        // content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvFirst.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.watchOne();
            }
        });
        tvSecond.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.report();
            }
        });
        view.findViewById(R.id.tv_way_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.cancelWatchOne();
            }
        });
        // Cancelling, for example with back, fires this; dismiss() from the buttons does not, so a
        // choice never also reports noInteresting.
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.noInteresting();
            }
        });
    }

    public void setFirstText(String text) {
        tvFirst.setText(text);
    }

    public void setSencondText(String text) {
        tvSecond.setText(text);
    }

    public void setFirstDrawable(int resId) {
        // The picture goes to the left of the text; 0 for the other sides means none there.
        tvFirst.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setSecondDrawable(int resId) {
        tvSecond.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void show() {
        dialog.show();
    }

    public void setSelectDialogClickLinster(SelectDialogClickLinster listener) {
        this.listener = listener;
    }
}
