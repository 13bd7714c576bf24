/*
 * Collects stateless helpers used across the client, plus two pieces of state: the fallback device
 * id kept in Prefs and the time of the last accepted click. The login helpers read
 * LocalDataManager's stored login on each call, so they follow a logout at once. Time texts take
 * epoch milliseconds and use the device locale. Number texts use Locale.US, so their decimal mark
 * is always a dot.
 */
package com.solritec.common.client.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.bean.ResponseDateT;
import com.solritec.common.client.data.LocalDataManager;
import com.solritec.common.client.data.sharedpreference.Prefs;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Small helpers: strings, login, sizes, network, time texts. Times are epoch milliseconds.
 */
public class Tools {

    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more; "13800000000" matches,
     * "12800000000" does not.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final String KEY_DEVICE_ID = "device_id";
    /**
     * Shared by every caller of isFastClick in the process, so a tap on one view can block a tap
     * on another within 500 ms.
     */
    private static long lastClickTime;

    public static boolean isEmptyString(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** The Android id; without one, a random id made once and kept in the preferences. */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The stored UUID is used only when the system id is empty; it is created on the first
        // such call and reused after that.
        if (!isEmptyString(id)) return id;
        id = Prefs.getString(KEY_DEVICE_ID);
        if (isEmptyString(id)) {
            id = UUID.randomUUID().toString();
            Prefs.set(KEY_DEVICE_ID, id);
        }
        return id;
    }

    /** The logged-in user's uid, or null when nobody is logged in. */
    public static String getUidorNull() {
        LoginEntity login = LocalDataManager.getInstance().getLoginInfo();
        return login == null ? null : login.getUid();
    }

    /** The logged-in user's access token, or null when nobody is logged in. */
    public static String getTokenorNull() {
        LoginEntity login = LocalDataManager.getInstance().getLoginInfo();
        return login == null ? null : login.getAccessToken();
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5, plus
        // 0.5 gives 5; 12dp at density 2.75 gives 33.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isNetSuccess(ResponseDateT response) {
        // Success means the code is the exact string "200"; a null response counts as failure.
        return response != null && "200".equals(response.getCode());
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and having no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Wi-Fi, or a mobile network of 3G speed or more. */
    public static boolean isFastMobileNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return false;
        // Any connected type other than mobile, Ethernet for example, also counts as fast.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return true;
        // The listed older subtypes and an unknown subtype count as slow; any other subtype counts
        // as fast.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return false;
            default:
                return true;
        }
    }

    /** Dark status bar text (isBlack) on a light bar, or light text. */
    public static void changeStatusBarTextColor(Activity activity, boolean isBlack) {
        // The light status bar flag exists from API 23 (Android 6.0); on older versions the bar is
        // left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light status bar bit is set or cleared; all other system UI flags already set
        // are kept.
        flags = isBlack ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no such dimension resource.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String StringMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive, and %032x pads with leading zeros, so a digest
            // that starts with zero bytes still gives 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is wrapped as an unchecked one, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /** "刚刚", "n分钟前", "n小时前", "n天前", then the date. */
    public static String convertTimeToFormat(Long time) {
        if (time == null) return "";
        // A time in the future gives negative seconds, which ends up as "刚刚".
        long seconds = (System.currentTimeMillis() - time) / 1000;
        if (seconds < 60) return "刚刚";
        if (seconds < 3600) return seconds / 60 + "分钟前";
        if (seconds < 86400) return seconds / 3600 + "小时前";
        // Example: 90 minutes ago is 5400 s, giving "1小时前"; 45 days ago is past the 30-day limit,
        // so the date is shown.
        if (seconds < 30 * 86400L) return seconds / 86400 + "天前";
        return getDateFromMilliDay(time);
    }

    public static String getDateFromMilliDay(Long time) {
        return time == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    public static String getDateFromMillisecond(Long time) {
        return time == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    public static String getFormNum(Long num) {
        return toNumber(num);
    }

    /** 12345 -> "1.2万", 123456789 -> "1.2亿". */
    public static String toNumber(Long num) {
        if (num == null) return "0";
        if (num < 10000) return String.valueOf(num);
        // %.1f rounds rather than truncates, so 99999 gives "10.0万" and 99999999 gives "10000.0万".
        if (num < 100000000) return String.format(Locale.US, "%.1f万", num / 10000.0);
        return String.format(Locale.US, "%.1f亿", num / 100000000.0);
    }

    /** True when called again within half a second of the last click let through. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Only a click that is let through resets the timer, so steady rapid taps still pass once
        // every 500 ms.
        if (now - lastClickTime < 500) return true;
        lastClickTime = now;
        return false;
    }

    public static boolean isPhoneNO(String phone) {
        // A null or empty text is rejected before matching.
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }
}
