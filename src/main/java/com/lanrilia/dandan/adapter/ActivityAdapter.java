/*
 * Shows a list of event cars in a RecyclerView and forwards row taps to one listener.
 * onCreateViewHolder inflates item_activity and makes the adapter itself the click handler of
 * every row. onBindViewHolder fills the five views from the list entry at that position and stores
 * the position as the row's tag, which onClick unboxes and passes on. The list is kept by
 * reference, so the caller must notify the adapter after changing it.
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
import com.lanrilia.dandan.service.pojo.getActCarList;

import java.util.List;

/**
 * Cars of one event, one row each: picture, series, down payment, monthly payment and price cut.
 * A click reports the row's position.
 */
public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.MyViewHolder> implements View.OnClickListener {

    public Context c;
    /**
     * The same list object the caller passed; its size drives getItemCount.
     */
    List<getActCarList.DataBean.CarListBean> listData;
    /**
     * Null until setOnItemClickListener is called; until then taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public ActivityAdapter(Context context, List<getActCarList.DataBean.CarListBean> listData) {
        c = context;
        this.listData = listData;
    }

    //接口回调
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //点击监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is the position that onBindViewHolder stored.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public ActivityAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to parent.
        View view = LayoutInflater.from(c).inflate(R.layout.item_activity, parent, false);
        ActivityAdapter.MyViewHolder viewHolder = new ActivityAdapter.MyViewHolder(view);
        view.setOnClickListener(this); //为ItemView设置监听器
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Loads the picture with the application context, so the request is not tied to the
        // hosting page's lifecycle.
        Glide.with(c.getApplicationContext()).load(listData.get(position).getIndexImg()).into(holder.carImg);
        holder.name.setText(listData.get(position).getSeriesName());
        holder.sf.setText(listData.get(position).getFirstPay());
        holder.yg.setText(listData.get(position).getMonthPay());
        holder.zjj.setText(listData.get(position).getPanicDiscount());
        // Set on every bind because recycled rows are reused for other positions; onClick reads
        // it.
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

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_img)
        ImageView carImg;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.sf)
        TextView sf;
        @BindView(R.id.yg)
        TextView yg;
        @BindView(R.id.zjj)
        TextView zjj;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
