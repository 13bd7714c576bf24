package com.evvavex.mk.bean.api;

/**
 * Registers an account: phone and MD5 password hash.
 */
public class AccountRegRequest extends RequestBase {
    private String phone;
    private String password;

    /**
     * The field names are the JSON keys, so renaming a field changes the request.
     */
    public AccountRegRequest(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
