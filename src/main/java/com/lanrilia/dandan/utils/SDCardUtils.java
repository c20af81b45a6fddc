/*
 * Returns the absolute path of a folder named dandan under the external storage root, creating the
 * folder when it does not exist yet.
 */
package com.lanrilia.dandan.utils;

import android.os.Environment;

import java.io.File;

/**
 * 存储卡上本应用的文件夹（拍照、裁剪图片存放于此）
 */
public class SDCardUtils {

    public static String getSDCardPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "dandan");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
