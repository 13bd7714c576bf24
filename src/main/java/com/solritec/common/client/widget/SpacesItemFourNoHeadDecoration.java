package com.solritec.common.client.widget;

/**
 * SpacesItemThreeNoHeadDecoration's spacing for a grid of four columns.
 */
public class SpacesItemFourNoHeadDecoration extends SpacesItemThreeNoHeadDecoration {

    public SpacesItemFourNoHeadDecoration(int space) {
        // The column count must equal the grid's span count, or the column worked out from the
        // position is wrong.
        super(space, 4);
    }
}
