/*
 * Lists cars with picture, name, factory guide price and a down-payment and monthly-payment line,
 * and forwards row taps to one listener. Each new row gets this adapter as its click handler.
 * Binding writes the texts and tags the row with its position, which onClick unboxes for the
 * listener. Images load through Glide bound to the given Activity.
 */
package com.lanrilia.dandan.adapter;

import android.app.Activity;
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
import com.lanrilia.dandan.service.pojo.getCarList;

import java.util.List;

/**
 * 车型列表：车图、车名、指导价、首付月供，点击行交给 OnItemClickListener
 */
public class CarAdapter extends RecyclerView.Adapter<CarAdapter.MyViewHolder> implements View.OnClickListener {
    public Context c;

    List<getCarList.DataBean> listData;
    /**
     * 所在页面，图片跟随它的生命周期加载
     */
    Activity activity;

    /**
     * c inflates the rows and activity scopes the Glide loads; they can be the same object.
     */
    public CarAdapter(Context c, List<getCarList.DataBean> listData, Activity activity) {
        this.c = c;
        this.listData = listData;
        this.activity = activity;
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
            // Unboxes the Integer position stored by onBindViewHolder.
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(c).inflate(R.layout.item_car, parent, false);
        MyViewHolder h = new MyViewHolder(view);
        view.setOnClickListener(this);
        return h;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Glide.with(activity).load(listData.get(position).getIndexImg()).into(holder.img);
        holder.name.setText(listData.get(position).getCarName());
        // Prefix and value are joined as they are; a null value would show as the text null.
        holder.zdj.setText("厂商指导价" + listData.get(position).getFactoryPrice());
        // For example, firstPay 3.5 and monthPay 2000 give 首付3.5万  月供2000元. The units are fixed in
        // the string, so the values must already be in ten-thousands and in yuan.
        holder.sfYg.setText("首付" + listData.get(position).getFirstPay() + "万  月供" + listData.get(position).getMonthPay() + "元");
        //绑定 Tag（下标）
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows nothing.
        return listData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.name)
        TextView name;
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
