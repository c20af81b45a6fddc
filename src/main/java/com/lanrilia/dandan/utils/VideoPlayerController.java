package com.lanrilia.dandan.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrilia.dandan.R;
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
        LayoutInflater.from(context).inflate(R.layout.custom_video_player_controller, this, true);
        mImage = (ImageView) findViewById(R.id.custom_video_image);
        mTitle = (TextView) findViewById(R.id.custom_video_title);
        mShare = (TextView) findViewById(R.id.custom_video_share);
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setId(String id) {
        this.mId = id;
    }

    @Override
    public ImageView imageView() {
        return mImage;
    }
}
