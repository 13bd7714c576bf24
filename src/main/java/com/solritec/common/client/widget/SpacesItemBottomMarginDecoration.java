/*
 * RecyclerView asks getItemOffsets for each item and inserts the returned bottom inset below it;
 * the other sides stay zero.
 */
package com.solritec.common.client.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves `space` pixels under every item.
 */
public class SpacesItemBottomMarginDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemBottomMarginDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Applies to the last item as well, so the list also ends with the gap.
        outRect.bottom = space;
    }
}
