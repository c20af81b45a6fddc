/*
 * Fills the shared A-Z row layout with a car model's picture, name and price line, each taken from
 * the entity's value. A missing picture or price hides its view. The view is shown again when the
 * value is present, so recycled rows never keep another model's visibility. Clicks go through
 * AZBaseAdapter.bindClick.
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
import com.lanrilia.dandan.service.pojo.getCarList;

import java.util.List;

/**
 * A-Z 列表：车型（图片、名称、指导价）
 */
public class ItemAdapter3 extends AZBaseAdapter<getCarList.DataBean, ItemAdapter3.ItemHolder> {

    public ItemAdapter3(Context context, List<AZItemEntity<getCarList.DataBean>> dataList) {
        super(context, dataList);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.custom_az_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        getCarList.DataBean value = mDataList.get(position).getValue();
        String img = value.getIndexImg();
        if (TextUtils.isEmpty(img)) {
            holder.img.setVisibility(View.GONE);
        } else {
            holder.img.setVisibility(View.VISIBLE);
            Glide.with(mContext.getApplicationContext()).load(img).into(holder.img);
        }
        holder.name.setText(value.getCarName());
        // The label is built only for a non-empty price; for example, a price of 12.98 gives
        // 指导价：12.98. A null or empty price gives null, which hides the view on the next line.
        String info = TextUtils.isEmpty(value.getFactoryPrice()) ? null : "指导价：" + value.getFactoryPrice();
        holder.info.setVisibility(TextUtils.isEmpty(info) ? View.GONE : View.VISIBLE);
        // Setting null text on the hidden view leaves no text from an earlier row.
        holder.info.setText(info);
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
