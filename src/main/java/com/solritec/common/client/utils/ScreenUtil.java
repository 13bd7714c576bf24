/*
 * Reads and sets the window's brightness on a 0-255 scale, and sizes banners, ad strips and covers
 * so that a row of n items fills the screen width with 12dp gaps at both ends and between items.
 * rowWidth works out one item's width, then setSize writes that width and the height from the
 * aspect ratio into the view's layout params. Brightness set here changes only this activity's
 * window, not the system setting.
 */
package com.solritec.common.client.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.youth.banner.Banner;

/**
 * Screen brightness (0-255) and the sizes of covers and banners, from the screen width and a
 * 12dp gap.
 */
public class ScreenUtil {

    public static int getScreenBrightness(Activity activity) {
        // A negative window value means this window sets no override of its own, so the system
        // setting is read instead, with 128 if it is missing; an override of 0.5 reads back as
        // 128.
        float window = activity.getWindow().getAttributes().screenBrightness;
        if (window >= 0) return Math.round(window * 255);
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    }

    public static void setScreenBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // The value is clamped to 1..255 before it is scaled to 0..1, so 300 gives 1.0 and 0 gives
        // 1/255, about 0.004.
        params.screenBrightness = Math.max(1, Math.min(brightness, 255)) / 255f;
        activity.getWindow().setAttributes(params);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Full width less the gaps, 2:1. */
    public static void setBanner(Context context, Banner banner) {
        int width = rowWidth(context, 1);
        setSize(banner, ViewGroup.LayoutParams.MATCH_PARENT, width / 2);
    }

    /** An ad strip across the row, 4:1. */
    public static void setOneAdHeightPhoto(Context context, ImageView view) {
        setSize(view, ViewGroup.LayoutParams.MATCH_PARENT, rowWidth(context, 1) / 4);
    }

    /** One cover across the row, 16:9. */
    public static void setOneHeightPhoto(Context context, ImageView view) {
        int width = rowWidth(context, 1);
        setSize(view, width, width * 9 / 16);
    }

    /** One of three covers in a row, 3:4. */
    public static void setThreeHeightPhoto(Context context, ImageView view) {
        int width = rowWidth(context, 3);
        setSize(view, width, width * 4 / 3);
    }

    /** One of two covers in a row, 16:9. */
    public static void setWidthPhoto(Context context, ImageView view) {
        int width = rowWidth(context, 2);
        setSize(view, width, width * 9 / 16);
    }

    private static int rowWidth(Context context, int perRow) {
        int gap = Tools.dip2px(context, 12);
        // Worked example: a screen 1080px wide at density 3 gives a gap of 36px; with three per
        // row, (1080 - 36*4) / 3 = 312, so setThreeHeightPhoto makes a 312 x 416 cover.
        return (DensityUtils.getScreenWidth(context) - gap * (perRow + 1)) / perRow;
    }

    private static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet attached to a parent can have no params, so generic ones are made and the
        // size still applies.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }
}
