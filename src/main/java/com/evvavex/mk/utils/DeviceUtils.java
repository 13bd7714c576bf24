/*
 * Gathers device helpers: asset copying, dp/sp/px conversion, memory figures, version queries,
 * file URIs with view and install intents, and once-per-day checks stored through SPUtils. The
 * memory helpers share a lazily cached ActivityManager: getAvailableMemory feeds
 * getMemoryUsagePercent. getImei writes a static that isImeiDefault reads, so isImeiDefault is
 * false until getImei has run. openFile and installApk both build their intent data from
 * getFileUri, and any failure there is caught inside them.
 */
package com.evvavex.mk.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.solritec.common.client.data.sharedpreference.SPUtils;
import com.solritec.common.client.utils.DateUtils;
import com.solritec.common.client.utils.Tools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

public class DeviceUtils {
    public static final String PACKAGE_NAME = "com.qhll.cleanmaster";
    public static final boolean DEBUG_MODE = true;
    public static String IF_SHOW_AD_RECEIVER = "if_show_ad_broadcast_receiver";
    public static String IF_SHOW_PERMISSION_RECEIVER = "if_show_permission_broadcast_receiver";
    public static String IF_FINISH_AD_RECEIVER = "if_finish_ad_broadcast_receiver";
    public static String DOWNLOAD_URL_KEY = "DOWNLOAD_URL";
    /**
     * FileProvider needs this authority to match a provider declared by the app, or getUriForFile
     * throws IllegalArgumentException. getFileUri passes an equal literal, not this field.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.qhll.cleanmaster.fileprovider";
    public static final String ONE_CLICK_CLEAN_PACKAGE = "com.qhll.oneclickclean";
    public static final String CHARSET_UTF8 = "UTF-8";
    public static final String BOOK_ID_KEY = "book_id";
    public static final String CAPT_ID_KEY = "capt_id";
    private static final String UPDATE_IMEIS_FLAG_KEY = "update_imeis_flag";
    private static final String APP_STORE_IMEI_MD5_KEY = "app_store_imei_md5";
    private static String imeiMd5;
    /**
     * Written only by getImei and read by isImeiDefault. It is null until getImei is first called.
     */
    private static String imei;
    private static final String APP_STORE_IMEI0_KEY = "app_store_imei0_new";
    private static final String DEFAULT_IMEI_KEY = "360_DEFAULT_IMEI";
    public static boolean imeiReady;
    public static boolean initialized;
    /**
     * Filled on the first getActivityManager call and kept for the life of the process. It is
     * public and non-final, so other classes can replace it.
     */
    public static ActivityManager activityManager;
    public static String[] STORAGE_PERMISSIONS;
    public static String[] PHONE_PERMISSIONS;

    private static String hashString(String value) {
        return Tools.StringMD5(value);
    }

    /**
     * The parts are joined with no separator, so ("ab", "c", "") and ("a", "bc", "") hash the same
     * input.
     */
    private static String hashConcat(String first, String second, String third) {
        return Tools.StringMD5(first + second + third);
    }

    public DeviceUtils() {
    }

    /**
     * createNewFile returns false for an existing file, but FileOutputStream then truncates it, so
     * an existing target is overwritten. A missing parent directory throws IOException and the
     * method returns false. Data is copied in 1 KB chunks until read returns -1.
     */
    public static boolean copyAssetToFile(Context context, String assetName, String targetPath) {
        try {
            InputStream input = context.getAssets().open(assetName);
            File file = new File(targetPath);
            file.createNewFile();
            FileOutputStream output = new FileOutputStream(file);
            byte[] buffer = new byte[1024];

            int read;
            while((read = input.read(buffer)) > 0) {
                output.write(buffer, 0, read);
            }

            output.close();
            input.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Rounds by adding 0.5 before truncating: 10 dip at density 2.75 gives 27.5 + 0.5 = 28. If
     * reading the display metrics throws, the result is 0.
     */
    public static int dip2px(Context context, float dip) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return 0;
        }

        return (int)(dip * density + 0.5F);
    }

    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }

    }

    /**
     * The first caller's context supplies the cached manager. The string "activity" is the value
     * of Context.ACTIVITY_SERVICE.
     */
    public static ActivityManager getActivityManager(Context context) {
        if (activityManager == null) {
            activityManager = (ActivityManager)context.getSystemService("activity");
        }

        return activityManager;
    }

    /**
     * MemoryInfo.availMem is in bytes. getMemoryUsagePercent divides it by 1024 to compare it with
     * kB values.
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        getActivityManager(context).getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    @SuppressLint({"MissingPermission"})
    public static String getImei(Context context) {
        // Ignores the context and always returns the fixed default string. It also stores that
        // string in imei, so isImeiDefault is true afterwards.
        return imei = "360_DEFAULT_IMEI";
    }

    /**
     * Expects the first line of /proc/meminfo to contain "MemTotal:". Otherwise indexOf gives -1,
     * and substring(-1) throws an unchecked exception that the IOException catch does not handle.
     * Stripping non-digits turns "MemTotal: 4000000 kB" into 4000000. If 1000000 kB is available,
     * used memory is 3000000 / 4000000 * 100 = 75, returned as "75%". An IOException returns fixed
     * text instead of a percentage.
     */
    public static String getMemoryUsagePercent(Context context) {
        try {
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader reader = new BufferedReader(fileReader, 2048);
            String line = reader.readLine();
            line = line.substring(line.indexOf("MemTotal:"));
            reader.close();
            long totalKb = Integer.parseInt(line.replaceAll("\\D+", ""));
            Log.d("UiUtils", "totalMemorySize:" + totalKb);
            long availableKb = getAvailableMemory(context) / 1024L;
            Log.d("UiUtils", "availableSize:" + availableKb);
            return (int)((float)(totalKb - availableKb) / totalKb * 100.0F) + "%";
        } catch (IOException e) {
            e.printStackTrace();
            return "无结果";
        }
    }

    public static String getSdkVersion() {
        return "" + Build.VERSION.SDK_INT;
    }

    /**
     * On API 24+ this returns a content URI from FileProvider built with the application context;
     * older levels get a file URI. A null context or file throws NullPointerException, because
     * throwing null does that.
     */
    public static Uri getFileUri(Context context, File file) {
        if (context != null && file != null) {
            return Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(context.getApplicationContext(), "com.qhll.cleanmaster.fileprovider", file) : Uri.fromFile(file);
        } else {
            throw null;
        }
    }

    /**
     * Returns the versionCode as text, or "" when the package lookup fails.
     */
    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static boolean isImeiDefault() {
        return "360_DEFAULT_IMEI".equals(imei);
    }

    /**
     * The unset default "0" and the values "-1" and "-2" all give false. 48, 1444 and 1445 are
     * String.hashCode of "0", "-1" and "-2", and the equals checks rule out other strings with the
     * same hash. Any other value goes to getTimeSpan with a unit of 3600000 ms (one hour): a span
     * of 23 gives true and 24 gives false.
     */
    public static boolean isFreeAdValid(Context context) {
        String state = (String)SPUtils.get(context, "SP_FREE_AD_STATE", "0");
        byte matched = -1;
        switch(state.hashCode()) {
            case 48:
                if (state.equals("0")) {
                    matched = 0;
                }
                break;
            case 1444:
                if (state.equals("-1")) {
                    matched = 1;
                }
                break;
            case 1445:
                if (state.equals("-2")) {
                    matched = 2;
                }
        }

        boolean valid;
        switch(matched) {
            case 0:
            case 1:
            case 2:
                valid = false;
                break;
            default:
                // Otherwise the state holds a start time; valid for 24 hours
                valid = DateUtils.getTimeSpan(DateUtils.getTime(), state, 3600000) < 24L;
        }

        return valid;
    }

    public static boolean isApi18OrAbove() {
        return Build.VERSION.SDK_INT >= 18;
    }

    public static boolean isApi19OrAbove() {
        return Build.VERSION.SDK_INT >= 19;
    }

    public static boolean isApi21OrAbove() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean isApi23OrAbove() {
        return Build.VERSION.SDK_INT >= 23;
    }

    public static boolean isApi24OrAbove() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static boolean isApi26OrAbove() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isBelowApi25() {
        return Build.VERSION.SDK_INT <= 24;
    }

    /**
     * The first call stores the current time and returns false. Later calls on the same day as the
     * stored time return true without restamping. The first call on a new day restamps and returns
     * false.
     */
    public static boolean shouldShowNotifDialog(Context context) {
        String lastTime = (String)SPUtils.get(context, "SP_NOTIF_DIALOG", "0");
        if (lastTime.equals("0")) {
            SPUtils.put(context, "SP_NOTIF_DIALOG", DateUtils.getTime());
            return false;
        } else {
            boolean sameDay = DateUtils.isSameDay(DateUtils.getTime(), lastTime);
            if (!sameDay) {
                SPUtils.put(context, "SP_NOTIF_DIALOG", DateUtils.getTime());
            }

            return sameDay;
        }
    }

    /**
     * The intent data comes from getFileUri, and on API 24+ an extra flag is added. Every
     * exception, including the NullPointerException from getFileUri and having no activity to
     * handle the intent, is caught and printed. A failure therefore only shows in the log.
     */
    public static void openFile(Context context, File file, String title, String mimeType) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(getFileUri(context, file), mimeType);
            intent.setFlags(268435456);
            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(1);
            }

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the same intent as openFile but with the APK MIME type. Failures are caught and
     * printed in the same way.
     */
    public static void installApk(Context context, File file, String title) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(getFileUri(context, file), "application/vnd.android.package-archive");
            intent.setFlags(268435456);
            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(1);
            }

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rounds like dip2px: 55 px at density 2.75 gives 20 + 0.5, so 20. Unlike dip2px, an exception
     * from the resources is not caught.
     */
    public static int px2dip(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(px / density + 0.5F);
    }

    /**
     * scaledDensity includes the user's font scale, so the result grows when system text size is
     * raised.
     */
    public static int sp2px(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int)(sp * scaledDensity + 0.5F);
    }

    static {
        STORAGE_PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        PHONE_PERMISSIONS = new String[]{"android.permission.READ_PHONE_STATE"};
    }
}
