/*
 * Lists getMyAttentionCars.DataBean entries in a RecyclerView with item_follow_car rows. Each
 * entry's fields are combined into display strings: brand with series, car name, guide price,
 * first and month pay, and collect count. Row taps are passed to an optional OnItemClickListener
 * with the position kept in the row's tag.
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
import com.lanrilia.dandan.service.pojo.getMyAttentionCars;

import java.util.List;

public class FollowCarAdapter extends RecyclerView.Adapter<FollowCarAdapter.MyViewHolder> implements View.OnClickListener {


    public Context c;
    List<getMyAttentionCars.DataBean> listData;
    private OnItemClickListener mOnItemClickListener = null;

    public FollowCarAdapter(Context c, List<getMyAttentionCars.DataBean> data) {
        this.c = c;
        listData=data;
    }
    //define interface
    public  interface OnItemClickListener {
        void onItemClick(View view , int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if(mOnItemClickListener!=null){
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }
    /**
     * Writes the same field as setOnItemClickListener; the last call wins.
     */
    public void setOnClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(c).inflate(R.layout.item_follow_car,parent,false);
        FollowCarAdapter.MyViewHolder holder=new FollowCarAdapter.MyViewHolder(view);
        view.setOnClickListener(this);

        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Glide.with(c.getApplicationContext()).load(listData.get(position).getIndexImg()).into(holder.img);
        // Brand and series are joined by one space; a null part prints as "null" through string
        // concatenation.
        holder.name1.setText(listData.get(position).getBrand()+" "+listData.get(position).getSeries());
        holder.name2.setText(listData.get(position).getCarName());
        holder.zdj.setText("厂商指导价"+listData.get(position).getFactoryPrice());
        // Builds one line from two values; e.g. first pay 3 and month pay 2000 give "首付3万
        // 月供2000元". The units are fixed in the text.
        holder.sfYg.setText("首付"+listData.get(position).getFirstPay()+"万  月供"+listData.get(position).getMonthPay()+"元");

        // The count is followed by a fixed suffix; e.g. 12 gives "12人收藏".
        holder.howFollow.setText(listData.get(position).getCollectCount()+"人收藏");
        // Replaces the holder tag set in onCreateViewHolder; onClick casts it to Integer as the
        // position.
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * The id equals the position, so it shifts when items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        SquareImageView img;
        @BindView(R.id.how_follow)
        TextView howFollow;
        @BindView(R.id.name1)
        TextView name1;
        @BindView(R.id.name2)
        TextView name2;
        @BindView(R.id.zdj)
        TextView zdj;
        @BindView(R.id.sf_yg)
        TextView sfYg;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
