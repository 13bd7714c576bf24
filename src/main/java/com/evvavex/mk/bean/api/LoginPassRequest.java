package com.evvavex.mk.bean.api;

/**
 * Phone and MD5 password hash, with the SMS code when one is asked for (empty otherwise).
 */
public class LoginPassRequest extends RequestBase {
    private String phone;
    private String password;
    private String code;

    /**
     * An empty code still goes out as a key, whereas a null one would be left out by Gson.
     */
    public LoginPassRequest(String phone, String password, String code) {
        this.phone = phone;
        this.password = password;
        this.code = code;
    }
}
