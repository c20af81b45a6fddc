package com.lanrilia.dandan.adapter;

import android.content.Context;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.pojo.VideoResult;

import java.util.List;

/**
 * Deal videos list (VideoListActivity): the rows of the home strip, full width.
 */
public class VideoListAdapter extends VideoAdapter {

    public VideoListAdapter(Context context, List<VideoResult.DataBean> listData) {
        super(context, listData);
    }

    @Override
    protected int layout() {
        return R.layout.item_video_list;
    }
}
