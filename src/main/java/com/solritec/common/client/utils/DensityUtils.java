/*
 * Gives layout code the current display's pixel width, read from the context's resources on each
 * call.
 */
package com.solritec.common.client.utils;

import android.content.Context;

public class DensityUtils {

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
