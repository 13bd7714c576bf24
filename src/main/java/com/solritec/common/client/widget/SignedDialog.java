package com.solritec.common.client.widget;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.solritec.common.client.R;

/**
 * Sign-in reward: type 2 shows the ad-free picture, any other type the coupon one, with the reward
 * text. 知道了 reports OnClickCancel (or just closes without a listener); the close link dismisses
 * the dialog, then reports OnClickConfirm. Made through Builder.
 */
public class SignedDialog extends TextDialog {

    /**
     * Only 2 picks the ad-free picture. Any other type, including the Builder's default 0, shows
     * the coupon.
     */
    private static final int TYPE_NO_AD = 2;

    private int type;

    private SignedDialog(Context context, String content, int type, onClickListener listener) {
        // The title is always the sign-success string. content is null if the Builder never got
        // setContent.
        super(context, R.layout.dialog_widgets_notice, context.getText(R.string.widgets_sign_success), content);
        this.type = type;
        // With a null listener, 知道了 just closes the dialog and the close link only dismisses.
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super sets the content view, so the icon and close link can only be found after it.
        super.onCreate(savedInstanceState);
        ((ImageView) findViewById(R.id.iv_dialog_icon))
                .setImageResource(type == TYPE_NO_AD ? R.drawable.widgets_noad : R.drawable.widgets_coupon);
        // Only this dialog shows the close link. It dismisses first and then reports
        // OnClickConfirm.
        showClose();
    }

    public void showDialog() {
        show();
    }

    public interface onClickListener extends Listener {
    }

    public static class Builder {
        private final Context context;
        private String content;
        private int type;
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

        /**
         * Every build makes a new dialog from the Builder's current values; later setters do not
         * change dialogs already built.
         */
        public SignedDialog build() {
            return new SignedDialog(context, content, type, listener);
        }
    }
}
