package com.zhihu.matisse.engine.impl;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * Stand-in for Matisse's PicassoEngine (com.zhihu.matisse), which no registry serves: hands the
 * drawing on to Picasso.
 */
public class PicassoEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Picasso.with(context).load(uri).resize(resizeX, resizeY).centerInside().into(imageView);
    }
}
