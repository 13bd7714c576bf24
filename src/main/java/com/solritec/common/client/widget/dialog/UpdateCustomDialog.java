/*
 * Update prompt dialog that inflates dialog_update on a transparent window and shows the update
 * text. Taps on the OK and cancel areas are forwarded to an optional updateClickListener.
 */
package com.solritec.common.client.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solritec.common.client.R;

public class UpdateCustomDialog extends Dialog {

    /**
     * May be null or set after the dialog is shown; each click handler checks it at tap time.
     */
    updateClickListener mUpdateClickListener;
    /* 接收参数 更新信息*/
    private String updateInfo;

    /**
     * Only constructor that sets updateInfo; the other two leave it null, so the default prompt
     * appears.
     */
    public UpdateCustomDialog(Context context, String updateInfo) {
        super(context);
        this.updateInfo = updateInfo;
    }

    public UpdateCustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UpdateCustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_update);
        // Replaces the window's default background with the transparent color resource.
        getWindow().setBackgroundDrawableResource(R.color.transparent);


        TextView tv_updatainfo = (TextView) findViewById(R.id.tv_updatainfo);
        RelativeLayout rl_cancel = (RelativeLayout) findViewById(R.id.rl_cancel);
        RelativeLayout rl_ok = (RelativeLayout) findViewById(R.id.rl_ok);

        rl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither handler dismisses the dialog itself; without a listener a tap does
                // nothing.
                if (mUpdateClickListener != null) {
                    mUpdateClickListener.clickOk(v);
                }
            }
        });
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUpdateClickListener != null) {
                    mUpdateClickListener.clickCancel(v);
                }
            }
        });


        // A null updateInfo falls back to a fixed built-in prompt; an empty string is shown as is.
        tv_updatainfo.setText(updateInfo == null ? "爷~赏脸更新一下呗，新版本好好用的哦~" : updateInfo);

    }

    public void setmUpdateClickListener(updateClickListener mUpdateClickListener) {
        this.mUpdateClickListener = mUpdateClickListener;
    }

    /**
     * Callbacks for the two buttons; each receives the tapped view.
     */
    public interface updateClickListener {
        void clickOk(View view);

        void clickCancel(View view);

    }


}
