/*
 * Collects app-wide constants: web addresses, storage folders, handler message codes, date
 * patterns, preference keys, notification extras and chapter item states. Most are final, but
 * several strings, among them the web addresses, notification keys and share keys, are not final
 * and can be reassigned at runtime. The File fields are built once, when the class is first
 * initialised, from the external storage root.
 */
package com.solritec.common.client.data;

import android.os.Environment;

import java.io.File;

/**
 * 公共常量
 *
 */

public class Constant {

    public static final boolean isDebug = false;
    /**
     * A path relative to FILE_LOCAL, not to the storage root.
     */
    public static final String APK_PATH="download/apk";
    public static final String CONTENTTYPE_NEWS="1";//资讯相关
    public static final String BANNERVERSION="2.0";//banner版本号
    public static final String PIAOVERSION="3.0";//片尾版本号
    public static String THIRDURL="https://c.comicpartner.example/comic8/web/thirdlist";//第三方厂商地址
    public static String SHAREURL="https://c.comicpartner.example/comic8/web/usercollectionlist";//第三方厂商详情
    public static String SECRUTURL="https://files.comicapp.example/ct/agreement/ai_mk.html";//隐私协议
    public static String ARGEURL="https://files.comicapp.example/ct/agreement/mk_service.html";//用户协议
    public static final String PACKAGENAME="com.comicapp.mk";//包名
    public static final String APP_ID="";
    public static final String REFERER="";
    /**
     * Direction codes 0, 1 and 2 are ints and are separate from the string names UP, DOWN, LEFT
     * and RIGHT below.
     */
    public static final int RIGHT_TO_LEFT = 0;
    public static final int LEFT_TO_RIGHT = 1;
    public static final int UP_TO_DOWN = 2;
    public static final String CLIENT_PATH = "comicClient";
    public static String NOTIFI_EXTRA_BUNDLE="notifion";
    public static String NOTIFI_WEB_TYPE="web";
    public static String NOTIFI_COMIC_TYPE="comic";
    public static String NOTIFI_TYPE="notifitype";
    public static String NOTIFI_TYPE_PARAM="notifitypeparam";
    public static String UP="up";
    /**
     * Unlike UP, LEFT and RIGHT this value is upper case, and string equals checks are
     * case-sensitive.
     */
    public static String DOWN="DOWN";
    public static String LEFT="left";
    public static String RIGHT="right";
    public static String SHARE_TYPE_COMIC="1";
    /**
     * Final String and int constants are inlined at compile time, but reading any File field here
     * triggers class initialisation and so the call to Environment.getExternalStorageDirectory().
     */
    public static final File FILE_SDCARD = Environment.getExternalStorageDirectory();
    public static final File FILE_LOCAL = new File(FILE_SDCARD, CLIENT_PATH);
    /**
     * VIDEOS_PATH is declared further down, but as a compile-time constant string it already holds
     * its value here, so this resolves to comicClient/videos/record under the storage root.
     */
    public static final File FILE_VIDEO_RECORD = new File(FILE_LOCAL, Constant.VIDEOS_PATH);
    public static final File FILE_PIC_SCREENSHOT = new File(FILE_LOCAL, Constant.PIC_PATH);
    public static final File FILE_DOWNLOAD_APK = new File(FILE_LOCAL, Constant.APK_PATH);
    public static final int OK = 1;
    public static final int SHOW_PROGRESS = 2000;
    public static final int REMOVE_PROGRESS = 2001;
    public static final String DB_NAME = "comic.db";
    public static String WEB_SHARE_ID = "id";
    public static String WEB_SHARE_TYPE = "type";
    public static String WEB_SHARE_CHAPTERID = "chapterid";
    /**
     * The quoted 'T' is written literally between the date and time parts, and no time zone is
     * part of the pattern.
     */
    public static final String FORMAT_BOOK_DATE = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String FORMAT_FILE_DATE = "yyyy-MM-dd";
    public static final String FORMAT_TIME = "HH:mm";
    public static final String SEARCH_HISTORY = "Search_History";
    public static final String KEY_HISTORY_COMIC = "history_comic";
    public static final String KEY_HISTORY_FICTION = "history_fiction";
    public static final String VIDEOS_PATH = "videos/record";
    public static final String PIC_PATH = "images/screenshots";
    public static final String APP_OAID = "app_oaid";
    // 漫画资源
    public static final String COMIC = "comic";
    public static final String COMIC_CHAPERS = "comic_chapter";
    public static final String COMIC_SELECT_DOWNLOAD="comic_select_download";

    public static String COMIC_H_ID = "comicid";
    public static String COMIC_H_NAME = "comicname";
    // 标签
    public static final String ACT_KEY = "act_key";

    // 章节items类型
    public static final int CHAPTER_FREE = 0;// 完全免费
    /**
     * Chapter item states run from 0 to 5 with no gaps, and each value names one state.
     */
    public static final int CHAPTER_FREE_LOCK = 1;// 限时免费
    public static final int CHAPTER_SELECTED = 2;
    public static final int CHAPTER_SELECTED_LOCK = 3;
    public static final int CHAPTER_DOWNLOAD = 4;
    public static final int CHAPTER_DOWNLOADING = 5;


    // 分享的story的类型标识

    public static final String CATEGORY_FESTIVALS_CATE = "festivals";
    /**
     * These three category strings are lower-case plain words and are compared as given.
     */
    public static final String CATEGORY_SCENES = "scenes";
    public static final String CATEGORY_USERS = "users";
}
