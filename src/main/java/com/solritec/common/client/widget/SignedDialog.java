package com.solritec.common.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.solritec.common.client.R;

/**
 * Sign-in reward: type 1 shows the coupon picture, type 2 the ad-free one, with the reward text.
 * 知道了 reports OnClickCancel (or just closes without a listener); the close link dismisses the
 * dialog, then reports OnClickConfirm. Made through Builder.
 */
public class SignedDialog extends Dialog {

    public static final int TYPE_COUPON = 1;
    public static final int TYPE_NO_AD = 2;

    onClickListener mListener;
    private String content;
    private int type;

    private SignedDialog(Context context, String content, int type, onClickListener listener) {
        super(context);
        this.content = content;
        this.type = type;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_widgets_notice);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        ((ImageView) findViewById(R.id.iv_dialog_icon))
                .setImageResource(type == TYPE_NO_AD ? R.drawable.widgets_noad : R.drawable.widgets_coupon);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(R.string.widgets_sign_success);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        findViewById(R.id.tv_dialog_button).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.OnClickCancel();
            } else {
                dismiss();
            }
        });
        View close = findViewById(R.id.tv_dialog_close);
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.OnClickConfirm();
            }
        });
    }

    public void showDialog() {
        show();
    }

    public interface onClickListener {
        void OnClickCancel();

        void OnClickConfirm();
    }

    public static class Builder {
        private final Context context;
        private String content;
        private int type = TYPE_COUPON;
        private onClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setOnClickListener(onClickListener listener) {
            this.listener = listener;
            return this;
        }

        public SignedDialog build() {
            return new SignedDialog(context, content, type, listener);
        }
    }
}
