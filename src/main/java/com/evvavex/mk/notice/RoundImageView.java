/*
 * Draws an AspectRatioImageView with rounded corners. It renders the normal image into an
 * offscreen ARGB_4444 bitmap, punches out each corner with a DST_OUT paint, then copies the bitmap
 * to the real canvas. The radius comes from the first RoundImageView styleable attribute or from
 * setRound, and is the same on both axes. Offscreen bitmaps come from, and go back to, one static
 * Glide LRU pool, so draws of equal size reuse memory.
 */
package com.evvavex.mk.notice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.evvavex.mk.R;

import java.util.HashSet;
import java.util.Set;

@SuppressLint("AppCompatCustomView")
public class RoundImageView extends AspectRatioImageView {

    private Paint borderPaint;
    private Paint maskPaint;
    private int cornerX = 0;
    private int cornerY = 0;

    /**
     * The pool admits only ARGB_4444 bitmaps, which is the config onDraw requests.
     */
    private static Set<Bitmap.Config> CONFIG_SET = new HashSet<Bitmap.Config>() {{
        add(Bitmap.Config.ARGB_4444);
    }};
    /**
     * Static, so every RoundImageView shares one pool capped at 1024*1024*8 bytes.
     */
    private static BitmapPool bitmapPool = new LruBitmapPool(1024 * 1024 * 8, CONFIG_SET);

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context, attrs);
    }

    /**
     * Fills the area between the bottom-left corner and a quarter ellipse of radii cornerX and
     * cornerY. Example with height 100 and radius 10: the path runs (0,90) to (0,100) to (10,100),
     * then arcs over the oval (0,80)-(20,100) from 90° sweeping 90° back to (0,90).
     */
    private void drawBottomLeftCorner(Canvas canvas) {
        Path p = new Path();
        p.moveTo(0, getHeight() - cornerY);
        p.lineTo(0, getHeight());
        p.lineTo(cornerX, getHeight());
        p.arcTo(new RectF(0, getHeight() - 2 * cornerY, 2 * cornerX, getHeight()), 90, 90);
        p.close();
        canvas.drawPath(p, borderPaint);
    }

    /**
     * Top-left counterpart: the arc starts at -90°, the top of the oval, and sweeps -90° to its
     * left point (0, cornerY).
     */
    private void drawTopLeftCorner(Canvas canvas) {
        Path p = new Path();
        p.moveTo(0, cornerY);
        p.lineTo(0, 0);
        p.lineTo(cornerX, 0);
        p.arcTo(new RectF(0, 0, 2 * cornerX, 2 * cornerY), -90, -90);
        p.close();
        canvas.drawPath(p, borderPaint);
    }

    /**
     * Bottom-right counterpart: the arc runs from 0° at (width, height-cornerY) to 90° at
     * (width-cornerX, height).
     */
    private void drawBottomRightCorner(Canvas canvas) {
        Path p = new Path();
        p.moveTo(getWidth() - cornerX, getHeight());
        p.lineTo(getWidth(), getHeight());
        p.lineTo(getWidth(), getHeight() - cornerY);
        p.arcTo(new RectF(getWidth() - 2 * cornerX, getHeight() - 2 * cornerY, getWidth(), getHeight()), 0, 90);
        p.close();
        canvas.drawPath(p, borderPaint);
    }

    /**
     * Top-right counterpart: the arc runs from -90° at (width-cornerX, 0) to 0° at (width,
     * cornerY).
     */
    private void drawTopRightCorner(Canvas canvas) {
        Path p = new Path();
        p.moveTo(getWidth(), cornerY);
        p.lineTo(getWidth(), 0);
        p.lineTo(getWidth() - cornerX, 0);
        p.arcTo(new RectF(getWidth() - 2 * cornerX, 0, getWidth(), 0 + 2 * cornerY), -90, 90);
        p.close();
        canvas.drawPath(p, borderPaint);
    }

    //init
    private void initPaints(Context context, AttributeSet attrs) {
        borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setAntiAlias(true);
        // DST_OUT clears destination pixels wherever a corner path is drawn, so the white color
        // never shows; antialiasing softens the cut edge.
        borderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        maskPaint = new Paint();
        maskPaint.setXfermode(null);
        if (attrs != null) {
            // The radius is read from index 0 of the styleable. Without attributes it stays 0 and
            // no corner is cut.
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);//第二个参数：包含配置参数的一个数组
            cornerX = (int) a.getDimension(0, 0);
            cornerY = cornerX;
            //这里需要真正执行回收工作 ,recycles the TypedArray ,to be re-used by a later caller
            a.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Glide's get, unlike getDirty, returns an erased bitmap, so pixels from an earlier draw
        // do not show through.
        Bitmap bitmap = bitmapPool.get(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
        }
        // Drawing into a separate canvas lets DST_OUT erase only this view's pixels, not whatever
        // lies beneath the view on the real canvas.
        final Canvas canvas2 = new Canvas(bitmap);
        super.onDraw(canvas2);
        drawTopLeftCorner(canvas2);
        drawBottomLeftCorner(canvas2);
        drawTopRightCorner(canvas2);
        drawBottomRightCorner(canvas2);
        canvas.drawBitmap(bitmap, 0, 0, maskPaint);
        // The bitmap goes back to the pool only after drawBitmap has copied it, ready for the next
        // draw of the same size.
        bitmapPool.put(bitmap);
    }

    /**
     * 设置圆角的大小，默认是0
     * @param px
     */
    public void setRound(int px) {
        // Clamps px to half the shorter side once the view has a size. Example: 200x100 with px 80
        // gives 80 > 50, and the width is larger, so px becomes 50. Before layout, when the size
        // is 0, px is kept unclamped.
        if (this.getWidth() > 0 && this.getHeight() > 0 && (px > this.getWidth() / 2 || px > this.getHeight() / 2)) {
            if (this.getWidth() > this.getHeight()) {
                px = this.getHeight() / 2;
            } else {
                px = this.getWidth() / 2;
            }
        }
        cornerY = px;
        cornerX = px;
        invalidate();
    }
}
