/*
 * Builds a tab view wholly in code: a centered vertical stack of a 24dp icon over an 11sp title,
 * with an 8dp dot laid over it. The title colour switches between the accent and light text
 * colours with the selected state, which BottomBar sets on the tab. The icon changes only when its
 * drawable is a selector. The dot starts hidden; this class can hide it and report its visibility.
 */
package com.solritec.common.client.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solritec.common.client.R;

/**
 * One tab of BottomBar: icon above title, and a red point at the icon's top right (hidden until
 * shown). Selecting the tab selects icon and title, so selector drawables and the title colour
 * follow.
 */
public class BottomBarTab extends FrameLayout {

    private View mPoint;

    public BottomBarTab(Context context, int drawableRes, String title) {
        super(context);
        float density = getResources().getDisplayMetrics().density;

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        icon.setImageResource(drawableRes);
        int iconSize = (int) (24 * density);
        box.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // A state list is matched from the top down, so the selected entry must come before the
        // empty set, which matches every state.
        titleView.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{ContextCompat.getColor(context, R.color.widgets_accent),
                        ContextCompat.getColor(context, R.color.widgets_text_light)}));
        box.addView(titleView);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mPoint = new View(context);
        mPoint.setBackgroundResource(R.drawable.widgets_point);
        mPoint.setVisibility(GONE);
        // Sizes are truncated to whole pixels: 8dp at density 2.625 is 21px, and 4dp at density
        // 1.33 is 5.32, giving 5px.
        int pointSize = (int) (8 * density);
        // Centered, then moved right by the 16dp left margin: the dot's left edge lands at center
        // + 12dp, which is the right edge of the 24dp icon.
        LayoutParams lp = new LayoutParams(pointSize, pointSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.leftMargin = (int) (16 * density);
        lp.topMargin = (int) (4 * density);
        addView(mPoint, lp);
    }

    public int getPointVisiable() {
        // Returns a View visibility constant (VISIBLE, INVISIBLE or GONE), not a boolean.
        return mPoint.getVisibility();
    }

    public void setPointGone() {
        mPoint.setVisibility(GONE);
    }
}
