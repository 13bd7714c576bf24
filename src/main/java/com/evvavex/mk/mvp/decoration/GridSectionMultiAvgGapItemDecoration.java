package com.evvavex.mk.mvp.decoration;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a GridLayoutManager list made of sections: a run of items of one view type is a
 * section, laid out spanCount / spanSize to a row. Each configured type gets its SpacingConfig;
 * the cells of a row keep equal widths (every cell gives up the same amount for edges and gaps),
 * and the first row of a section stands `gap` below what comes before it. All values are in dp.
 * Types without a config get no offsets.
 */
public class GridSectionMultiAvgGapItemDecoration extends RecyclerView.ItemDecoration {

    private final SparseArray<SpacingConfig> mConfigs = new SparseArray<>();
    private int mGap;

    /**
     * Replaces any earlier config for the type; types without one get no offsets.
     */
    public void setSpacingConfig(int itemType, SpacingConfig config) {
        mConfigs.put(itemType, config);
    }

    /**
     * In dp; 0 until set.
     */
    public void setGap(int gap) {
        mGap = gap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Items being removed or not yet placed, a missing adapter, or non-grid params get no
        // offsets.
        if (position == RecyclerView.NO_POSITION || adapter == null
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return;
        }
        int type = adapter.getItemViewType(position);
        SpacingConfig config = mConfigs.get(type);
        if (config == null) {
            return;
        }
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // Clamped to 1 so the divisions below never divide by zero.
        int spanSize = Math.max(1, lp.getSpanSize());
        // e.g. spanCount 6 and spanSize 2 give 3 columns; a spanSize above spanCount still gives
        // 1.
        int columns = Math.max(1, spanCount / spanSize);
        // e.g. spanIndex 4 with spanSize 2 is column 2.
        int column = Math.max(0, lp.getSpanIndex()) / spanSize;
        // Index of this item within its section.
        int index = 0;
        // Walks back over items of the same type, so each call costs the length of the section so
        // far.
        while (position - index - 1 >= 0 && adapter.getItemViewType(position - index - 1) == type) {
            index++;
        }

        // dp to px, truncated by the int casts.
        float density = parent.getResources().getDisplayMetrics().density;
        int horizontal = (int) (config.horizontalSpacing * density);
        int edgeLeft = (int) (config.edgeLeft * density);
        int edgeRight = (int) (config.edgeRight * density);
        // Per cell share of edges and gaps: left + right of each cell adds up to it.
        int share = (edgeLeft + edgeRight + (columns - 1) * horizontal) / columns;
        // e.g. 3 columns, edges 12, gap 6: share = (12 + 12 + 12) / 3 = 12; lefts are 12, 6, 0 and
        // rights 0, 6, 12. Integer division can drop up to columns − 1 px.
        outRect.left = edgeLeft + column * (horizontal - share);
        outRect.right = share - outRect.left;
        // The first `columns` items of a section fill its first row and get mGap; later rows get
        // verticalSpacing. Only top is set, so the last row gets no bottom space.
        outRect.top = (int) ((index < columns ? mGap : config.verticalSpacing) * density);
    }

    /**
     * Spacing of one section type: between rows, between cells of a row, and at the left and
     * right edges (dp).
     */
    public static class SpacingConfig {
        final int verticalSpacing;
        final int horizontalSpacing;
        final int edgeLeft;
        final int edgeRight;

        public SpacingConfig(int verticalSpacing, int horizontalSpacing, int edgeLeft, int edgeRight) {
            this.verticalSpacing = verticalSpacing;
            this.horizontalSpacing = horizontalSpacing;
            this.edgeLeft = edgeLeft;
            this.edgeRight = edgeRight;
        }
    }
}
