/*
 * Shows recommended cars as item_recommend rows, one per DataBean in the list passed to the
 * constructor, which is kept by reference. onCreateViewHolder inflates a row and makes the adapter
 * its click handler. onBindViewHolder loads the image with Glide, fills the name, first pay, month
 * pay and panic discount, and sets the row tag to the position. A row tap goes through onClick to
 * whichever OnItemClickListener was set last, while the ask text opens WebDetailsActivity with a
 * fixed url and title.
 */
package com.lanrilia.dandan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.pojo.getRecommendCar;
import com.lanrilia.dandan.views.WebDetailsActivity;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.MyViewHolder> implements View.OnClickListener {
    public Context c;

    List<getRecommendCar.DataBean> recommendCarListData;

    public RecommendAdapter(Context c, List<getRecommendCar.DataBean> recommendCarListData
    ) {

        this.c = c;

        this.recommendCarListData = recommendCarListData;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Casts the row tag to int. This works because onBindViewHolder replaces the holder that
     * onCreateViewHolder stored as the tag with the position, and it does so before the row is
     * shown.
     */
    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(c).inflate(R.layout.item_recommend, parent, false);
        MyViewHolder h = new MyViewHolder(view);
        view.setOnClickListener(this);
        view.setTag(h);
        return h;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Using the application context ties the image load to the app's lifecycle instead of to
        // c's.
        Glide.with(c.getApplicationContext())
                .load(recommendCarListData.get(position).getIndexImg())
                .into(holder.img);

        holder.name.setText(recommendCarListData.get(position).getCarName());
        // Appending "" gives setText a String whatever type the getter returns; an int passed on
        // its own would be read as a resource id.
        holder.sf.setText(recommendCarListData.get(position).getFistPay() + "");
        holder.yg.setText(recommendCarListData.get(position).getMonthPay() + "");
        holder.zjj.setText(recommendCarListData.get(position).getPanicDiscount() + "");

        // A new listener replaces the one from the row's previous position on every bind; it
        // ignores position, so every row opens the same page.
        holder.ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(c, WebDetailsActivity.class);
                i.putExtra("url", "https://tb.53kf.com/code/client/YOUR_53KF_CLIENT_ID/1");
                i.putExtra("title", "在线客服");
                c.startActivity(i);
            }
        });
        /**
         * 绑定 Tag（下标）
         */
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return recommendCarListData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.sf)
        TextView sf;
        @BindView(R.id.zjj)
        TextView zjj;
        @BindView(R.id.yg)
        TextView yg;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.ask)
        TextView ask;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
