package com.evvavex.mk.widget;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that reports single taps (with their position in the view) and double taps,
 * while leaving the touches to the view, so a list still scrolls.
 */
public class GestureTouchListener implements View.OnTouchListener {

    private final GestureDetector mDetector;

    public GestureTouchListener(Activity activity, final GestureCallback callback) {
        mDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Position relative to the view, truncated to int.
                callback.onSingleTap((int) e.getX(), (int) e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                callback.onDoubleTap();
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mDetector.onTouchEvent(event);
        // Returning false leaves the event to the view, so scrolling and clicks still work.
        return false;
    }

    public interface GestureCallback {
        void onSingleTap(int x, int y);

        void onDoubleTap();
    }
}
