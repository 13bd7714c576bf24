package com.evvavex.mk.notice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evvavex.mk.R;

/**
 * ImageView whose height follows its width by the attribute aspect_ratio (height / width), e.g.
 * 1.4 for a book cover. Without the attribute it measures as a plain ImageView.
 */
@SuppressLint("AppCompatCustomView")
public class AspectRatioImageView extends ImageView {

    private float mRatio;

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);
            // 0 when the attribute is unset; onMeasure treats any ratio of 0 or less as no ratio.
            mRatio = a.getFloat(R.styleable.AspectRatioImageView_aspect_ratio, 0f);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measurement fixes the width first, and only the height is replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mRatio > 0) {
            int width = getMeasuredWidth();
            // Truncated toward zero: width 300 at ratio 1.4 gives 420, and width 301 gives 421
            // (from 421.4).
            setMeasuredDimension(width, (int) (width * mRatio));
        }
    }
}
