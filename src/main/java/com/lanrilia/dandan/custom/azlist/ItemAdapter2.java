/*
 * Fills the shared A-Z row layout with only a car series name. The image and info views are hidden
 * on every bind, because this list supplies nothing for them. Clicks go through
 * AZBaseAdapter.bindClick, which reads the row's adapter position when the row is tapped.
 */
package com.lanrilia.dandan.custom.azlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.pojo.getCarSeries;

import java.util.List;

/**
 * A-Z 列表：车系（名称）
 */
public class ItemAdapter2 extends AZBaseAdapter<getCarSeries.DataBean.CarSeriesListBean, ItemAdapter2.ItemHolder> {

    public ItemAdapter2(Context context, List<AZItemEntity<getCarSeries.DataBean.CarSeriesListBean>> dataList) {
        super(context, dataList);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.custom_az_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // The row's data comes from the AZItemEntity value; the entity's sort letters are used
        // only by the base class and the title decoration.
        getCarSeries.DataBean.CarSeriesListBean value = mDataList.get(position).getValue();
        holder.img.setVisibility(View.GONE);
        holder.name.setText(value.getName());
        holder.info.setVisibility(View.GONE);
        bindClick(holder);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView info;

        ItemHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.custom_az_img);
            name = (TextView) itemView.findViewById(R.id.custom_az_name);
            info = (TextView) itemView.findViewById(R.id.custom_az_info);
        }
    }
}
