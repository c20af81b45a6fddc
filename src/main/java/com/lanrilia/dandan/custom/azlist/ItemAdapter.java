/*
 * Fills the shared A-Z row layout with a brand's logo and name from AZItemEntity values, and hides
 * the info line that the layout also holds. Views are found by id once per holder, and clicks go
 * through AZBaseAdapter.bindClick.
 */
package com.lanrilia.dandan.custom.azlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.pojo.getBrands;

import java.util.List;

/**
 * A-Z 列表：品牌（标志 + 名称）
 */
public class ItemAdapter extends AZBaseAdapter<getBrands.DataBean, ItemAdapter.ItemHolder> {

    public ItemAdapter(Context context, List<AZItemEntity<getBrands.DataBean>> dataList) {
        super(context, dataList);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.custom_az_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        getBrands.DataBean value = mDataList.get(position).getValue();
        String img = value.getLogo();
        // An empty or null logo hides the image. Otherwise the image is made visible again, since
        // a recycled row may have hidden it, and Glide loads the URL with the application context.
        if (TextUtils.isEmpty(img)) {
            holder.img.setVisibility(View.GONE);
        } else {
            holder.img.setVisibility(View.VISIBLE);
            Glide.with(mContext.getApplicationContext()).load(img).into(holder.img);
        }
        holder.name.setText(value.getName());
        holder.info.setVisibility(View.GONE);
        // Setting the click listener on every bind replaces the earlier one on a reused row view,
        // so each row keeps a single listener.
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
