/*
 * Lists orders as rows with a car image, car name, order number and state text, read from
 * other.DataBean items. Each bind loads the image with Glide, fills the texts and installs a click
 * listener that opens InsureActivity with the item's id under the extra key "id". The list is held
 * by reference, so the caller must notify the adapter after changing it.
 */
package com.lanrilia.dandan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.custom.SquareImageView;
import com.lanrilia.dandan.service.pojo.other;
import com.lanrilia.dandan.views.mine.InsureActivity;

import java.util.List;

/**
 * 待补充列表；点击一行打开该订单的保险支付页（extra "id"）
 */
public class MakeUpAdapter extends RecyclerView.Adapter<MakeUpAdapter.MyViewHolder> {
    public Context c;
    List<other.DataBean> listData;

    public MakeUpAdapter(Context c, List<other.DataBean> listData) {
        this.c = c;
        this.listData = listData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(c).inflate(R.layout.item_make_up, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Glide is given the application context rather than c, so the request is not tied to the
        // lifecycle of the screen that c may be.
        Glide.with(c.getApplicationContext()).load(listData.get(position).getIndexImg()).into(holder.img);
        holder.name.setText(listData.get(position).getCarName());
        holder.orderNum.setText("订单号：" + listData.get(position).getOrderNum());
        holder.state.setText(listData.get(position).getStateDesc());
        // A new listener replaces the old one on each bind, so a recycled row opens the order it
        // now shows; the lambda reads listData at click time with the position captured here.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(c, InsureActivity.class);
            intent.putExtra("id", listData.get(position).getId());
            c.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        SquareImageView img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.order_num)
        TextView orderNum;
        @BindView(R.id.state)
        TextView state;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
