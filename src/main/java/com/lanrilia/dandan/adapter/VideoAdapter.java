/*
 * Binds each video item to a row with a NiceVideoPlayer and a title. onCreateViewHolder inflates
 * the row that layout() names, so a subclass can swap the row design and keep the binding. On each
 * bind, setController must run before bindData, because bindData writes the title, id and cover
 * into the holder's mController.
 */
package com.lanrilia.dandan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.pojo.VideoResult;
import com.lanrilia.dandan.utils.VideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.util.List;

/**
 * Deal videos strip of the home page: a player with its controller and the video's title.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MyViewHolder> {

    public Context c;
    List<VideoResult.DataBean> listData;

    public VideoAdapter(Context context, List<VideoResult.DataBean> listData) {
        c = context;
        this.listData = listData;
    }

    /** The row layout. */
    protected int layout() {
        return R.layout.item_video;
    }

    @Override
    public VideoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the RecyclerView supply the row's layout
        // params and add the view itself.
        View view = LayoutInflater.from(c).inflate(layout(), parent, false);
        return new VideoAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A new controller per bind, so a recycled row never keeps another video's controller.
        holder.setController(new VideoPlayerController(c));
        // bindData reads mController, which is null on a fresh holder until the line above sets
        // it, so this order must hold.
        holder.bindData(listData.get(position));
        holder.title.setText(listData.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position, so it names a slot in the list, not a particular video.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nice_video_player)
        NiceVideoPlayer niceVideoPlayer;
        @BindView(R.id.title)
        TextView title;
        public VideoPlayerController mController;

        public void setController(VideoPlayerController controller) {
            mController = controller;
            niceVideoPlayer.setController(mController);
        }

        /**
         * Gives the controller the video's title, id and cover, then loads the link into the player.
         */
        public void bindData(VideoResult.DataBean videoBean) {
            mController.setTitle(videoBean.getTitle());
            // Appending "" turns the id into the String the controller takes.
            mController.setId(videoBean.getId() + "");
            Glide.with(itemView.getContext())
                    .load(videoBean.getVideoImg())
                    .into(mController.imageView());
            // The player is set up last, after the controller already carries this video's title,
            // id and cover.
            niceVideoPlayer.setUp(videoBean.getVideoLink(), null);
        }

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
