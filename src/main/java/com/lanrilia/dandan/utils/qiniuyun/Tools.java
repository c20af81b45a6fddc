/*
 * Formats byte counts by repeated division by 1024, with two decimals and a dot separator.
 */
package com.lanrilia.dandan.utils.qiniuyun;

import java.util.Locale;

/**
 * 七牛上传用到的小工具
 */
public class Tools {

    /**
     * 字节数转为可读的大小，例如 1536 得 "1.50 KB"
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        // Stops at TB, so 2^50 bytes loops four times and gives "1024.00 TB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }
}
