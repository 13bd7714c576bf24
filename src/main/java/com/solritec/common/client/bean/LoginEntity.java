/*
 * Plain data holder for a signed-in user's profile and token data, read and written only through
 * getters and setters with no checks or logic of its own. LocalDataManager caches instances of it
 * in memory and hands them to PrefsHelper to persist.
 */
package com.solritec.common.client.bean;

public class LoginEntity {
    private String uid;
    private String icon;
    private String nick;
    private Integer status;
    private String signature;
    private String accessToken;
    /**
     * A primitive long, so it reads as 0 when never set, while the Integer fields read as null.
     */
    private long expiresIn;
    private String refreshToken;
    private Integer level;
    private String sex;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getIfBindPhone() {
        return ifBindPhone;
    }

    public Integer getLevel() {
        return level;
    }

    public String getNick() {
        return nick;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getSex() {
        return sex;
    }

    /**
     * getSign and getSignature read the same field, so either returns whatever setSign or
     * setSignature stored last.
     */
    public String getSign() {
        return signature;
    }

    public String getSignature() {
        return signature;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIfBindPhone(Integer ifBindPhone) {
        this.ifBindPhone = ifBindPhone;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Writes the same field as setSignature, so the two setters overwrite each other.
     */
    public void setSign(String signature) {
        this.signature = signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
    /**
     * These two fields are declared after the accessors that use them, which Java allows for
     * instance fields.
     */
    private String phoneNum;
    private Integer ifBindPhone;

    @Override
    public String toString() {
        // Only six fields are included; status, signature, level, sex, phoneNum and ifBindPhone
        // are left out, and expiresIn is printed inside quotes although it is a number.
        return "LoginEntity{" +
                "uid='" + uid + '\'' +
                ", icon='" + icon + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", nick='" + nick + '\'' +
                ", expiresIn='" + expiresIn + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                '}';
    }
}
