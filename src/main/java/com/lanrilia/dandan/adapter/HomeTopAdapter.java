/*
 * Feeds a ranked top list into a RecyclerView, one row per entry, and forwards row taps as
 * positions. onCreateViewHolder inflates each row, binds it through ButterKnife and makes the
 * adapter its click handler. onBindViewHolder loads the rank badge for the first four positions,
 * the picture through Glide, the name and the monthly sales. It then tags the row with its
 * position, which onClick hands to the listener.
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
import com.lanrilia.dandan.service.pojo.getTopList;

import java.util.ArrayList;
import java.util.List;

public class HomeTopAdapter extends RecyclerView.Adapter<HomeTopAdapter.MyViewHolder> implements View.OnClickListener {
    private OnItemClickListener mOnItemClickListener = null;
    public Context c;
    /**
     * The constructor overwrites this empty list with the caller's list itself.
     */
    List<getTopList.DataBean> topListData=new ArrayList<>();
    public HomeTopAdapter(Context c, List<getTopList.DataBean> topListData) {
        this.c = c;
        this.topListData = topListData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Does nothing without a listener; otherwise it passes on the position tag set during
            // binding.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
    /**
     * Same as setOnItemClickListener; both replace the one stored listener.
     */
    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(c).inflate(R.layout.item_top_home, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(inflate);
        inflate.setOnClickListener(this);
        inflate.setTag(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Only positions 0 to 3 load a rank drawable. Later positions clear lv, which a recycled
        // holder may have filled at an earlier bind.
        switch (position){
            case 0:
                Glide.with(c.getApplicationContext()).load(R.drawable.v1).into(holder.lv);
                break;
            case 1:
                Glide.with(c.getApplicationContext()).load(R.drawable.v2).into(holder.lv);
                break;
            case 2:
                Glide.with(c.getApplicationContext()).load(R.drawable.v3).into(holder.lv);
                break;
            case 3:
                Glide.with(c.getApplicationContext()).load(R.drawable.v4).into(holder.lv);
                break;
            default:
                Glide.with(c.getApplicationContext()).clear(holder.lv);
                break;
        }
        Glide.with(c.getApplicationContext()).load(topListData.get(position).getSeries_view()).into(holder.img);
        // The brand goes in full-width parentheses before the series name, e.g. brand A and series
        // B show as （A）B.
        holder.name.setText("（"+topListData.get(position).getBrand_name()+"）"+topListData.get(position).getSeries_name());
        // Monthly sales get a fixed label, e.g. 300 shows as 月销量：300.
        holder.yxl.setText("月销量："+topListData.get(position).getMonth_sal());

        // Replaces the holder tag set in onCreateViewHolder, so the value onClick casts to int is
        // the position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return topListData.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id; it is only read when stable ids are enabled.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lv)
        ImageView lv;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.yxl)
        TextView yxl;

        //自定义类实现自己的构造方法
        public MyViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
