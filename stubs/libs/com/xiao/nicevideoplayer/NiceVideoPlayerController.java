package com.xiao.nicevideoplayer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for NiceVideoPlayer's controller (com.xiao.nicevideoplayer), which no registry
 * serves: the layer over the player. A tap plays or pauses; the cover image (imageView()) shows
 * while the video is not playing. Subclasses give the title and the cover view.
 */
public abstract class NiceVideoPlayerController extends FrameLayout {

    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (mNiceVideoPlayer == null) {
                return;
            }
            if (mNiceVideoPlayer.isPlaying()) {
                mNiceVideoPlayer.pause();
            } else {
                mNiceVideoPlayer.start();
            }
        });
    }

    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    public abstract void setTitle(String title);

    /** The cover image shown before playing. */
    public abstract ImageView imageView();

    /** The cover hides while playing and shows again otherwise. */
    void onPlayingChanged(boolean playing) {
        ImageView cover = imageView();
        if (cover != null) {
            cover.setVisibility(playing ? View.GONE : View.VISIBLE);
        }
    }
}
