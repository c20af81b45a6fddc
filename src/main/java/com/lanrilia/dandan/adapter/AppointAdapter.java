/*
 * Read-only list of the user's appointments: each row shows the intended car, the time it was
 * added and a state description, taken straight from the list entry at that position. Rows take no
 * clicks, and the list is held by reference, so changes need a notify call from the caller.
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
import com.lanrilia.dandan.service.pojo.list2;

import java.util.List;

/**
 * 我的预约列表：意向车型、提交时间和状态
 */
public class AppointAdapter extends RecyclerView.Adapter<AppointAdapter.MyViewHolder> {
    public Context c;
    List<list2.DataBean> listData;

    public AppointAdapter(Context c, List<list2.DataBean> listData) {
        this.c = c;
        this.listData = listData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, which RecyclerView requires.
        View view = LayoutInflater.from(c).inflate(R.layout.item_appoint, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.intention.setText(listData.get(position).getIntention());
        holder.time.setText(listData.get(position).getAddTime());
        holder.state.setText(listData.get(position).getStateDesc());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.intention)
        TextView intention;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.state)
        TextView state;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the three fields here; the holder must be built from an
            // item_appoint view or binding throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
