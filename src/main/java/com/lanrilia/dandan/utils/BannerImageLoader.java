/*
 * Loads banner images through Glide. Each instance chooses its scale type from the type passed to
 * the constructor.
 */
package com.lanrilia.dandan.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载（Glide）
 */
public class BannerImageLoader extends ImageLoader {

    /** 1：图片裁剪铺满；其它：完整显示 */
    private final int type;

    public BannerImageLoader(int type) {
        this.type = type;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(type == 1 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        // Uses the application context, so the request is tied to the application rather than to
        // the lifecycle of the activity that shows the banner.
        Glide.with(context.getApplicationContext()).load(path).into(imageView);
    }
}
