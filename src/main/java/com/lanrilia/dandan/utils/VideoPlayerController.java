/*
 * Supplies the overlay for a NiceVideoPlayer. It inflates a custom layout, keeps its cover image,
 * title and share views, and opens a Umeng share panel for WeChat targets when share is tapped.
 * The share link is built from the server root and the id given to setId, and its title is read
 * from the title view at tap time. setId and setTitle therefore need to run before the user taps
 * share.
 */
package com.lanrilia.dandan.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;

/**
 * 视频播放器的控制层：封面、标题和分享按钮，点击播放 / 暂停
 */
public class VideoPlayerController extends NiceVideoPlayerController {

    private ImageView mImage;
    private TextView mTitle;
    private TextView mShare;
    /** 当前视频的 id */
    private String mId;

    public VideoPlayerController(Context context) {
        super(context);
        // attachToRoot is true, so the inflated views become children of this controller and
        // findViewById on it finds them.
        LayoutInflater.from(context).inflate(R.layout.custom_video_player_controller, this, true);
        mImage = (ImageView) findViewById(R.id.custom_video_image);
        mTitle = (TextView) findViewById(R.id.custom_video_title);
        mShare = (TextView) findViewById(R.id.custom_video_share);
        mShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 分享视频的页面
                UMWeb web = new UMWeb(HttpServiceClientJava.URLRoot + "dddc_manage/video/" + mId + ".html");
                // The title is read from the view at tap time, so it reflects the latest setTitle.
                web.setTitle(mTitle.getText().toString());
                // The cast requires the controller's context to be an Activity. A controller built
                // with any other context throws ClassCastException on tap.
                new ShareAction((Activity) getContext()).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                        .setCallback(shareListener)
                        .open();
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so shareListener is already set when the
     * click listener uses it. Every callback is empty, so success, error and cancel produce no
     * feedback here.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Until this runs, mId is null, and string concatenation puts "null" into the share link in
     * place of the id.
     */
    public void setId(String id) {
        this.mId = id;
    }

    @Override
    public ImageView imageView() {
        // Answers the base class's imageView() hook with the cover view from the inflated layout.
        return mImage;
    }
}
