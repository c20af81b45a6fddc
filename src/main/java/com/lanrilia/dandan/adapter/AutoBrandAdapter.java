package com.lanrilia.dandan.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.lanrilia.dandan.service.pojo.getBrands;

import java.util.List;

/**
 * Brand column of the auto-select popup: logo and name, the picked brand highlighted.
 */
public class AutoBrandAdapter extends RecyclerView.Adapter<AutoBrandAdapter.MyViewHolder> implements View.OnClickListener {

    public Context c;
    List<getBrands.DataBean> listData;
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Index of the picked row; -1 until setPos is called, so no row shows as picked.
     */
    int pos = -1;

    public void setPos(int pos) {
        this.pos = pos;
        // Both the old and the new picked row must redraw.
        notifyDataSetChanged();
    }

    public AutoBrandAdapter(Context context, List<getBrands.DataBean> listData) {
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
    public AutoBrandAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(c).inflate(R.layout.item_auto_brand, parent, false);
        AutoBrandAdapter.MyViewHolder viewHolder = new AutoBrandAdapter.MyViewHolder(view);
        view.setOnClickListener(this); //为ItemView设置监听器
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Glide.with(c.getApplicationContext()).load(listData.get(position).getLogo()).into(holder.logo);
        holder.name.setText(listData.get(position).getName());
        // Both branches set the colours because a recycled row may carry the other state.
        if (position == pos) {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.name.setTextColor(Color.parseColor("#ff8124"));
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#f6f6f6"));
            holder.name.setTextColor(Color.parseColor("#333333"));
        }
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
