/*
 * Shows a list of collected shops in a RecyclerView and reports row taps by position.
 * onCreateViewHolder inflates a row, binds its views through ButterKnife and makes the adapter the
 * row's click handler. onBindViewHolder fills the row from the list item and stores the position
 * as the row's tag, which onClick reads back and passes to the registered OnItemClickListener. The
 * constructor keeps the caller's list itself, so later changes to it show after the adapter is
 * notified.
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
import com.lanrilia.dandan.custom.SquareImageView;
import com.lanrilia.dandan.service.pojo.collectList;

import java.util.List;

public class FollowShopAdapter extends RecyclerView.Adapter<FollowShopAdapter.MyViewHolder> implements View.OnClickListener {
    private OnItemClickListener mOnItemClickListener = null;
    public Context c;
    List<collectList.DataBean> listData;
    public FollowShopAdapter(Context c, List<collectList.DataBean> listData) {
        this.c = c;
        this.listData = listData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when no listener is set. The int cast relies on the position tag that
        // onBindViewHolder stores.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
    /**
     * Has the same effect as setOnItemClickListener; either method replaces the single stored
     * listener.
     */
    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public FollowShopAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(c).inflate(R.layout.item_follow_shop, parent, false);
        FollowShopAdapter.MyViewHolder viewHolder = new FollowShopAdapter.MyViewHolder(inflate);
        inflate.setOnClickListener(this);
        // Once the row is bound, this holder tag is replaced by the row's position.
        inflate.setTag(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(FollowShopAdapter.MyViewHolder holder, int position) {
        Glide.with(c.getApplicationContext()).load(listData.get(position).getImg()).into(holder.img);
        holder.name.setText(listData.get(position).getShopName());
        // Each label is put before its value, e.g. an address X displays as 地址：X, and a collect
        // count of 12 shows as 12人收藏.
        holder.address.setText("地址："+listData.get(position).getAddress());
        holder.phone.setText("电话："+listData.get(position).getContactNum());
        holder.howFollow.setText(listData.get(position).getCollectCount()+"人收藏");

        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, which matters only if stable ids are turned on.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        SquareImageView img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.how_follow)
        TextView howFollow;
        //自定义类实现自己的构造方法
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
