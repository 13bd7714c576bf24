/*
 * Each setter fills one field; a caller that changes only the nickname calls setNick alone, so
 * gender and signature stay null.
 */
package com.evvavex.mk.bean.api;

/**
 * Profile update; fields left null are not sent.
 */
public class UserInfoUpdateRequest extends RequestBase {
    private String nick;
    private String gender;
    private String signature;

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
