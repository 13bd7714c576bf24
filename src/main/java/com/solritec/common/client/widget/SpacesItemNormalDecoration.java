package com.solritec.common.client.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Single-column lists: `space` pixels on both sides, under every item and above the first.
 */
public class SpacesItemNormalDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemNormalDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        // Only the first item gets a top. Between items, the bottom of the upper one gives a
        // single gap of space.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? space : 0;
        outRect.bottom = space;
    }
}
