/*
 * Builds the promotion dialog in onCreate, where the picture comes from url through Glide and both
 * taps go to the listener. Neither tap dismisses the dialog, so closing it is up to the listener's
 * owner.
 */
package com.solritec.common.client.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solritec.common.client.R;

/**
 * Shows a promotion picture loaded from url: tapping the picture reports OnClickConfirm, 关闭
 * reports OnClickCancel.
 */
public class RegisterDialog extends Dialog {

    onClickListener mListener;
    private String url;

    public RegisterDialog(Activity activity, String url) {
        super(activity);
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the window rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_widgets_register);
        // Lets the layout's own shape show instead of the default dialog frame.
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        ImageView image = (ImageView) findViewById(R.id.iv_dialog_image);
        Glide.with(getContext()).load(url).into(image);
        image.setOnClickListener(v -> {
            // Without a listener both taps do nothing, including the close link.
            if (mListener != null) {
                mListener.OnClickConfirm();
            }
        });
        findViewById(R.id.tv_dialog_close).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.OnClickCancel();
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
