package com.solritec.common.client.utils;

public class StringUtil {

    /** Not null and not only white space. */
    public static boolean isNotBlank(String s) {
        // The negation of Tools.isEmptyString; trim also drops control characters.
        return s != null && s.trim().length() > 0;
    }
}
