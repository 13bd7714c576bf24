package com.evvavex.mk.utils;

public class Constants {
    /**
     * The fields are public and non-final, so any class can reassign them.
     */
    public static String ENCRYPT_KEY = "ENCRYPT_KEY_PLACEHOLDER";
    /** Appended to phone + time before the SMS request's MD5 sign (LoginPresenter). */
    public static String SALT = "SALT_PLACEHOLDER";
    public static Integer CONFIG_VERSION = Integer.valueOf(6);
    public Constants() {
    }
}
