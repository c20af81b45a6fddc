package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for UMeng share (com.umeng.socialize), sharing to other apps, which can't be had: an
 * image to share, by its address.
 */
public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
