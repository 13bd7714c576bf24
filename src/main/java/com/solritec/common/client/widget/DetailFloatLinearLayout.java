/*
 * Wires the two floating buttons once inflation is done and forwards each tap to the listener. The
 * lambdas read mListener at click time, so the listener can be set before or after inflation.
 */
package com.solritec.common.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solritec.common.client.R;

/**
 * Floating buttons over the chapter list: its children rl_location (jump to the current chapter)
 * and rl_scroll (jump to the end) report their clicks to the listener.
 */
public class DetailFloatLinearLayout extends LinearLayout {

    /**
     * Null until setOnFloatBottomClickListener is called; clicks before that are dropped.
     */
    private FloatButtomOnclickListener mListener;

    public DetailFloatLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View location = findViewById(R.id.rl_location);
        View scroll = findViewById(R.id.rl_scroll);
        // Either child may be absent from the inflated layout, and that button then gets no
        // handler.
        if (location != null) {
            location.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClickLocation(v);
                }
            });
        }
        if (scroll != null) {
            scroll.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onClickScroll(v);
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; passing null silences both buttons.
     */
    public void setOnFloatBottomClickListener(FloatButtomOnclickListener listener) {
        mListener = listener;
    }

    public interface FloatButtomOnclickListener {
        void onClickLocation(View v);

        void onClickScroll(View v);
    }
}
