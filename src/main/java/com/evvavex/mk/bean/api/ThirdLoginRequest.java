/*
 * Request body for signing in through an outside account. The constructor sets the partner, the
 * outside user id (sent as third_uid), the openid, and the profile name, gender and icon URL. The
 * common client fields come from RequestBase.
 */
package com.evvavex.mk.bean.api;

import com.google.gson.annotations.SerializedName;

public class ThirdLoginRequest extends RequestBase {
    private String partner;
    /**
     * Only this field is renamed on the wire. partner, openid, name, gender and iconurl keep their
     * Java spelling as JSON keys, so each must match the server's key name exactly.
     */
    @SerializedName("third_uid")
    private String thirdUid;
    private String openid;
    private String name;
    private String gender;
    private String iconurl;

    public ThirdLoginRequest(String partner, String thirdUid, String openid, String name, String gender, String iconurl) {
        this.partner = partner;
        this.thirdUid = thirdUid;
        this.openid = openid;
        this.name = name;
        this.gender = gender;
        this.iconurl = iconurl;
    }

    public String getGender() {
        return gender;
    }

    public String getIconurl() {
        return iconurl;
    }

    public String getName() {
        return name;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPartner() {
        return partner;
    }

    public String getThirdUid() {
        return thirdUid;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public void setThirdUid(String thirdUid) {
        this.thirdUid = thirdUid;
    }
}
