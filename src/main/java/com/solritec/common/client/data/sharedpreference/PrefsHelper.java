/*
 * Keeps this client's settings, counters and cached strings in the Prefs store, with one static
 * getter and setter pair per key. init must run first: it binds Prefs to the application context
 * and the store named by PREFERENCE_FILE_NAME, and every other method here goes through that
 * store. Login and guest-login records are turned into JSON with Gson when saved and parsed back
 * when read. Other values pass through as booleans, ints or strings, and each boolean getter
 * supplies its own default for a key that was never written.
 */
package com.solritec.common.client.data.sharedpreference;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.bean.LoginGuestEntity;


/**
 * 普通用户数据存储工具类
 */
@SuppressWarnings({"WeakerAccess", "CanBeFinal", "unused", "SpellCheckingInspection"})
public class PrefsHelper {

    // No method in this class reads or writes this key; it is public so that other code can refer
    // to it.
    public static final String KEY_CHILD_DIALOG_SHOW_DAY = "childShowDay";
    /** K容器 */
    private static final String PREFERENCE_FILE_NAME = "BeautyLivePrefs";
    private static final String LOG_TAG = PrefsHelper.class.getSimpleName();

    /** 登录信息 */
    private static final String KEY_LOGIN_INFO = "loginInfo";
    /** 第一次启动 */
    private static final String KEY_IS_FIRST_RUN = "isFirstRun";
    /** 时长信息 */
    private static final String KEY_CREDIT_INFO = "creditInfo";
    /** 游客登录信息 */
    private static final String KEY_GUEST_LOGIN_INFO = "guestloginInfo";
    /** 第三方登录临时数据 */
    private static final String KEY_THIRD_PLATFORM = "thirdplatform";
    /** 是否是首次同步历史数据 */
    private static final String KEY_IS_FIRST_SYNC = "isFirstSync";

    /** 是否是夜间模式 */
    private static final String KEY_NIGHT_MODEL = "night_model";

    // The string values are the stored keys, and each getter reads back with the same constant its
    // setter used. Changing a value makes the getter stop finding data already saved under the old
    // string.
    private static final String DHID = "dhid";
    private static final String PROPSTATE = "propstate";
    private static final String PUSHSTATE = "pushstate";
    private static final String LOGIN_USER_COOKIES = "loginusercookies";
    private static final String ISLIKE = "islike";
    private static final String COMMENTNUM = "commentnum";
    private static final String LIKENUM = "likenum";
    private static final String KEY_IS_ROOM_PIC = "isRoomPic";
    private static final String KEY_USERLEVELENTITY = "UserLevelEntity";
    /** 漫画历史记录JSON */
    private static final String COMICHISTORYSTRING = "comichistorystring";
    /** 小说历史记录JSON */
    private static final String FICTIONHISTORYSTRING = "Fictionhistorystring";
    /** 已经读过的一条系统通知消息 */
    private static final String READNOTIFICATIONSTRING = "readnotificationstring";
    /** 未读消息数 */
    private static final String UNREADNUM = "unreadnum";
    /** 最后一次刷新启动信息时间 */
    private static final String LASTRUNTIME = "lastruntime";
    /** 已看内容 */
    private static final String READSTRING = "readedstring";
    /** 是否继续播放 */
    private static final String KEY_IS_CONTINUE_PLAY = "continueplay";
    /** 是否接收推送 */
    private static final String KEY_RECEIVE_PUSH = "receive_push";

    /**
     * 设置道具状态
     */
    public static void SetPropState(boolean propState) {
        Prefs.set(PROPSTATE, propState);
    }
    /**
     * 读取道具状态
     */
    public static boolean GetPropState() {
        // Defaults to true, so a fresh install reports the prop state as on until
        // SetPropState(false) has been stored.
        return Prefs.get(PROPSTATE, true);
    }

    /**
     * 设置推送状态
     */
    public static void SetPushState(boolean pushState) {
        Prefs.set(PUSHSTATE, pushState);
    }
    /**
     * 读取推送状态
     */
    public static boolean GetPushState() {
        // Defaults to true, like the prop state, so push counts as on until SetPushState(false) is
        // saved.
        return Prefs.get(PUSHSTATE, true);
    }
    /**
     * 设置是否继续播放
     */
    public static void SetContinuePlay(boolean isContinuePlay) {
        Prefs.set(KEY_IS_CONTINUE_PLAY, isContinuePlay);
    }
    /**
     * 读取是否继续播放
     */
    public static boolean GetContinuePlay() {
        // Defaults to true, so continuing playback is the behaviour until the user stores false.
        return Prefs.get(KEY_IS_CONTINUE_PLAY, true);
    }



    /**
     * 设置用户ID
     */
    public static void SetDhid(String darkingHorceId) {
        Prefs.set(DHID, darkingHorceId);
    }
    /**
     * 读取用户ID
     */
    public static String GetDhid(){
        // No default is given here, so for a key never written the result is whatever
        // Prefs.getString yields.
        return Prefs.getString(DHID);
    }

    /**
     * 保存登录的Cookies
     */
    public static void SaveCookies(String string) {
        Prefs.set(LOGIN_USER_COOKIES, string);
    }

    /**
     * 读取登录用户Cookies，一定要在登录状态下，也就是要避免在未登录时保存
     */
    public static String GetCookies() {
        // The result is the stored cookie string, or null when Prefs.getString yields null.
        return Prefs.getString(LOGIN_USER_COOKIES) != null ? Prefs.getString(LOGIN_USER_COOKIES) : null;
    }

    public static void SaveNum(int num){
        Prefs.set(COMMENTNUM,num);
    }

    public static int GetNum(){
        // The result equals Prefs.getInt(COMMENTNUM): a stored 7 returns 7, and a stored or
        // missing 0 returns 0.
        return Prefs.getInt(COMMENTNUM)!=0?Prefs.getInt(COMMENTNUM):0;
    }

    public static void SaveLike(int num){
        Prefs.set(ISLIKE,num);
    }

    public static int GetLike(){
        // The like flag is kept as an int rather than a boolean, so callers pass and compare
        // numbers, for example 1 and 0.
        return Prefs.getInt(ISLIKE)!=0?Prefs.getInt(ISLIKE):0;
    }

    public static void SaveLikeNum(int likenum){
        Prefs.set(LIKENUM,likenum);
    }

    public static int GetLikeNum(){
        // The result equals the stored int, with 0 also returned when Prefs.getInt yields 0.
        return Prefs.getInt(LIKENUM)!=0?Prefs.getInt(LIKENUM):0;
    }

    /**
     * 在各自的Application的onCreate()中调用初始化
     *
     * @param context app context
     */
    public static void init(Context context) {
        // The application context is passed so the store holds no reference to a short-lived
        // Activity.
        Prefs.init(context.getApplicationContext(), PREFERENCE_FILE_NAME);
    }

    /*******************************************************************
     *                      登录信息相关方法
     ******************************************************************/

    /**
     * 保存登录信息（已登录用户）
     *
     * @param loginEntity 非null loginEntity
     */
    public static void setLoginInfo(@NonNull LoginEntity loginEntity) {
        // The whole entity becomes a single JSON string under one key, so each call replaces the
        // previous login record.
        Prefs.set(KEY_LOGIN_INFO, new Gson().toJson(loginEntity));
    }


    /**
     * 获取登录信息
     * <p>
     * TODO 在需要根据「是否登录」或「是否冻结」展示布局样式时，要用它来判断
     *
     * @return 登录信息 json bean
     */
    public static LoginEntity getLoginInfo() {
        String loginJson = Prefs.getString(KEY_LOGIN_INFO);
        // TextUtils.isEmpty covers both null and the empty string, so a login that was never saved
        // or has been removed returns null before reaching Gson; callers must check for null.
        if (TextUtils.isEmpty(loginJson)) return null;
        // Gson maps JSON fields onto LoginEntity by name, so if a field is renamed, a saved record
        // leaves that field at its Java default.
        return new Gson().fromJson(loginJson, LoginEntity.class);
    }


    /**
     * 删除登录信息（注销时）
     */
    public static void removeLoginInfo() {
        // Only the member login is removed; guest login info is kept under its own key and needs
        // removeGuestLoginInfo.
        Prefs.remove(KEY_LOGIN_INFO);
    }


    /*******************************************************************
     *                      游客登录信息相关方法
     ******************************************************************/

    /**
     * 保存游客登录信息
     *
     * @param loginGuestEntity 非null loginGuestEntity
     */
    public static void setGuestLoginInfo(@NonNull LoginGuestEntity loginGuestEntity) {
        // Serialised the same way as the member login, but under a separate key, so a guest record
        // and a member record can exist at the same time.
        Prefs.set(KEY_GUEST_LOGIN_INFO, new Gson().toJson(loginGuestEntity));
    }


    /**
     * 获取游客登录信息
     * <p>
     * TODO 在需要展示「注册窗口」布局样式（如首页注册弹窗）需要使用它来判断
     *
     * @return 登录游客信息 json bean
     */
    @Nullable
    public static LoginGuestEntity getGuestLoginInfo() {
        String guestJson = Prefs.getString(KEY_GUEST_LOGIN_INFO);
        // A missing or empty value returns null, which matches the @Nullable on this method.
        if (TextUtils.isEmpty(guestJson)) return null;
        return new Gson().fromJson(guestJson, LoginGuestEntity.class);
    }


    /**
     * 删除游客登录信息（注销时）
     */
    public static void removeGuestLoginInfo() {
        Prefs.remove(KEY_GUEST_LOGIN_INFO);
    }


    /*******************************************************************
     *                      时长信息相关方法
     ******************************************************************/


    public static void setCreditInfo(@NonNull String creditInfo) {
        // The credit string is stored as given, with no JSON conversion; @NonNull is only an
        // annotation and is not checked at run time.
        Prefs.set(KEY_CREDIT_INFO, creditInfo);
    }

    public static String getCreditInfo(){
        // The result is the stored string, or null when Prefs.getString yields null.
        return Prefs.getString(KEY_CREDIT_INFO) != null ? Prefs.getString(KEY_CREDIT_INFO) : null ;
    }




    /*******************************************************************
     *                      历史记录相关方法
     ******************************************************************/

    public static void saveComicHistoryString(String string){
        // The whole comic history is one string, so each save replaces the earlier one; the caller
        // builds and parses its format.
        Prefs.set(COMICHISTORYSTRING,string);
    }

    public static String getComicHistoryString(){
        return Prefs.getString(COMICHISTORYSTRING);
    }

    public static void removeComicHistoryString(){
        Prefs.remove(COMICHISTORYSTRING);
    }

    // Kept apart from the comic history, so clearing one leaves the other.
    public static void saveFictionHistoryString(String string){
        Prefs.set(FICTIONHISTORYSTRING,string);
    }

    public static String getFictionHistoryString(){
        return Prefs.getString(FICTIONHISTORYSTRING);
    }

    public static void removeFictionHistoryString(){
        Prefs.remove(FICTIONHISTORYSTRING);
    }

    /*******************************************************************
     *                      第三方登录临时数据相关方法
     ******************************************************************/

    /**
     * 保存第三方登录临时信息
     *
     * @param thirdPlatFromInfo json String
     */
    public static void setThirdPlatForm(@NonNull String thirdPlatFromInfo) {
        // This value is meant to last only while a login page is open; removeThirdPlatForm clears
        // it on exit.
        Prefs.set(KEY_THIRD_PLATFORM, thirdPlatFromInfo);
    }


    /**
     * 获取第三方登录临时
     *
     * @return 信息json String || null
     */
    public static String getThirdPlatForm() {
        return Prefs.getString(KEY_THIRD_PLATFORM) != null ? Prefs.getString(KEY_THIRD_PLATFORM) : null;
    }


    /**
     * 删除第三方登录临时数据 (在登录等页面退出时,调这个用来清除第三方登录临时数据)
     */
    public static void removeThirdPlatForm() {
        Prefs.remove(KEY_THIRD_PLATFORM);
    }

    /*******************************************************************
     *                      是否首次同步历史记录数据相关方法
     ******************************************************************/

    /**
     * 保存是否是首次那边同步历史记录数据
     *
     * @param isFirstSync 是否是首次那边同步历史记录数据
     */
    public static void setIsFirstSync(boolean isFirstSync) {
        Prefs.set(KEY_IS_FIRST_SYNC, isFirstSync);
    }


    /**
     * 是否是首次那边同步历史记录数据
     *
     * @return true : 开启了 ; false : 没有开启; 默认:开启
     */
    public static boolean getIsFirstSync() {
        // Defaults to true, so the first sync is assumed until setIsFirstSync(false) is saved
        // after it runs.
        return Prefs.get(KEY_IS_FIRST_SYNC, true);
    }

    /*******************************************************************
     *                      是否第一次安装运行APP
     ******************************************************************/

    /**
     * 保存是否第一次安装运行APP
     *
     * @param isFirstRun 是否第一次安装运行APP
     */
    public static void setIsFirstRun(boolean isFirstRun) {
        Prefs.set(KEY_IS_FIRST_RUN, isFirstRun);
    }


    /**
     * 获取是否是第一次安装运行APP
     *
     * @return true : 开启了 ; false : 没有开启; 默认:开启
     */
    public static boolean getIsFirstRun() {
        // Defaults to true on a fresh install; it keeps returning true until a caller stores false
        // with setIsFirstRun.
        return Prefs.get(KEY_IS_FIRST_RUN, true);
    }

    /*******************************************************************
     *                      是否是夜间模式
     ******************************************************************/

    /**
     * 保存是否夜间模式
     *
     * @param nightModel 是否 true : 开启了 ; false : 没有开启; 默认:没有开启
     */
    public static void setNightModel(boolean nightModel) {
        Prefs.set(KEY_NIGHT_MODEL, nightModel);
    }


    /**
     * 获取是否是是否是夜间模式
     *
     * @return true : 开启了 ; false : 没有开启; 默认:没有开启
     */
    public static boolean getNightModel() {
        // Defaults to false, so day mode is used until night mode is saved.
        return Prefs.get(KEY_NIGHT_MODEL, false);
    }

    /**
     * 保存首页打开过看漫的内容
     *
     */
    public static void saveReadString(String readString){
        // Each save replaces the whole stored string; nothing is appended here.
        Prefs.set(READSTRING,readString);
    }

    /**
     *获取首页阅读过内容
     */
    public static String getReadString(){
        return Prefs.getString(READSTRING);
    }

    /**
     * 保存已经读过的系统消息
     */
    public static void saveReadSystemNotificationString(String notificationReadString){
        Prefs.set(READNOTIFICATIONSTRING,notificationReadString);
    }

    public static String getReadSystemNotificationString(){
        return Prefs.getString(READNOTIFICATIONSTRING);
    }

    public static void saveUnReadNum(int num){
        Prefs.set(UNREADNUM,num);
    }

    public static int getUnReadNum(){
        // No default is passed, so the count for a key never written is whatever Prefs.getInt
        // yields.
        return Prefs.getInt(UNREADNUM);
    }

    public static boolean getReceivePush(){
        // Defaults to false, unlike GetPushState, which defaults to true; the two use separate
        // keys and do not affect each other.
        return Prefs.get(KEY_RECEIVE_PUSH,false);
    }
    
    public static void setReceivePush(boolean receivePush){
        Prefs.set(KEY_RECEIVE_PUSH,receivePush);
    }
}
