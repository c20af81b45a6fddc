/*
 * Fills a grid of brands with a logo and brand name per entry and forwards taps to one listener.
 * onCreateViewHolder makes the adapter the click handler of each new row. onBindViewHolder loads
 * the logo, sets the name and stores the position as the row's tag, and onClick hands that
 * position to the listener if one is set.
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
import com.lanrilia.dandan.service.pojo.hop;

import java.util.List;

/**
 * Hot brands grid of the home page: logo and name. A click reports the position.
 */
public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.MyViewHolder> implements View.OnClickListener {

    public Context c;
    /**
     * Held by reference; after the caller changes it, the adapter must be notified.
     */
    List<hop.DataBean.BrandBean> listData;
    private OnItemClickListener mOnItemClickListener = null;

    public BrandAdapter(Context context, List<hop.DataBean.BrandBean> listData) {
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
    public BrandAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; RecyclerView adds the view itself.
        View view = LayoutInflater.from(c).inflate(R.layout.item_brand, parent, false);
        BrandAdapter.MyViewHolder viewHolder = new BrandAdapter.MyViewHolder(view);
        view.setOnClickListener(this); //为ItemView设置监听器
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Glide uses the application context, so the load is not stopped when the hosting page
        // goes away.
        Glide.with(c.getApplicationContext()).load(listData.get(position).getLogo()).into(holder.logo);
        holder.name.setText(listData.get(position).getBrandName());
        // Reset on each bind since a recycled row may still hold an earlier position.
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
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.name)
        TextView name;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
