/*
 * Holds one shared base web address, ending in a slash, for network requests.
 */
package com.solritec.common.client.constants;

/**
 * 公共常量
 */

public class NetConstant {
    public static final String NEWS_URL = "https://api.comicapp.example/";
}
