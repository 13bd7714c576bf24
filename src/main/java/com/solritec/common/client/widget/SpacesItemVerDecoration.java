package com.solritec.common.client.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical lists: `space` pixels above the first item and under every item.
 */
public class SpacesItemVerDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemVerDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the first item gets a top. The gaps come from bottoms alone, so each is space wide.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? space : 0;
        outRect.bottom = space;
    }
}
