/*
 * Reads user fields stored as strings in the private "userinfo" preferences file. Each getter
 * passes its own key to one shared lookup. Values written by HelpUtils.setValue with file
 * "userinfo" and the same key are the ones read here.
 */
package com.lanrilia.dandan.utils;

import android.content.Context;

/**
 * 读取 "userinfo" 中保存的用户信息
 */
public class UserInfoUtil {

    private static String get(Context context, String key) {
        // A missing key gives "" rather than null, so callers can test isEmpty() without a null
        // check. A key stored with a non-string value throws ClassCastException.
        return context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString(key, "");
    }

    public static String getToken(Context context) {
        return get(context, "token");
    }

    public static String getHeader(Context context) {
        return get(context, "head");
    }

    public static String getUserName(Context context) {
        return get(context, "username");
    }

    public static String getNickName(Context context) {
        return get(context, "nickname");
    }

    public static String getSex(Context context) {
        return get(context, "sex");
    }

    public static String getBirthday(Context context) {
        return get(context, "birthday");
    }

    public static String getAdminWx(Context context) {
        return get(context, "adminwx");
    }

    public static String getUid(Context context) {
        return get(context, "uid");
    }

    public static String getLatitude(Context context) {
        // Latitude and longitude come back as text. Parse them before use, and handle the ""
        // returned when nothing was saved.
        return get(context, "latitude");
    }

    public static String getLongitude(Context context) {
        return get(context, "longitude");
    }

    public static String getWxQrCode(Context context) {
        return get(context, "wxqrcode");
    }
}
