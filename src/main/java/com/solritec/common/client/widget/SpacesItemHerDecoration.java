package com.solritec.common.client.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal lists: `space` pixels before the first item and after every item.
 */
public class SpacesItemHerDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemHerDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only adapter position 0 gets the leading space. Every other gap comes from an item's
        // right side, so each gap is one space wide.
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? space : 0;
        outRect.right = space;
    }
}
