package com.solritec.common.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

/**
 * Overlay shown while switching to or from night mode; it can fade in and out.
 */
public class SwitchNightRelativeLayout extends RelativeLayout {

    /**
     * Fade length in milliseconds.
     */
    private static final int ANIMATION_TIME = 300;

    public SwitchNightRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With animation the layout fades to the new state; a parent keeps drawing a hidden child
     * while its animation runs, so the fade-out shows too.
     */
    public void setVisibility(int visibility, boolean animation) {
        // A call that does not change the visibility starts no fade, so repeated calls do not
        // restart it.
        if (animation && visibility != getVisibility()) {
            boolean show = visibility == VISIBLE;
            AlphaAnimation fade = new AlphaAnimation(show ? 0f : 1f, show ? 1f : 0f);
            fade.setDuration(ANIMATION_TIME);
            startAnimation(fade);
        }
        // getVisibility() reports the new value at once, while the fade is still running.
        setVisibility(visibility);
    }
}
