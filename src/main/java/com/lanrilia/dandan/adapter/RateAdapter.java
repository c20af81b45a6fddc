/*
 * Shows comments from getDetail.DataBean.CommentsBean items: Glide loads the avatar and the four
 * text views get nickname, score, time and content. The adapter only renders and sets no click
 * handling. The list is read directly at each bind, so changes to it must be followed by a notify
 * call.
 */
package com.lanrilia.dandan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.pojo.getDetail;

import java.util.List;

/**
 * 车型详情里的车主评论：头像、昵称、评分、时间和内容
 */
public class RateAdapter extends RecyclerView.Adapter<RateAdapter.MyViewHolder> {
    public Context c;

    List<getDetail.DataBean.CommentsBean> listData;

    public RateAdapter(Context c, List<getDetail.DataBean.CommentsBean> listData) {
        this.c = c;
        this.listData = listData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(c).inflate(R.layout.item_rate, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Loading through the application context keeps the request independent of the screen's
        // lifecycle; Glide cancels the earlier request on the same ImageView, so a recycled row
        // does not show the older avatar.
        Glide.with(c.getApplicationContext()).load(listData.get(position).getHeadPortrait()).into(holder.head);
        holder.name.setText(listData.get(position).getNickname());
        // The score follows a fixed prefix; a score of 5 gives "评分 5".
        holder.score.setText("评分 " + listData.get(position).getScore());
        holder.time.setText(listData.get(position).getAddTime());
        holder.content.setText(listData.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.score)
        TextView score;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
