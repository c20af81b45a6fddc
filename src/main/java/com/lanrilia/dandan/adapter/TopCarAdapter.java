/*
 * Shows recommended cars from getRecommendCar.DataBean items, each with a Glide-loaded image, the
 * car name and a 首付 text. Every row created in onCreateViewHolder gets this adapter as its click
 * listener. onBindViewHolder stores the row's position as its tag, and onClick passes that
 * position to the listener registered through setOnItemClickListener, or drops the click if none
 * is set.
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
import com.lanrilia.dandan.service.pojo.getRecommendCar;

import java.util.List;

/**
 * 车型页顶部的热门车型，点击行交给 OnItemClickListener
 */
public class TopCarAdapter extends RecyclerView.Adapter<TopCarAdapter.MyViewHolder> implements View.OnClickListener {
    public Context c;

    List<getRecommendCar.DataBean> listData;

    public TopCarAdapter(Context c, List<getRecommendCar.DataBean> listData) {
        this.c = c;
        this.listData = listData;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The (int) cast unboxes the Integer tag set during binding.
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(c).inflate(R.layout.item_top_car, parent, false);
        MyViewHolder h = new MyViewHolder(view);
        view.setOnClickListener(this);
        return h;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Using the application context keeps the load off the hosting screen's lifecycle.
        Glide.with(c.getApplicationContext()).load(listData.get(position).getIndexImg()).into(holder.img);
        holder.name.setText(listData.get(position).getCarName());
        // getFistPay is placed between 首付 and 万; a value of 3 makes the row read "首付3万".
        holder.sf.setText("首付" + listData.get(position).getFistPay() + "万");
        //绑定 Tag（下标）
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, which matters only when stable ids are enabled.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.sf)
        TextView sf;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
