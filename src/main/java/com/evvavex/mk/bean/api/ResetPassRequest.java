package com.evvavex.mk.bean.api;

/**
 * Resets a password: phone, new MD5 password hash and the SMS code (sent as LoginPassRequest is).
 */
public class ResetPassRequest extends LoginPassRequest {

    /**
     * Adds no fields, so it serializes exactly like LoginPassRequest.
     */
    public ResetPassRequest(String phone, String password, String code) {
        super(phone, password, code);
    }
}
