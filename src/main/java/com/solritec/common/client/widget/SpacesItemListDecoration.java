package com.solritec.common.client.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Separates list rows by `space` pixels; nothing above the first row (the list's header).
 */
public class SpacesItemListDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemListDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 and NO_POSITION (-1) get no top. Each gap sits above a row, so there is none
        // after the last row.
        outRect.top = parent.getChildAdapterPosition(view) > 0 ? space : 0;
    }
}
