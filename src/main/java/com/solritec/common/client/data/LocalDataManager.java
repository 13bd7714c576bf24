/*
 * Acts as a single front for locally stored app state: most methods forward straight to static
 * PrefsHelper calls, while login, guest login and credit info are also cached in fields. The one
 * instance comes from getInstance. Cached values load lazily from preferences while the field is
 * null and are written through on save, so the memory copy and the stored copy change together.
 * The two login clear methods null their field, store an empty cookie string and remove the stored
 * entry.
 */
package com.solritec.common.client.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.solritec.common.client.bean.LoginEntity;
import com.solritec.common.client.bean.LoginGuestEntity;
import com.solritec.common.client.data.sharedpreference.Prefs;
import com.solritec.common.client.data.sharedpreference.PrefsHelper;
import com.solritec.common.client.utils.DateUtils;

import java.util.Date;

/**
 * 本地数据管理
 *
 */

public class LocalDataManager {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static LocalDataManager instance;
    private LoginEntity mLoginInfo;//登录信息
    private LoginGuestEntity mGuestLoginInfo;//游客登录信息
    private String mCreditInfo;

    public static LocalDataManager getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both passed the outer check from each creating an instance.
        if (instance == null) {
            synchronized (LocalDataManager.class) {
                if (instance == null) {
                    instance = new LocalDataManager();
                }
            }
        }
        return instance;
    }

    private LocalDataManager() {
    }

    /**
     * 是否第一次运行APP
     */
    public boolean getIsFirstRun() {
        return PrefsHelper.getIsFirstRun();
    }

    public void setIsFirstRun(boolean isFirstRun) {
        PrefsHelper.setIsFirstRun(isFirstRun);
    }

    /**
     * 是否是第一次同步数据
     */
    public boolean getIsFirstSync() {
        return PrefsHelper.getIsFirstSync();
    }

    public void setIsFirstSync(boolean isFirstSync) {
        PrefsHelper.setIsFirstSync(isFirstSync);
    }

    /**
     * 获取登录状态
     */
    public boolean isLogin() {
        // While the cached field is null, each call reads preferences again, so an entry saved
        // earlier, even in a previous run, is found on the first call; the result is false only
        // when PrefsHelper also returns null.
        if (mLoginInfo == null) {
            //如果为空 需要再试一次 防止返回错误的登录态
            mLoginInfo = PrefsHelper.getLoginInfo();
        }
        return mLoginInfo != null;
    }

    public boolean isGuestLogin() {
        // Same lazy reload as isLogin, but for the separate guest login entry; both states can be
        // true at once.
        if (mGuestLoginInfo == null) {
            // 如果为空 需要再试一次 防止返回错误的登录态
            mGuestLoginInfo = PrefsHelper.getGuestLoginInfo();
        }
        return mGuestLoginInfo != null;
    }

    /**
     * 获取用户登录信息
     */
    public LoginEntity getLoginInfo() {
        // Shares the lazy-load path with isLogin, so whichever is called first fills the cache for
        // the other.
        if (mLoginInfo == null) {
            mLoginInfo = PrefsHelper.getLoginInfo();
        }
        return mLoginInfo;
    }

    //游客登录
    public LoginGuestEntity getGuestLoginInfo() {
        if (mGuestLoginInfo == null) {
            mGuestLoginInfo = PrefsHelper.getGuestLoginInfo();
        }
        return mGuestLoginInfo;
    }

    /**
     * 保存用户登录实体信息
     */
    public void saveLoginInfo(@NonNull LoginEntity entity) {
        // The cache is set before persisting, so isLogin and getLoginInfo see the new entity right
        // away.
        mLoginInfo = entity;
        PrefsHelper.setLoginInfo(mLoginInfo);
    }

    /**
     * 清空用户登录信息实体
     */
    public void clearLoginInfo() {
        mLoginInfo = null;
        // Login and guest login share one stored cookie, so clearing either login blanks the
        // cookie for both.
        saveCookie("");
        PrefsHelper.removeLoginInfo();
    }

    public void clearThirdPlatForm(){
        PrefsHelper.removeThirdPlatForm();
    }

    //保存游客登录信息
    public void saveGuestLoginInfo(@NonNull LoginGuestEntity entity) {
        // Replaces the guest cache and persists it; the regular login entry is left untouched.
        mGuestLoginInfo = entity;
        PrefsHelper.setGuestLoginInfo(mGuestLoginInfo);
    }

    //清除游客登录信息
    public void clearGuestLoginInfo() {
        mGuestLoginInfo = null;
        // Also blanks the shared cookie, the same as clearLoginInfo.
        saveCookie("");
        PrefsHelper.removeGuestLoginInfo();
    }

    public boolean getReceivePush() {
        return PrefsHelper.getReceivePush();
    }

    public void setReceivePush(boolean isrepush) {
        PrefsHelper.setReceivePush(isrepush);
    }


    /**
     * 漫画浏览历史
     */
    public String getComicHistoryString() {
        return PrefsHelper.getComicHistoryString();
    }

    public void setComicHistoryString(String string) {
        PrefsHelper.saveComicHistoryString(string);
    }

    public void clearComicHistory() {
        PrefsHelper.removeComicHistoryString();
    }

    /**
     * 小说浏览历史
     */
    public String getFictionHistoryString() {
        return PrefsHelper.getFictionHistoryString();
    }

    public void setFictionHistoryString(String string) {
        PrefsHelper.saveFictionHistoryString(string);
    }

    public void clearFictionHistory() {
        PrefsHelper.removeFictionHistoryString();
    }

    public String getThirdPlatForm() {
        return PrefsHelper.getThirdPlatForm();
    }

    public void saveThirdPlatForm(@NonNull String entity) {
        PrefsHelper.setThirdPlatForm(entity);
    }

    /**
     * 弹幕开关开关
     */
    public boolean GetOpenOrCloseProp() {
        return PrefsHelper.GetPropState();
    }

    public void SetOpenOrCloseProp(boolean state) {
        PrefsHelper.SetPropState(state);
    }

    /**
     * 未读消息数
     */
    public int getMessageUnReadNum() {
        return PrefsHelper.getUnReadNum();
    }

    public void setMessageUnReadNum(int num) {
        PrefsHelper.saveUnReadNum(num);
    }

    /**
     * 消息列表 已读 书架-客服-系统公告
     */
    public String getMessageReadString() {
        return PrefsHelper.getReadString();
    }

    public void setMessageReadString(String string) {
        PrefsHelper.saveReadString(string);
    }

    public String getMessageSystemNotificationReadString() {
        return PrefsHelper.getReadSystemNotificationString();
    }

    public void setMessageSystemNotificationReadString(String string) {
        PrefsHelper.saveReadSystemNotificationString(string);
    }

    /**
     * 消息开关开关
     */
    public boolean GetOpenOrClosePush() {
        return PrefsHelper.GetPushState();
    }

    public void SetOpenOrClosePush(boolean state) {
        PrefsHelper.SetPushState(state);
    }

    /**
     * 是否处于夜间模式
     */
    public boolean getNightModel() {
        return PrefsHelper.getNightModel();
    }

    public void setNightModel(boolean isNight) {
        PrefsHelper.setNightModel(isNight);
    }

    /**
     * 评论数
     */
    public int getCommentNum() {
        return PrefsHelper.GetNum();
    }


    public void setCommentNum(int num) {
        PrefsHelper.SaveNum(num);
    }

    /**
     * 用户观看视频点赞数
     */

    public int getVideoLike() {
        return PrefsHelper.GetLike();
    }

    public void setVideoLike(int num) {
        PrefsHelper.SaveLike(num);
    }

    /**
     * 用户点赞数
     */
    public int getLikeNum() {
        return PrefsHelper.GetLikeNum();
    }

    public void setLikeNum(int num) {
        PrefsHelper.SaveLikeNum(num);
    }


    /**
     * 获取弹窗展示
     */
    public static String getKeyChildDialogShowDay() {
        // Static and backed by Prefs directly under the key childShowDay rather than by a
        // PrefsHelper method.
        return Prefs.get("childShowDay","");
    }

    public static void setKeyChildDialogShowDay(String value) {
        Prefs.set("childShowDay",value);
    }

    public boolean getIsShownChildDialogToday() {
        // Compares today's date, formatted with PATTEN_YMD, with the stored day string; after
        // setIsShownChildDialogToday this is true for the rest of that day and false on the next,
        // because the formatted strings then differ.
        return TextUtils.equals(DateUtils.date2String(new Date(), DateUtils.PATTEN_YMD), getKeyChildDialogShowDay());
    }

    public void setIsShownChildDialogToday() {
        setKeyChildDialogShowDay(DateUtils.date2String(new Date(), DateUtils.PATTEN_YMD));
    }


    /**
     * 续播
     */
    public boolean GetContinuePlay() {
        return PrefsHelper.GetContinuePlay();
    }

    public void SetContinuePlay(boolean state) {
        PrefsHelper.SetContinuePlay(state);
    }

    public String getCookie(){
        return PrefsHelper.GetCookies();
    }

    public void saveCookie(String cookies){
        PrefsHelper.SaveCookies(cookies);
    }

    public String getCreditInfo(){
        // If PrefsHelper returns null, the field stays null and preferences are read again on the
        // next call.
        if (mCreditInfo == null) mCreditInfo = PrefsHelper.getCreditInfo();
        return mCreditInfo;
    }

    public void saveCreditInfo(@NonNull String credit) {
        // The @NonNull argument keeps the cache non-null after a save, so later reads skip
        // preferences.
        mCreditInfo = credit;
        PrefsHelper.setCreditInfo(mCreditInfo);
    }

    public void SetDhid(String str){
        PrefsHelper.SetDhid(str);
    }
    public String GetDhid(){
       return  PrefsHelper.GetDhid();
    }
}
