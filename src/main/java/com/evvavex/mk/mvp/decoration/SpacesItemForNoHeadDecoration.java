package com.evvavex.mk.mvp.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid without a header row whose cells may span different widths: rowSpace pixels under every
 * cell, and half of columnSpace on each side, so neighbours stand columnSpace apart.
 */
public class SpacesItemForNoHeadDecoration extends RecyclerView.ItemDecoration {

    private final int rowSpace;
    private final int columnSpace;

    public SpacesItemForNoHeadDecoration(int rowSpace, int columnSpace) {
        this.rowSpace = rowSpace;
        this.columnSpace = columnSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // An odd space splits unevenly, e.g. 5 gives left 2 and right 3, so neighbours still stand
        // 5 apart.
        outRect.left = columnSpace / 2;
        outRect.right = columnSpace - columnSpace / 2;
        // Every cell gets this, the last row included; there is no top, so the first row touches
        // the list top.
        outRect.bottom = rowSpace;
    }
}
