package com.zhihu.matisse;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Matisse (com.zhihu.matisse), which no registry serves: the settings of one pick.
 * forResult opens the system's picker (the photo picker from Android 13 on, which keeps to the
 * maximum count; else ACTION_GET_CONTENT) for the given types. The look settings (theme, grid
 * size, thumbnail scale, counting marks, orientation, engine) belong to Matisse's own gallery,
 * which the system picker replaces.
 */
public final class SelectionCreator {

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator theme(int themeId) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public void forResult(int requestCode) {
        List<String> types = new ArrayList<>();
        boolean images = false;
        boolean videos = false;
        for (MimeType type : mimeTypes) {
            types.add(type.mimeType);
            images |= type.mimeType.startsWith("image/");
            videos |= type.mimeType.startsWith("video/");
        }
        Intent intent;
        if (Build.VERSION.SDK_INT >= 33) {
            // The photo picker shows images and videos when given no type.
            intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            if (images != videos) {
                intent.setType(videos ? "video/*" : "image/*");
            }
            if (maxSelectable > 1) {
                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, Math.min(maxSelectable, MediaStore.getPickImagesMaxLimit()));
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
            if (images && videos) {
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
            } else {
                intent.setType(videos ? "video/*" : "image/*");
            }
        }
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}
