package com.evvavex.mk.bean.api;

/**
 * Phone request for the SMS endpoints. For sending a code, time is the unix time in seconds and
 * sign is MD5(phone + time + salt); binding a phone or asking for the password code leaves time
 * null and puts the code in sign.
 */
public class SmsCodeSendRequest extends RequestBase {
    private String phone;
    private String time;
    private String sign;

    /**
     * Gson leaves a null time out by default, so bind and password-code requests send only phone
     * and sign.
     */
    public SmsCodeSendRequest(String phone, String time, String sign) {
        this.phone = phone;
        this.time = time;
        this.sign = sign;
    }
}
