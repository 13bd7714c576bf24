package com.evvavex.mk.utils;

public class Constants {
    /**
     * Both fields are public and non-final, so any class can reassign them.
     */
    public static String ENCRYPT_KEY = "ENCRYPT_KEY_PLACEHOLDER";
    public static Integer CONFIG_VERSION = Integer.valueOf(6);
    public Constants() {
    }
}
