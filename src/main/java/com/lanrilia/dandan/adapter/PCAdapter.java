/*
 * Shows option strings where only the item at pos is drawn in the highlight colours. setPos stores
 * the new selection and asks for all rows to be rebound, and onBindViewHolder picks the highlight
 * or plain colours by comparing each position with pos. Clicks only report a position to the
 * listener; the selection changes only when setPos is called.
 */
package com.lanrilia.dandan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrilia.dandan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选面板中一组的选项（三列网格），选中的一项高亮
 */
public class PCAdapter extends RecyclerView.Adapter<PCAdapter.MyViewHolder> {
    Context c;
    /**
     * The initial empty list is replaced by the constructor argument, which may be null;
     * getItemCount treats null as zero rows.
     */
    List<String> listData = new ArrayList<>();
    /** 选中的位置，-1 表示未选 */
    int pos = -1;

    public PCAdapter(Context c, List<String> listData) {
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

    /**
     * 选中第 pos 项并刷新
     */
    public void setPos(int pos) {
        this.pos = pos;
        // Rebinding every row is how the old selection loses its highlight; setPos(-1) clears it.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(c).inflate(R.layout.item_pc, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.name.setText(listData.get(position));
        if (position == pos) {
            holder.name.setBackgroundColor(Color.parseColor("#ffc23f"));
            holder.name.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.name.setBackgroundColor(Color.parseColor("#f5f5f5"));
            holder.name.setTextColor(Color.parseColor("#333333"));
        }
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // getAdapterPosition is read at click time, so the reported position follows moves
                // since the bind; during a pending layout it can be RecyclerView.NO_POSITION (-1).
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
