/*
 * Fills a RecyclerView with one item_top row per entry: a rank number on a colored badge, one or
 * two name lines, and a monthly sales figure. The rank and the badge color come only from the row
 * position, so the list must already be in ranking order. Row clicks reach the adapter itself,
 * which forwards the position kept in the row's tag to the single registered OnItemClickListener.
 */
package com.lanrilia.dandan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.pojo.getTopList;

import java.util.ArrayList;
import java.util.List;

public class TopAdapter extends RecyclerView.Adapter<TopAdapter.MyViewHolder> implements View.OnClickListener {
    public Context c;
    /**
     * The constructor replaces this list with its argument, and the caller's list is then read
     * directly.
     */
    List<getTopList.DataBean> listData = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener = null;

    public TopAdapter(Context c, List<getTopList.DataBean> listData) {
        this.c = c;
        this.listData = listData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The tag is the Integer position written at the end of onBindViewHolder, which replaces the
     * holder tag set in onCreateViewHolder.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Works the same as setOnItemClickListener; the latest call wins.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    @Override
    public TopAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        //用来创建视图，返回一个自定义的ViewHolder
        View view = LayoutInflater.from(c).inflate(R.layout.item_top, parent, false);
        TopAdapter.MyViewHolder holder = new TopAdapter.MyViewHolder(view);
        view.setOnClickListener(this);
        view.setTag(holder);
        return holder;
    }

    /**
     * Positions 0 to 2 each get their own badge color, and all later positions share one. The
     * badge text is position plus one; the sum is computed before the string is joined, so
     * position 0 shows "1".
     */
    @Override
    public void onBindViewHolder(final TopAdapter.MyViewHolder holder, final int position) {
        //对RecyclerView子项的数据进行赋值，会在每个子项滚动到屏幕内的时候执行，这里绑定数据
        switch (position) {
            case 0:
                holder.top.setBackgroundColor(Color.parseColor("#FC524A"));
                break;
            case 1:
                holder.top.setBackgroundColor(Color.parseColor("#FF853C"));
                break;
            case 2:
                holder.top.setBackgroundColor(Color.parseColor("#3980F4"));
                break;
            default:
                holder.top.setBackgroundColor(Color.parseColor("#CCCCCC"));
                break;
        }
        //排名
        holder.top.setText(position + 1 + "");
        //名字
        if ("".equals(listData.get(position).getSeries_name()) || listData.get(position).getSeries_name() == null){
            // When the series name is empty or null, only the brand name is shown and the second
            // line is hidden. "".equals(null) is false, so a null name reaches the second check.
            holder.name1.setText(listData.get(position).getBrand_name());
            holder.name2.setVisibility(View.GONE);
        } else {
            // Made visible again because a recycled holder may have hidden this line for an
            // earlier row.
            holder.name2.setVisibility(View.VISIBLE);
            holder.name1.setText(listData.get(position).getFactory());
            holder.name2.setText(listData.get(position).getSeries_name());
        }

        //销量
        holder.count.setText("（月销：" + listData.get(position).getMonth_sal() + "）");
        holder.itemView.setTag(position);
    }

    //显示数据的数目
    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * The id is the position, so it follows the rank rather than the entry.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top)
        TextView top;
        @BindView(R.id.name1)
        TextView name1;
        @BindView(R.id.name2)
        TextView name2;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.see)
        TextView see;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
