/*
 * Converts between dp, sp and px and reads screen, status bar and navigation bar sizes. Every
 * method except getActivityViewSize reads resources from NEWSApplication.getInstance(), so the
 * application instance must exist before any call. getNavigationBarHeight relies on
 * hasNavigationBar, which combines a framework boolean resource with a system property read by
 * reflection.
 */
package com.evvavex.mk.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evvavex.mk.NEWSApplication;

import java.lang.reflect.Method;

public class DisplayUtils {
    public DisplayUtils() {
    }

    public static int dp2px(float dp) {
        // The float result is truncated, not rounded: 1 dp at density 2.75 gives 2.75, returned
        // as 2.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics());
    }

    /**
     * Truncates like dp2px; the int is widened to float before conversion.
     */
    public static int dp2pxInt(int dp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics());
    }

    /**
     * Returns a new [width, height] array from the display metrics on each call.
     */
    public static int[] getScreenSize() {
        int[] size = new int[]{0, 0};
        DisplayMetrics metrics = getDisplayMetrics();
        size[0] = metrics.widthPixels;
        size[1] = metrics.heightPixels;
        return size;
    }

    public static DisplayMetrics getDisplayMetrics() {
        return NEWSApplication.getInstance().getResources().getDisplayMetrics();
    }

    /**
     * Returns 0 when the framework has no such dimen resource or when hasNavigationBar reports no
     * bar.
     */
    public static int getNavigationBarHeight() {
        Resources resources = NEWSApplication.getInstance().getResources();
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (identifier > 0 && hasNavigationBar()) {
            return resources.getDimensionPixelSize(identifier);
        } else {
            return 0;
        }
    }

    /**
     * The decor view is 0 by 0 until it has been laid out, so calls made too early return {0, 0}.
     */
    public static int[] getActivityViewSize(AppCompatActivity activity) {
        int[] size = new int[]{0, 0};
        View decorView = activity.getWindow().getDecorView();
        size[0] = decorView.getWidth();
        size[1] = decorView.getHeight();
        return size;
    }

    /**
     * The identifier is not checked. If it is 0, getDimensionPixelSize throws
     * Resources.NotFoundException.
     */
    public static int getStatusBarHeight() {
        Resources resources = NEWSApplication.getInstance().getResources();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(identifier);
    }

    /**
     * A property value of "1" forces false and "0" forces true. Any other value, or a reflection
     * failure, keeps the resource result. invoke is given the Class as receiver, which is ignored
     * for a static method.
     */
    private static boolean hasNavigationBar() {
        Resources resources = NEWSApplication.getInstance().getResources();
        int identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasBar = false;
        if (identifier > 0) {
            hasBar = resources.getBoolean(identifier);
        }

        // Emulators and some ROMs override the resource via a system property
        try {
            Class propertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = propertiesClass.getMethod("get", String.class);
            String mainKeys = (String)getMethod.invoke(propertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(mainKeys)) {
                hasBar = false;
            } else if ("0".equals(mainKeys)) {
                hasBar = true;
            }
        } catch (Exception e) {
        }

        return hasBar;
    }

    /**
     * Truncates rather than rounds: 5 px at density 2.75 gives 1.8, returned as 1.
     */
    public static int px2dp(int px) {
        float density = getDisplayMetrics().density;
        return (int)(px / density);
    }

    /**
     * Uses scaledDensity, so the font scale is included, and the result truncates like px2dp.
     */
    public static int px2sp(int px) {
        float scaledDensity = getDisplayMetrics().scaledDensity;
        return (int)(px / scaledDensity);
    }

    public static int sp2px(int sp) {
        // The result is truncated like dp2px.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics());
    }
}
