/*
 * Wraps Android SharedPreferences for the file named by FILE_NAME, with public key constants and
 * static helpers to put, get, remove, clear and list values. put picks the typed editor call from
 * the runtime type of the value, and get picks the typed read from the type of the default, so a
 * value must be read back with a default of the type it was stored as. put, remove and clear all
 * write through the nested compat class, which calls Editor.apply by reflection when it finds the
 * method and otherwise calls commit. Version numbers are kept in a separate file, SP_VERSION,
 * through their own two methods.
 */
package com.solritec.common.client.data.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

public class SPUtils {
    /**
     * The constants are only key names; the type of each stored value depends on what the caller
     * passes to put.
     */
    public final static String SP_FIRST_CLICK_START_SCAN = "SP_FIRST_CLICK_START_SCAN";
    /**
     * All helpers except getFromDefaultPref and the version methods open this file, so values put
     * here are not seen in the default preferences.
     */
    public final static String FILE_NAME = "clean_data";
    //首次进入
    public final static String SP_FIRST_INTO = "SP_FIRST_INTO";
    //首次进入
    public final static String SP_FIRST_INTO2 = "SP_FIRST_INTO2";
    public final static String SP_NOW_PUSH_VIEW_TIME = "SP_NOW_PUSH_VIEW_TIME";
    public final static String SP_SMALL_VIDEO_CLEAN_TIME = "SP_SMALL_VIDEO_CLEAN_TIME";
    public final static String SP_NOW_PUSH_TIME = "SP_NOW_PUSH_TIME";
    public final static String SP_PUSH_END_TIME = "SP_PUSH_END_TIME";
    public final static String SP_PUSH_SHOW_ISHOME = "SP_PUSH_SHOW_ISHOME";
    public final static String SP_AUTO_CLEAN_TYPE = "SP_AUTO_CLEAN_TYPE";
    public final static String SP_AUTO_CLEAN_TIME = "SP_AUTO_CLEAN_TIME";
    public final static String SP_AUTO_UPGRADE_TIME = "SP_AUTO_UPGRADE_TIME";
    public final static String SP_AUTO_START_TIME = "SP_AUTO_START_TIME";
    public final static String SP_AUTO_SCAN_END_TIME = "SP_AUTO_SCAN_END_TIME";
    public final static String SP_AUTO_SCAN_START_TIME = "SP_AUTO_SCAN_START_TIME";
    public final static String SP_AUTO_SCAN_TIME = "SP_AUTO_SCAN_TIME";
    public final static String SP_SD_PUSH_TIME = "SP_SD_PUSH_TIME";
    public final static String SP_WX_PUSH_TIME = "SP_WX_PUSH_TIME";
    public final static String SP_WIFI_PUSH_TIME = "SP_WIFI_PUSH_TIME";
    public final static String SP_PUSH_START_TIME = "SP_PUSH_START_TIME";
    public final static String SP_PUSH_SCAN_NUM = "SP_PUSH_SCAN_NUM";
    public final static String SP_CLEANUP_RESULT_JUMP_3 = "SP_CLEANUP_RESULT_JUMP_3";
    public final static String SP_CLEANUP_RESULT_JUMP_0 = "SP_CLEANUP_RESULT_JUMP_0";
    public final static String SP_CLEANUP_RESULT_JUMP_1 = "SP_CLEANUP_RESULT_JUMP_1";
    public final static String SP_CLEANUP_RESULT_JUMP_2 = "SP_CLEANUP_RESULT_JUMP_2";
    public final static String SP_CLEANUP_RESULT_JUMP_4 = "SP_CLEANUP_RESULT_JUMP_4";
    public final static String SP_NOTIFCATION_IS_OPEN = "SP_NOTIFCATION_IS_OPEN";
    public final static String SP_NOTIF_DIALOG = "SP_NOTIF_DIALOG";

    public final static String SP_IS_OPENED_DIALOG = "SP_IS_OPENED_DIALOG";
    public final static String SP_PACKAGE_LIST_JSON = "SP_PACKAGE_LIST_JSON";
    public final static String SP_FREE_AD_STATE = "SP_FREE_AD_STATE";

    public final static String SP_LAST_COMIC_DATA = "SP_LAST_COMIC_DATA";

    //清理时间戳
    public final static String SP_CLEAN_TIME = "SP_CLEAN_TIME";
    public final static String SP_SD_TIME = "SP_SD_TIME";
    public final static String SP_IF_CLEAN_APK_INSTALL = "SP_IF_CLEAN_APK_INSTALL";
    public final static String SP_CLEAN_APK_INSTALL_NUM = "SP_CLEAN_APK_INSTALL_NUM";
    public final static String SP_CLEAN_APK_USER = "SP_CLEAN_APK_USER";
    //内需可用空间
    public final static String SP_INTERNAL_STORAGE_CONFIG1 = "SP_INTERNAL_STORAGE_CONFIG1";
    //内需总空间
    public final static String SP_INTERNAL_STORAGE_CONFIG2 = "SP_INTERNAL_STORAGE_CONFIG2";
    //新的推送推送view
    public final static String SP_NEWEST_PUSH_VIEW_ISOPEN = "SP_NEWEST_PUSH_VIEW_ISOPEN";
    public final static String SP_NEWEST_PUSH_VIEW_ID = "SP_NEWEST_PUSH_VIEW_ID";
    public final static String SP_NEWEST_PUSH_VIEW_STR = "SP_NEWEST_PUSH_VIEW_STR";
    public final static String SP_NEWEST_PUSH_VIEW_ISHAVE = "SP_NEWEST_PUSH_VIEW_ISHAVE";
    public final static String SP_USER_CREATE_APK_TIME = "SP_USER_CREATE_APK_TIME";
    public final static String SP_MEM_CLEAN_TIME = "SP_MEM_CLEAN_TIME";
    public final static String SP_QUILK_TIME = "SP_QUILK_TIME";
    public final static String SP_PERIOD_TIME = "SP_PERIOD_TIME";
    public final static String SP_NEXT_SCAN_TIME = "SP_NEXT_SCAN_TIME";
    public final static String SP_CLEAN_CLICK_NUM = "SP_CLEAN_CLICK_NUM";
    //锁屏是否开启
    public final static String SP_LOCKSCREE_IS_OFF = "SP_LOCKSCREE_IS_OFF";
    //锁屏最大次数
    public final static String SP_LOCKSCREE_MAX_NUM = "SP_LOCKSCREE_MAX_NUM";
    //锁屏当前次数
    public final static String SP_LOCKSCREE_OPENNUM = "SP_LOCKSCREE_OPENNUM";
    //锁屏间隔时间
    public final static String SP_LOCKSCREE_OPEN_TIME = "SP_LOCKSCREE_OPEN_TIME";
    //锁屏开启开始时间
    public final static String SP_LOCKSCREE_OPEN_START_TIME = "SP_LOCKSCREE_OPEN_START_TIME";
    //锁屏开启结束时间
    public final static String SP_LOCKSCREE_OPEN_END_TIME = "SP_LOCKSCREE_OPEN_END_TIME";
    //锁屏解锁时间
    public final static String SP_LOCKSCREE_UNLOCK_TIME = "SP_LOCKSCREE_UNLOCK_TIME";
    //判断是否允许读取手机状态
    public final static String SP_READ_PHONE_STATE = "SP_READ_PHONE_STATE";
    public final static String SP_CHECK_PERMISSION = "SP_CHECK_PERMISSION";

    /**
     * Throwing here means even a reflective call to the constructor fails, so the class is only
     * used through its static methods.
     */
    private SPUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 保存数据
     *
     * @param context 上下文
     * @param key     key
     * @param object  value
     */
    public static void put(Context context, String key, Object object) {

        // MODE_PRIVATE keeps the file readable only by this app, and the file is looked up again
        // on each call through the given context.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // The branch follows the runtime type of the value: put(ctx, k, 5) calls putInt, 5L calls
        // putLong, and a Double such as 2.5 falls to the last branch and is stored as the string
        // "2.5".
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // A null object matches no instanceof test and reaches toString here, which throws a
            // NullPointerException.
            editor.putString(key, object.toString());
        }

        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 获得向量
     */
    public static Set<String> getStringSet(Context context, String key, Set<String> defValues) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        // Returns defValues when the key is absent; a key written as a single string by put is not
        // a string set.
        return sp.getStringSet(key, defValues);
    }

    /**
     * 获取保存的数据
     *
     * @param context       上下文
     * @param key           key
     * @param defaultObject Default return to value
     * @return value
     */
    public static Object get(Context context, String key, Object defaultObject) {
        // Passes false, so the read uses FILE_NAME rather than the app's default preferences.
        return get(context, key, defaultObject, false);
    }

    /**
     * 获取默认的SharePreference的保存的数据
     *
     * @param context       上下文
     * @param key           key
     * @param defaultObject Default return to value
     * @return value
     */
    public static Object getFromDefaultPref(Context context, String key, Object defaultObject) {
        // Passes true, so the read uses the app's default preferences file instead of FILE_NAME.
        return get(context, key, defaultObject, true);
    }

    /**
     * 获取保存的数据
     *
     * @param context       上下文
     * @param key           key
     * @param defaultObject Default return to value
     * @param isDefaultPref 是否真的SharePref还是自定义的文件
     * @return value
     */
    public static Object get(Context context, String key, Object defaultObject, boolean isDefaultPref) {
        SharedPreferences sp;
        if (isDefaultPref) {
            sp = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }

        // The default's type picks the read. If the stored value has another type, for example an
        // int read with default "0", SharedPreferences throws ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            // A null default, or one of a type not listed (such as Double), returns null without
            // reading the file.
            return null;
        }
    }

    /**
     * 删除方法.
     *
     * @param context  上下文
     * @param key key
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Only this key in FILE_NAME is removed; the same key in the default preferences or in
        // SP_VERSION is left alone.
        editor.remove(key);

        SharedPreferencesCompat.apply(editor);

    }

    /**
     * 清除所有数据
     *
     * @param context 上下文
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Clears every key in FILE_NAME but leaves the version stored in SP_VERSION, so a cleared
        // install still knows its saved version.
        editor.clear();

        SharedPreferencesCompat.apply(editor);

    }

    /**
     * 查询某个key是否存在
     * @param context 上下文
     * @param key key
     * @return 是否存在
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        // True for any stored type, even when the value was written with a different type than a
        // later get would use.
        return sp.contains(key);

    }

    /**
     * 返回所有的键值对
     * @param context 上下文
     * @return 所有的键值对
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);

        // The map holds boxed values of whatever types put stored, so callers must cast each
        // entry.
        return sp.getAll();

    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private static class SharedPreferencesCompat {
        /**
         * The lookup runs once, when the nested class is first used, and the result is shared by
         * every later apply call.
         */
        private static final Method sApplyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                // getMethod finds only public methods; when apply is not found the method is null
                // and every write falls back to commit.
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
                return null;
            }
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    // Returning here stops commit from also running after a successful apply.
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // Reached when apply was not found or its reflective call threw; commit writes
            // synchronously.
            editor.commit();
        }
    }

    /**获取版本存储*/
    public static int getSaveVersion(Context context){
        // Reads a separate file from FILE_NAME, so clear does not reset it; 0 is returned when no
        // version has been saved.
        return context.getSharedPreferences("SP_VERSION", Context.MODE_PRIVATE)
                .getInt("KEY_VERSION_INT", 0);
    }




    /**
     * 保存当前版本号
     */
    public static void saveCurrentVersions(Context context, int currentVersion){
        // Uses commit rather than the compat apply, so the version is written to disk before this
        // method returns.
        context.getSharedPreferences("SP_VERSION", Context.MODE_PRIVATE)
                .edit()
                .putInt("KEY_VERSION_INT", currentVersion)
                .commit();
    }
}
