/*
 * Client and session fields that every request class here inherits. Each one is a plain getter and
 * setter pair with no checks. Gson also serializes inherited fields, so one subclass object
 * produces these keys and the subclass's own keys in a single body.
 */
package com.evvavex.mk.bean.api;

import com.google.gson.annotations.SerializedName;

public class RequestBase {
    /**
     * 下面这个是服务器分配的id，这个id可以设置为一个通用的字段
     * 如果有特定的id名字，可以给子类加上特定的id
     * 比如漫画的就是comic_id如果服务器存在两个相同的id
     * 比如评论有漫画id，又有章节id
     * 那么就需要在评论类中特别加上 @SerializedName("chapter_id")的字段来区分
     */

    @SerializedName("app_id")
    private String appId;
    /**
     * Serialized as user_id, and app_id above is also renamed. The fields without an annotation
     * use their Java names as JSON keys, so renaming one of those fields changes the key that is
     * sent.
     */
    @SerializedName("user_id")
    private String userId;

    /**
     * 设备id
     */
    private String c;
    /**
     * 发行渠道
     */
    private String channel;
    /**
     * Sent as item_type. It is an Integer, so it stays null until set, and Gson then omits the
     * key.
     */
    @SerializedName("item_type")
    private Integer itemType;

    private String country;
    private String lang;
    private String token;
    /**
     * 当前软件版本
     */
    private String v;
    /**
     * 版本号
     */
    private Integer vcode;
    private String imei;

    public String getAppId() {
        return appId;
    }

    public String getC() {
        return c;
    }

    public String getChannel() {
        return channel;
    }

    public String getCountry() {
        return country;
    }

    public String getImei() {
        return imei;
    }

    public Integer getItemType() {
        return itemType;
    }

    public String getLang() {
        return lang;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getV() {
        return v;
    }

    public Integer getVcode() {
        return vcode;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setVcode(Integer vcode) {
        this.vcode = vcode;
    }
}
