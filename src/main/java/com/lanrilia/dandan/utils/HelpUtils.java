/*
 * Gathers small independent helpers for activities, preferences, the clipboard, the dialer, dp
 * conversion, mobile-number checks and video frames. The precompiled number pattern is the only
 * state they share.
 */
package com.lanrilia.dandan.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * 常用工具方法
 */
public class HelpUtils {

    /**
     * Eleven digits, beginning with 1 and then a digit from 3 to 9. "13812345678" matches;
     * "12812345678" and "1381234567" do not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static void startActivityNoFinsh(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void startActivityFinsh(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        // finish() runs after startActivity, so the caller closes and Back does not return to it.
        activity.finish();
    }

    /**
     * 保存到 SharedPreferences 的 file 文件
     */
    public static void setValue(String file, String key, String value, Context context) {
        // apply() writes to disk in the background and returns at once. A later read through the
        // same preferences file already sees the new value.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * 复制到剪贴板
     */
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held before.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
    }

    /**
     * 拨打电话
     */
    public static void call(String phone, Context context) {
        // ACTION_DIAL only fills the number into the dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK allows the dialer to start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. 10 dp at density 2.75 is 27.5,
        // plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 本地视频的第一帧
     */
    public static Bitmap getLocalVideoBitmap(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // With no time given, the retriever picks a representative frame. A bad path throws a
            // RuntimeException and yields null.
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                // release runs in finally after success and after failure alike, so the retriever
                // is freed either way.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
