package com.solritec.common.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom navigation: a row of equally wide BottomBarTab views, one selected at a time.
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    /* -1 until the first tab is selected */
    private int mCurrentPosition = -1;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Appends a tab; tapping it selects it. Returns this bar so calls can be chained.
     */
    public BottomBar addItem(BottomBarTab tab) {
        // Captured when the tab is added; tapping this tab always selects this index.
        final int position = mTabs.size();
        tab.setOnClickListener(v -> setCurrentItem(position));
        mTabs.add(tab);
        // Width 0 with weight 1 makes all tabs equally wide.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Selects a tab the same way a tap does and reports it: onTabReselected for the current tab,
     * else onTabUnselected(old) then onTabSelected(new, old). The very first selection passes its
     * own position as prePosition, as no tab was selected before.
     */
    public void setCurrentItem(int position) {
        // Out-of-range positions are ignored without a callback, including any position before a
        // tab is added.
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        int prePosition = mCurrentPosition;
        if (prePosition == position) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        // Set before the callbacks, so a listener that calls setCurrentItem again is compared with
        // the new tab.
        mCurrentPosition = position;
        if (prePosition >= 0) {
            mTabs.get(prePosition).setSelected(false);
            if (mListener != null) {
                mListener.onTabUnselected(prePosition);
            }
        }
        mTabs.get(position).setSelected(true);
        if (mListener != null) {
            mListener.onTabSelected(position, prePosition < 0 ? position : prePosition);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
