package com.solritec.common.client.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for use inside a scrolling parent: it measures as tall as all its items, so the
 * parent scrolls the whole list.
 */
public class MyRecycleview extends RecyclerView {

    public MyRecycleview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecycleview(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is ignored. AT_MOST with a huge size lets the list take its
        // full content height. The value is shifted by 2 because a MeasureSpec keeps its mode in
        // the top two bits: MAX_VALUE >> 2 = 536870911 fits the 30 size bits.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
