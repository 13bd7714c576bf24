package com.solritec.common.client.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid of three columns (or `columns`, for SpacesItemFourNoHeadDecoration) without a header row:
 * `space` pixels at both edges, between columns and between rows, each cell giving up the same
 * width so all stay equally wide.
 */
public class SpacesItemThreeNoHeadDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int columns;

    public SpacesItemThreeNoHeadDecoration(int space) {
        this(space, 3);
    }

    SpacesItemThreeNoHeadDecoration(int space, int columns) {
        this.space = space;
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position; its offsets stay zero.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // This holds only when every item takes one span.
        int column = position % columns;
        // Example, space 30 with 3 columns: left/right are 30/10, 20/20 and 10/30. Every cell
        // gives up 40, and each inner gap is 10+20 = 30.
        outRect.left = space - column * space / columns;
        outRect.right = (column + 1) * space / columns;
        // Only the first row gets a top; later rows take theirs from the bottom of the row above.
        outRect.top = position < columns ? space : 0;
        outRect.bottom = space;
    }
}
