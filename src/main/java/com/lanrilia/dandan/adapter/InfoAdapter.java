/*
 * Lists info entries in a RecyclerView, each row showing either a still picture or a playable
 * video. onBindViewHolder fills the title, content, time and read count, then branches on whether
 * the entry's image is null. With no image it hides the picture, builds a VideoPlayerController,
 * silences its share button by reflection and hands the controller and entry to the holder, which
 * sets the title, id, cover and video link on the player. Otherwise it loads the image with Glide
 * and hides the player. Taps go through the row's position tag to the registered listener.
 */
package com.lanrilia.dandan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.Round10ImageView;
import com.lanrilia.dandan.service.pojo.getList;
import com.lanrilia.dandan.utils.VideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.lang.reflect.Field;
import java.util.List;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.MyViewHolder> implements View.OnClickListener {
    private OnItemClickListener mOnItemClickListener = null;
    public Context c;
    List<getList.DataBean> listData;
    public InfoAdapter(Context c, List<getList.DataBean> listData) {
        this.c = c;
        this.listData = listData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(c).inflate(R.layout.item_info, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(inflate);
        inflate.setOnClickListener(this);
        inflate.setTag(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        holder.title.setText(listData.get(position).getTitle());
        holder.content.setText(listData.get(position).getContent());
        holder.time.setText(listData.get(position).getAddTime());
        holder.readNum.setText(listData.get(position).getSeeCount());


        // A null image selects the video layout. Both branches set the visibility of both views,
        // because a recycled holder may still show either layout from its last bind.
        if(listData.get(position).getImage()==null){
            holder.img.setVisibility(View.GONE);
            holder.niceVideoPlayer.setVisibility(View.VISIBLE);
            // A fresh controller is made on every video bind and replaces any controller the
            // recycled holder had.
            VideoPlayerController controller = new VideoPlayerController(c);
            //通过反射取得控制器的分享按钮，让它点击后不做任何事
            try {
                // Reflection reaches the controller's share field by name. If the field is missing
                // or inaccessible, the error is only printed and the share button keeps its own
                // behaviour.
                Field field = controller.getClass().getDeclaredField("mShare");
                field.setAccessible(true);
                TextView mShare = (TextView) field.get(controller);
                mShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
            holder.setController(controller);
            holder.bindData(listData.get(position), listData.get(position).getId()+"");
        }else{
            Glide.with(c.getApplicationContext()).load(listData.get(position).getImage()).into(holder.img);
            holder.img.setVisibility(View.VISIBLE);
            holder.niceVideoPlayer.setVisibility(View.GONE);
        }

        // Overwrites the holder tag from onCreateViewHolder, so onClick reads the position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nice_video_player)
        NiceVideoPlayer niceVideoPlayer;
        @BindView(R.id.img)
        Round10ImageView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.read_num)
        TextView readNum;
        /**
         * Replaced on every video bind and read by bindData, so it is null until setController
         * runs.
         */
        public VideoPlayerController mController;
        public void setController(VideoPlayerController controller) {
            mController = controller;
            niceVideoPlayer.setController(mController);
        }
        /**
         * setController must run first. The title is set empty, and the id is the entry's id as
         * text, e.g. id 42 becomes "42". The cover loads into the controller's image view, and the
         * link goes to the player with a null second argument.
         */
        public void bindData(getList.DataBean videoBean,String id) {
            mController.setTitle("");
            mController.setId(id);
            Glide.with(itemView.getContext())
                    .load(videoBean.getVideoImg())
                    .into(mController.imageView());
            Log.e("MyViewHolder",videoBean.getVideoLink());
            niceVideoPlayer.setUp(videoBean.getVideoLink(), null);
        }
        //自定义类实现自己的构造方法
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
