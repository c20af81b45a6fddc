/*
 * Shows messages with title, content and time from getMsgList.DataBean items and reports clicks as
 * positions. onCreateViewHolder makes this adapter the click listener of every new row, and
 * onBindViewHolder stores the bound position in the row's tag. onClick hands that tag to the
 * listener, so clicks are reported only after setOnItemClickListener has been called; clicks
 * before that are dropped.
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
import com.lanrilia.dandan.service.pojo.getMsgList;

import java.util.List;

/**
 * 消息列表；点击一行把该行下标交给 OnItemClickListener
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.MyViewHolder> implements View.OnClickListener {
    public Context c;
    List<getMsgList.DataBean> listData;
    /**
     * Stays null until setOnItemClickListener is called; onClick checks for null and then ignores
     * the click.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public MsgAdapter(Context c, List<getMsgList.DataBean> listData) {
        this.c = c;
        this.listData = listData;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The (int) cast unboxes the Integer tag set in onBindViewHolder.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(c).inflate(R.layout.item_msg, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.title.setText(listData.get(position).getTitle());
        holder.content.setText(listData.get(position).getContent());
        holder.time.setText(listData.get(position).getAddTime());
        // Rebinding a recycled row overwrites this tag, so onClick reports the position the row
        // shows now.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.time)
        TextView time;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
