package com.solritec.common.client.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid of four columns without a header row: `space` pixels at both edges, between columns and
 * between rows, each cell giving up the same width so all stay equally wide.
 */
public class SpacesItemFourNoHeadDecoration extends RecyclerView.ItemDecoration {

    private static final int COLUMNS = 4;
    private final int space;

    public SpacesItemFourNoHeadDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % COLUMNS;
        outRect.left = space - column * space / COLUMNS;
        outRect.right = (column + 1) * space / COLUMNS;
        outRect.top = position < COLUMNS ? space : 0;
        outRect.bottom = space;
    }
}
