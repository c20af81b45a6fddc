/*
 * Turns a bitmap into a single-line Base64 string of its JPEG bytes, so an image can be sent as
 * text.
 */
package com.lanrilia.dandan.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap 与 Base64 字符串的转换
 */
public class Base64BitmapUtil {

    /**
     * 压缩为 JPEG 后转成 Base64 字符串；图片为空或出错时返回 ""
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Quality 100 keeps the most detail and gives the largest output. Base64 adds about a
            // third, so 300 KB of JPEG becomes about 400 KB of text.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // NO_WRAP leaves out line breaks, so the result is a single line.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
