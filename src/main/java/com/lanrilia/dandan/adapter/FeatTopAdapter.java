/*
 * Lists car entries in a RecyclerView with item_feat_top rows showing icon, main image, name,
 * guide price, first pay and month pay. A type string fixed at construction picks one of five
 * button looks, applied to every row. Unlike FeatAdapter, there is no tag label: a style sets only
 * the ask and buy backgrounds and the ask text color. Row taps go to an optional
 * OnItemClickListener by the position tag, and ask opens WebDetailsActivity.
 */
package com.lanrilia.dandan.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.lanrilia.dandan.service.pojo.carlist;
import com.lanrilia.dandan.views.WebDetailsActivity;

import java.util.List;

public class FeatTopAdapter extends RecyclerView.Adapter<FeatTopAdapter.MyViewHolder> implements View.OnClickListener {


    public Context c;
    List<carlist.DataBean.ListBean> listData;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Set only by the constructor. "0" to "4" select a style, any other value leaves the layout's
     * look, and null makes the string switch throw NullPointerException.
     */
    String state="0";

    public FeatTopAdapter(Context c, List<carlist.DataBean.ListBean> data, String type) {
        this.c = c;
        this.state=type;
        listData=data;
    }
    //define interface
    public  interface OnItemClickListener {
        void onItemClick(View view , int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if(mOnItemClickListener!=null){
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }
    public void setOnClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(c).inflate(R.layout.item_feat_top,parent,false);
        FeatTopAdapter.MyViewHolder holder=new FeatTopAdapter.MyViewHolder(view);
        view.setOnClickListener(this);

        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        //筛选状态
        int index = -1;
        // Turns the state string into an index; e.g. "3" gives 3, while an unknown string keeps
        // -1, matching no case below.
        switch (state) {
            case "0":
                index = 0;
                break;
            case "1":
                index = 1;
                break;
            case "2":
                index = 2;
                break;
            case "3":
                index = 3;
                break;
            case "4":
                index = 4;
                break;
        }
        // Each case gives ask and buy their own drawable pair and ask its own text color.
        switch (index) {
            case 0:
                setStyle(holder, R.drawable.xnyleft, R.drawable.xnyr);
                holder.ask.setTextColor(Color.parseColor("#76D648"));
                break;
            case 1:
                setStyle(holder, R.drawable.bml, R.drawable.bmr);
                holder.ask.setTextColor(Color.parseColor("#A576FF"));
                break;
            case 2:
                setStyle(holder, R.drawable.pxl, R.drawable.pxr);
                holder.ask.setTextColor(Color.parseColor("#49BAFE"));

                break;
            case 3:
                setStyle(holder, R.drawable.ddl, R.drawable.ddr);
                holder.ask.setTextColor(Color.parseColor("#FCA712"));

                break;
            case 4:
                setStyle(holder, R.drawable.zl, R.drawable.zr);
                holder.ask.setTextColor(Color.parseColor("#FF8124"));

                break;
        }

        // Both images load through the application context, so the loads follow the application's
        // lifecycle, not the hosting screen's.
        Glide.with(c.getApplicationContext()).load(listData.get(position).getIcon()).into(holder.icon);
        Glide.with(c.getApplicationContext()).load(listData.get(position).getIndexImg()).into(holder.img);
        holder.name.setText(listData.get(position).getCheXingName());
        // Only zdj is prefixed with a label; sf and yg show the raw returned values.
        holder.zdj.setText("指导价："+listData.get(position).getFactoryPrice());
        holder.sf.setText(listData.get(position).getFirstPay());
        holder.yg.setText(listData.get(position).getMonthPay());
        // Replaces the listener from the row's previous binding; a tap on ask goes here and not to
        // the row's onClick.
        holder.ask.setOnClickListener(v -> {
            Intent intent = new Intent(c, WebDetailsActivity.class);
            intent.putExtra("title", "客服");
            intent.putExtra("url", "https://tb.53kf.com/code/client/YOUR_53KF_CLIENT_ID/1");
            c.startActivity(intent);
        });
        // Overwrites the holder tag from onCreateViewHolder; onClick reads it as the Integer
        // position.
        holder.itemView.setTag(position);

    }

    /**
     * Puts left on ask and right on buy.
     */
    private void setStyle(MyViewHolder holder, int left, int right) {
        holder.ask.setBackgroundResource(left);
        holder.buy.setBackgroundResource(right);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * The id is the position, so it changes when items move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.zdj)
        TextView zdj;
        @BindView(R.id.sf)
        TextView sf;
        @BindView(R.id.yg)
        TextView yg;
        @BindView(R.id.ask)
        TextView ask;
        @BindView(R.id.buy)
        TextView buy;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
