/*
 * Lists parameter groups from getCarParam.DataBean items: each row shows the group name and,
 * inside its params container, one inflated child row per parameter. Because the child rows are
 * built in onBindViewHolder, the work per bind grows with the number of parameters in the group.
 */
package com.lanrilia.dandan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.pojo.getCarParam;

import java.util.List;

/**
 * 参数配置：每行一个分组，分组名下逐条列出 参数名 / 参数值
 */
public class ParamerAdapter extends RecyclerView.Adapter<ParamerAdapter.MyViewHolder> {
    public Context c;

    List<getCarParam.DataBean> listData;

    public ParamerAdapter(Context c, List<getCarParam.DataBean> listData) {
        this.c = c;
        this.listData = listData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(c).inflate(R.layout.item_paramer, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.name.setText(listData.get(position).getName());
        // 复用的行先清空再按本组参数重建
        holder.params.removeAllViews();
        // getParams is iterated directly, so a group with a null parameter list throws here; an
        // empty list leaves the container empty.
        for (getCarParam.DataBean.ParamsBean param : listData.get(position).getParams()) {
            // Passing holder.params as parent with attachToRoot false lets the child take its
            // layout params from the container without attaching it; addView attaches it
            // afterwards.
            View row = LayoutInflater.from(c).inflate(R.layout.item_paramer_child, holder.params, false);
            ((TextView) row.findViewById(R.id.key)).setText(param.getName());
            ((TextView) row.findViewById(R.id.value)).setText(param.getValue());
            holder.params.addView(row);
        }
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
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.params)
        LinearLayout params;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
