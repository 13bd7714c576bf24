/*
 * Stacks two CircleImageView children in a FrameLayout: the big one fills the frame, the small one
 * sits at bottom-end. Each measure pass resizes the badge from the incoming specs before
 * FrameLayout measures its children. Callers reach both circles through the getters to set their
 * pictures.
 */
package com.solritec.common.client.widget.cirimage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.solritec.common.client.R;

/**
 * Round avatar (the big circle) with a small round badge at its bottom right, a third of its size.
 * The badge starts hidden with a default picture; giving it an image resource shows it.
 */
public class IdentityImageView extends FrameLayout {

    private final CircleImageView mBigCircle;
    private final CircleImageView mSmallCircle;

    public IdentityImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBigCircle = new CircleImageView(context);
        addView(mBigCircle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only setImageResource reveals the badge; setImageDrawable or setImageBitmap leave it
        // hidden.
        mSmallCircle = new CircleImageView(context) {
            @Override
            public void setImageResource(int resId) {
                super.setImageResource(resId);
                setVisibility(VISIBLE);
            }
        };
        mSmallCircle.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.widgets_badge));
        mSmallCircle.setVisibility(GONE);
        // A zero size until onMeasure writes the real one.
        addView(mSmallCircle, new LayoutParams(0, 0, Gravity.BOTTOM | Gravity.END));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = MeasureSpec.getSize(widthMeasureSpec);
        // The side is the smaller spec size, or just the width when the height is unspecified; a
        // 90 x 120 spec gives a 30-pixel badge.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            side = Math.min(side, MeasureSpec.getSize(heightMeasureSpec));
        }
        LayoutParams lp = (LayoutParams) mSmallCircle.getLayoutParams();
        lp.width = side / 3;
        lp.height = side / 3;
        // The badge size has to be written before this call so FrameLayout measures the badge with
        // it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public CircleImageView getBigCircleImageView() {
        return mBigCircle;
    }

    public CircleImageView getSmallCircleImageView() {
        return mSmallCircle;
    }
}
