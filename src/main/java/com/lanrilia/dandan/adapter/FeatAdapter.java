/*
 * Lists car entries in a RecyclerView with item_feat rows showing image, name, guide price, first
 * pay and month pay. A type string fixed at construction picks one of five looks, which is applied
 * to every row: tag label, tag and button backgrounds, and ask text color. Row taps reach an
 * optional OnItemClickListener through the row's position tag. The ask button opens
 * WebDetailsActivity with title and url extras.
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

public class FeatAdapter extends RecyclerView.Adapter<FeatAdapter.MyViewHolder> implements View.OnClickListener {


    public Context c;
    List<carlist.DataBean.ListBean> listData;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Set only by the constructor. Values "0" to "4" choose a style, any other value leaves rows
     * unstyled, and null makes the string switch throw NullPointerException.
     */
    String state="0";

    public FeatAdapter(Context c, List<carlist.DataBean.ListBean> data,String type) {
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
        View view= LayoutInflater.from(c).inflate(R.layout.item_feat,parent,false);
        FeatAdapter.MyViewHolder holder=new FeatAdapter.MyViewHolder(view);
        view.setOnClickListener(this);

        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //筛选状态
        int index = -1;
        // Maps the state string to an index for the second switch; e.g. "2" gives 2, while "5"
        // keeps -1 and matches no case, so the layout's own look stays.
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
        // Each case sets the tag label and the ask text color, and passes three backgrounds to
        // setStyle. Cases 0 and 3 use the same drawables and color and differ only in the label.
        switch (index) {
            case 0:
                holder.tag.setText("· 省油");
                holder.ask.setTextColor(Color.parseColor("#FF3D2E"));
                setStyle(holder, R.drawable.sytagbg, R.drawable.syleft, R.drawable.syright);
                break;
            case 1:
                holder.tag.setText("· 商务车");
                holder.ask.setTextColor(Color.parseColor("#1E5D86"));
                setStyle(holder, R.drawable.swtagbg, R.drawable.swleft, R.drawable.swright);

                break;
            case 2:
                holder.ask.setTextColor(Color.parseColor("#69ADFF"));
                holder.tag.setText("· 底盘高");
                setStyle(holder, R.drawable.sytagbg, R.drawable.dpgleft, R.drawable.dpgright);
                break;
            case 3:
                holder.ask.setTextColor(Color.parseColor("#FF3D2E"));
                holder.tag.setText("· 越野性能");
                setStyle(holder, R.drawable.sytagbg, R.drawable.syleft, R.drawable.syright);

                break;
            case 4:
                holder.ask.setTextColor(Color.parseColor("#9349FF"));
                holder.tag.setText("· 城市跑");
                setStyle(holder, R.drawable.cstag, R.drawable.csleft, R.drawable.csright);
                break;
        }
        // With the application context, Glide ties this load to the application's lifecycle rather
        // than the hosting screen's.
        Glide.with(c.getApplicationContext()).load(listData.get(position).getIndexImg()).into(holder.img);
        holder.name.setText(listData.get(position).getCheXingName());
        // Only zdj gets a label prefix; sf and yg show the returned values as they are.
        holder.zdj.setText("指导价："+listData.get(position).getFactoryPrice());
        holder.sf.setText(listData.get(position).getFirstPay());
        holder.yg.setText(listData.get(position).getMonthPay());
        // A new listener replaces the one from this row's previous binding; taps on ask go to it
        // and not to the row's onClick.
        holder.ask.setOnClickListener(v -> {
            Intent intent = new Intent(c, WebDetailsActivity.class);
            intent.putExtra("title", "客服");
            intent.putExtra("url", "https://tb.53kf.com/code/client/YOUR_53KF_CLIENT_ID/1");
            c.startActivity(intent);
        });
        // Replaces the holder tag from onCreateViewHolder with the position, which onClick casts
        // to Integer.
        holder.itemView.setTag(position);

    }

    /**
     * Puts tagbg on the tag label, left on ask and right on buy.
     */
    private void setStyle(MyViewHolder holder, int tagbg, int left, int right) {
        holder.tag.setBackgroundResource(tagbg);
        holder.ask.setBackgroundResource(left);
        holder.buy.setBackgroundResource(right);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * The id equals the position, so it changes when items shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tag)
        TextView tag;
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
