package com.evvavex.mk.notice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Book cover with a soft shadow below and to the right of it; the view keeps padding for the
 * shadow so the picture is drawn inside it.
 */
public class ShadowImageView extends AspectRatioImageView {

    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mShadow;

    public ShadowImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 6dp in pixels; e.g. 18 at density 3.
        mShadow = (int) (6 * getResources().getDisplayMetrics().density);
        // Shadow layers are drawn in software only.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mShadowPaint.setColor(Color.WHITE);
        // At density 3: blur 9, offset 6 right and 9 down. The white rect behind the picture is
        // what casts the shadow.
        mShadowPaint.setShadowLayer(mShadow / 2f, mShadow / 3f, mShadow / 2f, 0x66000000);
        setPadding(0, 0, mShadow, mShadow);
        setCropToPadding(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rect stops mShadow short of the right and bottom edges, leaving the padding free for
        // the shadow.
        canvas.drawRect(0, 0, getWidth() - mShadow, getHeight() - mShadow, mShadowPaint);
        super.onDraw(canvas);
    }
}
