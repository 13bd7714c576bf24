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
 * What the title-and-content dialogs share: no title bar, the layout on a see-through window, the
 * title and content texts and the buttons. In dialog_widgets_confirm the left button reports
 * OnClickCancel and the right one OnClickConfirm; in dialog_widgets_notice 知道了 reports
 * OnClickCancel (or just closes the dialog without a listener).
 */
abstract class TextDialog extends Dialog {

    /** What the buttons report; each dialog's own onClickListener is one. */
    interface Listener {
        void OnClickCancel();

        void OnClickConfirm();
    }

    /**
     * Subclasses assign this. When it is null the buttons report nothing, though the notice button
     * still closes the dialog.
     */
    Listener mListener;
    private final int layout;
    private final CharSequence title;
    private final CharSequence content;

    TextDialog(Context context, int layout, CharSequence title, CharSequence content) {
        super(context);
        this.layout = layout;
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        // The see-through window lets the layout's own shape show without the dialog frame.
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        // The layout decides which ids must exist. The confirm layout needs tv_dialog_left and
        // tv_dialog_right; any other layout needs tv_dialog_button.
        if (layout == R.layout.dialog_widgets_confirm) {
            findViewById(R.id.tv_dialog_left).setOnClickListener(v -> report(false));
            findViewById(R.id.tv_dialog_right).setOnClickListener(v -> report(true));
        } else {
            findViewById(R.id.tv_dialog_button).setOnClickListener(v -> {
                // With a listener the dialog stays open, and the listener has to dismiss it.
                if (mListener == null) {
                    dismiss();
                }
                report(false);
            });
        }
    }

    /** Shows the close link: it dismisses the dialog, then reports OnClickConfirm. */
    void showClose() {
        // Call this only after onCreate, and only with a layout that has tv_dialog_close.
        View close = findViewById(R.id.tv_dialog_close);
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(v -> {
            // The dialog is closed before the listener runs.
            dismiss();
            report(true);
        });
    }

    /** Writes label on the button of id; an empty label keeps the layout's own text. */
    void label(int id, CharSequence label) {
        // TextUtils.isEmpty is true for both null and "".
        if (!TextUtils.isEmpty(label)) {
            ((TextView) findViewById(id)).setText(label);
        }
    }

    private void report(boolean confirm) {
        // Without a listener, clicks report nothing.
        if (mListener == null) {
            return;
        }
        if (confirm) {
            mListener.OnClickConfirm();
        } else {
            mListener.OnClickCancel();
        }
    }
}
