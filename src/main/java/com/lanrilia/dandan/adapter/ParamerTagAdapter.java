/*
 * Shows group names as tabs, drawing the one at pos in the selected colour and the rest in the
 * plain colour. Rows created in onCreateViewHolder use this adapter as their click listener, and
 * onClick reports the position stored in each row's tag during binding. The selection starts at
 * the first item and moves only when setPos is called, which rebinds every row.
 */
package com.lanrilia.dandan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrilia.dandan.R;

import java.util.List;

/**
 * 参数配置顶部的分组名，选中的一项高亮
 */
public class ParamerTagAdapter extends RecyclerView.Adapter<ParamerTagAdapter.MyViewHolder> implements View.OnClickListener {
    public Context c;

    List<String> listData;
    /**
     * 选中项的下标
     */
    int pos = 0;

    public ParamerTagAdapter(Context c, List<String> listData) {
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

    public void setPos(int pos) {
        this.pos = pos;
        // A full refresh is used because both the old and the new selected rows need new text
        // colours.
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The reported position is the one from the last bind of this row.
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(c).inflate(R.layout.item_paramer_tag, parent, false);
        MyViewHolder h = new MyViewHolder(view);
        view.setOnClickListener(this);
        return h;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.name.setText(listData.get(position));
        if (pos == position) {
            holder.name.setTextColor(Color.parseColor("#FF9900"));
        } else {
            holder.name.setTextColor(Color.parseColor("#666666"));
        }
        //绑定 Tag（下标）
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions; they only take effect if stable ids are switched on, and then they
        // would follow positions, not items.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
