/*
 * Loads images from content uris, either full size or downsampled for upload; downloads an image
 * over HTTP; and writes a bitmap into a public pictures folder. The downsampling path reads the
 * image twice: once for its bounds only, then again to decode with a power-of-two sample size, so
 * it reopens the uri through open. Failures come back as null or false, except in
 * getBitmapFormUri, which throws IOException.
 */
package com.lanrilia.dandan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片读取、下载与保存
 */
public class ImageUtils {

    /** getBitmapFormUri 压缩后长边的最大像素 */
    private static final int MAX_SIDE = 800;

    /**
     * 读取 uri 指向的图片，读不到时返回 null
     */
    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        // try-with-resources closes the stream. A null stream from the resolver makes decodeStream
        // return null.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 按比例缩小读取 uri 指向的图片（长边不超过 MAX_SIDE），用于上传
     */
    public static Bitmap getBitmapFormUri(Activity ac, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating any pixels.
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(ac, uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        // If the bounds could not be read, both values are -1, so sample stays 1.
        int side = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        // Doubles the sample until the long side fits. A 3000-pixel side gives 3000, 1500, 750, so
        // sample becomes 4 and the result is 750 pixels.
        while (side / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        // The bounds pass used up the first stream, so a fresh one is opened.
        try (InputStream in = open(ac, uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + uri);
            }
            return bitmap;
        }
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        // openInputStream can return null; this turns that case into an IOException for the
        // caller.
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    /**
     * 下载网络图片（耗时操作，须在子线程调用），失败返回 null
     */
    public static Bitmap url2bitmap(Context context, String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Ten-second limits on connect and on read, so a stalled server ends in null rather
            // than a hang.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (InputStream in = conn.getInputStream()) {
                // A response status of 400 or above makes getInputStream throw, which lands in the
                // catch and returns null.
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 把图片保存到相册（Pictures/dandan），文件名取自 url 的最后一段，并通知媒体库
     */
    public static boolean save2Album(Context context, Bitmap bitmap, String url) {
        if (bitmap == null) {
            return false;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "dandan");
        // Gives false when the folder is missing and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // The name is the last path segment with any query removed: "/a/car.png?w=1" gives
        // "car.png".
        String name = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        if (name.isEmpty()) {
            // A null url, or one ending in a slash, leaves the name empty, so the name falls back
            // to the current time in milliseconds plus ".jpg".
            name = System.currentTimeMillis() + ".jpg";
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes PNG only when the name ends in ".png", ignoring case; any other name is
            // written as JPEG. An existing file of the same name is overwritten.
            boolean ok = bitmap.compress(name.toLowerCase().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
            // The scan broadcast is sent even when compress returned false.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
