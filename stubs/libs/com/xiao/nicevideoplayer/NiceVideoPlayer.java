package com.xiao.nicevideoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

/**
 * Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer), which no registry serves: a frame
 * holding Android's own VideoView (which hands the playing on to the platform media player) with
 * its controller laid over it. setUp keeps the source; start() plays it.
 */
public class NiceVideoPlayer extends FrameLayout {

    private final VideoView videoView;
    private NiceVideoPlayerController controller;
    private String url;
    private Map<String, String> headers;
    private boolean prepared;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnCompletionListener(mp -> {
            if (controller != null) {
                controller.onPlayingChanged(false);
            }
        });
    }

    /** Keeps the source to play; headers may be null. */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
        prepared = false;
        videoView.stopPlayback();
        if (controller != null) {
            controller.onPlayingChanged(false);
        }
    }

    public void setController(NiceVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        if (url == null) {
            return;
        }
        if (!prepared) {
            videoView.setVideoURI(Uri.parse(url), headers);
            prepared = true;
        }
        videoView.start();
        if (controller != null) {
            controller.onPlayingChanged(true);
        }
    }

    public void pause() {
        videoView.pause();
        if (controller != null) {
            controller.onPlayingChanged(false);
        }
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    protected void onDetachedFromWindow() {
        videoView.stopPlayback();
        prepared = false;
        if (controller != null) {
            controller.onPlayingChanged(false);
        }
        super.onDetachedFromWindow();
    }
}
