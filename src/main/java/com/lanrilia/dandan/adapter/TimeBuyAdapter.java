/*
 * Fills a RecyclerView with one item_time_buy row per car offer, showing its image, reservation
 * count, name, price and quantity. The adapter itself is the click listener for rows: binding
 * stores each row's position in its tag, and onClick forwards that position to the single
 * registered OnItemClickListener.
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
import com.lanrilia.dandan.service.pojo.buycar;

import java.util.ArrayList;
import java.util.List;

public class TimeBuyAdapter extends RecyclerView.Adapter<TimeBuyAdapter.MyViewHolder> implements View.OnClickListener {
    /**
     * The context given to the constructor; each TimeBuyAdapter keeps its own.
     */
    public Context c;
    /**
     * The constructor replaces this empty list with its argument, and from then on the caller's
     * list is read directly, so changes to it show only after a notify call.
     */
    List<buycar.DataBean.ListBean> timeCarListData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;


    public TimeBuyAdapter(Context c, List<buycar.DataBean.ListBean> timeCarListData) {
        this.c = c;
        this.timeCarListData = timeCarListData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Reads the Integer position set in onBindViewHolder, which replaces the holder tag set in
     * onCreateViewHolder.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Works the same as setOnItemClickListener; the latest call of either one wins.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public TimeBuyAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        //用来创建视图，返回一个自定义的ViewHolder
        View view = LayoutInflater.from(c).inflate(R.layout.item_time_buy, parent, false);
        TimeBuyAdapter.MyViewHolder holder = new TimeBuyAdapter.MyViewHolder(view);
        view.setOnClickListener(this);
        view.setTag(holder);
        return holder;
    }

    /**
     * Every view is set on each bind, so a recycled row keeps nothing from the offer it showed
     * before. The reservation count and the quantity are joined with fixed text labels, and the
     * price gets a trailing space.
     */
    @Override
    public void onBindViewHolder(final TimeBuyAdapter.MyViewHolder holder, final int position) {
        //对RecyclerView子项的数据进行赋值，会在每个子项滚动到屏幕内的时候执行，这里绑定数据
        Glide.with(c.getApplicationContext()).load(timeCarListData.get(position).getIndexImg()).into(holder.img);
        holder.how.setText(timeCarListData.get(position).getReservationCount() + "人已预约");
        holder.name.setText(timeCarListData.get(position).getCarName());
        holder.price.setText(timeCarListData.get(position).getPriceCut()+" ");
        holder.howCar.setText("限量" + timeCarListData.get(position).getQuantity() + "台");
        holder.itemView.setTag(position);
    }

    //显示数据的数目
    @Override
    public int getItemCount() {
        return timeCarListData.size();
    }

    /**
     * The id is just the position, so it does not follow an entry that moves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.how)
        TextView how;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.how_car)
        TextView howCar;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
