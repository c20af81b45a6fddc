package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for UMeng share (com.umeng.socialize), sharing to other apps, which can't be had.
 * open() shows a board of the display list to pick a platform from, naming the shared web page by
 * its title and link; share() sends to the chosen platform. It answers as a phone without the target
 * app: the callback hears onStart, then onError saying the app is not installed.
 */
public class ShareAction {

    private final Activity activity;
    private Object media;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** Shows the share board, naming the web page shared; picking a platform shares to it. */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = displayList[i].getShowWord();
        }
        new AlertDialog.Builder(activity)
                .setTitle(media instanceof UMWeb ? "分享到\n" + ((UMWeb) media).getTitle() + "\n" + ((UMWeb) media).toUrl() : "分享到")
                .setItems(names, (dialog, which) -> {
                    platform = displayList[which];
                    share();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public void share() {
        if (callback == null || platform == null) {
            return;
        }
        final SHARE_MEDIA target = platform;
        final UMShareListener listener = callback;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            listener.onStart(target);
            listener.onError(target, new Throwable("没有安装" + appName(target) + "客户端"));
        });
    }

    private static String appName(SHARE_MEDIA target) {
        switch (target) {
            case QQ:
            case QZONE:
                return "QQ";
            case SINA:
                return "微博";
            default:
                return "微信";
        }
    }
}
