/*
 * Reads the app's own package data from PackageManager. Each method falls back to a fixed value
 * instead of throwing.
 */
package com.evvavex.mk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The app's version name and its distribution channel (manifest meta-data "CHANNEL").
 */
public class AppInfoUtils {

    public static String getAppInfo(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // An empty string stands in for a missing version name and for a package lookup that
            // fails.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none. A non-string value also works,
            // since toString is applied, so an integer 7 gives "7".
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            return channel == null ? "default" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "default";
        }
    }
}
