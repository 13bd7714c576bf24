/*
 * Changes an activity's system UI visibility bits on its decor view. The add, clear, test and
 * toggle helpers do the bit work, and each named setter or clearer passes one fixed mask to them.
 * Adds and clears act only on API 19+, while the test runs at any level. The status and navigation
 * bar helpers pair a mask change with a window bar colour on API 21+. On API 19–20 the two status
 * bar helpers set a window layout flag instead.
 */
package com.evvavex.mk.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.evvavex.mk.R;

public class ActivityStats {
    /**
     * The masks overlap: 1280 and 4 lie entirely inside 5380, and 768 and 2 lie inside 4866.
     * Clearing one of the larger masks therefore also removes bits that the smaller helpers set.
     */
    private static final int LAYOUT_FULLSCREEN_FLAGS = 1280;
    private static final int LAYOUT_HIDE_NAVIGATION_FLAGS = 768;
    private static final int FULLSCREEN_FLAG = 4;
    private static final int IMMERSIVE_FULLSCREEN_FLAGS = 5380;
    private static final int HIDE_NAVIGATION_FLAG = 2;
    private static final int IMMERSIVE_STICKY_FLAGS = 4866;

    public ActivityStats() {
    }

    /**
     * Removes only the given bits and keeps the rest. For example, visibility 5380 with flags 4
     * becomes 5380 & ~4 = 5376. Nothing changes below API 19.
     */
    public static void clearSystemUiFlags(Activity activity, int flags) {
        if (Build.VERSION.SDK_INT >= 19) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flags);
        }

    }

    public static void showStatusBar(Activity activity) {
        addSystemUiFlags(activity, LAYOUT_HIDE_NAVIGATION_FLAGS);
    }

    public static void setLayoutFullscreen(Activity activity) {
        addSystemUiFlags(activity, LAYOUT_FULLSCREEN_FLAGS);
    }

    public static void setImmersiveSticky(Activity activity) {
        addSystemUiFlags(activity, IMMERSIVE_STICKY_FLAGS);
    }

    public static void setImmersive(Activity activity) {
        addSystemUiFlags(activity, IMMERSIVE_FULLSCREEN_FLAGS);
    }

    public static void hideNavigation(Activity activity) {
        addSystemUiFlags(activity, HIDE_NAVIGATION_FLAG);
    }

    public static void setFullscreen(Activity activity) {
        addSystemUiFlags(activity, FULLSCREEN_FLAG);
    }

    /**
     * True only when every bit of flags is set. With visibility 4 and flags 5380, 4 & 5380 = 4,
     * which is not 5380, so a partial match gives false. Flags 0 always gives true. Unlike add and
     * clear, this has no API level check.
     */
    public static boolean hasSystemUiFlags(Activity activity, int flags) {
        View decorView = activity.getWindow().getDecorView();
        return (decorView.getSystemUiVisibility() & flags) == flags;
    }

    /**
     * ORs the bits into the current value, so repeating a call changes nothing: 2 | 4 = 6, and 6 |
     * 4 stays 6.
     */
    public static void addSystemUiFlags(Activity activity, int flags) {
        if (Build.VERSION.SDK_INT >= 19) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
        }

    }

    /**
     * Because the test needs every bit, a partly set mask counts as absent and the whole mask is
     * added; a partial mask is never cleared. Below API 19 nothing changes.
     */
    public static void toggleSystemUiFlags(Activity activity, int flags) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (hasSystemUiFlags(activity, flags)) {
                clearSystemUiFlags(activity, flags);
            } else {
                addSystemUiFlags(activity, flags);
            }
        }

    }

    public static void clearImmersiveSticky(Activity activity) {
        clearSystemUiFlags(activity, IMMERSIVE_STICKY_FLAGS);
    }

    public static void clearImmersive(Activity activity) {
        clearSystemUiFlags(activity, IMMERSIVE_FULLSCREEN_FLAGS);
    }

    public static void showNavigation(Activity activity) {
        clearSystemUiFlags(activity, HIDE_NAVIGATION_FLAG);
    }

    public static void showFullscreen(Activity activity) {
        clearSystemUiFlags(activity, FULLSCREEN_FLAG);
    }

    public static void setTranslucentStatusBar(Activity activity) {
        // On API 21+ the layout mask is added first and then the status bar colour is taken from
        // the app's colour resource. On 19–20 the window attributes are read, the flag is ORed in,
        // and setAttributes applies the changed params to the window. Below 19 nothing happens.
        if (Build.VERSION.SDK_INT >= 21) {
            setLayoutFullscreen(activity);
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.statusbar_trans_black));
        } else if (Build.VERSION.SDK_INT >= 19) {
            // FLAG_TRANSLUCENT_STATUS
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.flags |= 67108864;
            activity.getWindow().setAttributes(attributes);
        }

    }

    public static void setTransparentNavigationBar(Activity activity) {
        // Acts only on API 21+. On lower levels neither the 768 mask nor the navigation bar colour
        // changes.
        if (Build.VERSION.SDK_INT >= 21) {
            showStatusBar(activity);
            activity.getWindow().setNavigationBarColor(activity.getResources().getColor(android.R.color.transparent));
        }

    }

    public static void setTransparentStatusBar(Activity activity) {
        // Takes the same path as setTranslucentStatusBar, except that on API 21+ the status bar
        // gets the platform's transparent colour.
        if (Build.VERSION.SDK_INT >= 21) {
            setLayoutFullscreen(activity);
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        } else if (Build.VERSION.SDK_INT >= 19) {
            // FLAG_TRANSLUCENT_STATUS
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.flags |= 67108864;
            activity.getWindow().setAttributes(attributes);
        }

    }
}
