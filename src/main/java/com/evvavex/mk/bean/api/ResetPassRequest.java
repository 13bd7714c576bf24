package com.evvavex.mk.bean.api;

/**
 * Resets a password: phone, new MD5 password hash and the SMS code.
 */
public class ResetPassRequest extends RequestBase {
    private String phone;
    private String password;
    private String code;

    public ResetPassRequest(String phone, String password, String code) {
        this.phone = phone;
        this.password = password;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }
}
