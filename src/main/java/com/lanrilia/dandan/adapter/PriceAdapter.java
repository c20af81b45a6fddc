/*
 * Each string in listData becomes the text of one row. onCreateViewHolder registers this adapter
 * as the click listener of every new item view, onBindViewHolder writes the bound position into
 * that view's tag, and onClick turns the tag back into an int for the listener set with
 * setOnItemClickListener. Without a listener, clicks do nothing.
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

import com.lanrilia.dandan.R;

import java.util.List;

/**
 * Price ranges grid of the home page. A click reports the position.
 */
public class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.MyViewHolder> implements View.OnClickListener {

    public Context c;
    List<String> listData;
    /**
     * Stays null until setOnItemClickListener is called; setting null again turns click reporting
     * off.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public PriceAdapter(Context context, List<String> listData) {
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
    public PriceAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(c).inflate(R.layout.item_price, parent, false);
        PriceAdapter.MyViewHolder viewHolder = new PriceAdapter.MyViewHolder(view);
        view.setOnClickListener(this); //为ItemView设置监听器
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.name.setText(listData.get(position));
        // The tag must be an Integer, because onClick unboxes it with an (int) cast.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not tied to the strings; they only take effect if
        // stable ids are enabled on this adapter.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
