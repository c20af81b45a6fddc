/*
 * Adapts the car list of one recommended zone to RecyclerView rows of an image, a name and two
 * text values. The adapter receives the whole zone list but reads only the element at index 4:
 * getItemCount sizes the strip from that element's car list, and onBindViewHolder takes its cars
 * from it. The adapter itself is the click listener of every row. Each bind stores the row's
 * position as the view tag, and onClick hands that tag to the registered listener.
 */
package com.lanrilia.dandan.adapter;

import android.content.Context;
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
import com.lanrilia.dandan.service.pojo.recommend;

import java.util.List;

/**
 * 零首付 strip of the home page: the cars of the fifth recommended zone. A click reports the
 * position in that zone's car list.
 */
public class ZreoAdapter extends RecyclerView.Adapter<ZreoAdapter.MyViewHolder> implements View.OnClickListener {

    public Context c;
    List<recommend.DataBean> listData;
    private OnItemClickListener mOnItemClickListener = null;

    public ZreoAdapter(Context context, List<recommend.DataBean> listData) {
        c = context;
        this.listData = listData;
    }

    //接口回调
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //点击监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is the position that onBindViewHolder stored.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public ZreoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(c).inflate(R.layout.item_zreo, parent, false);
        ZreoAdapter.MyViewHolder viewHolder = new ZreoAdapter.MyViewHolder(view);
        // One shared listener serves all rows; the position it reports comes from the tag set in
        // onBindViewHolder, not from the holder.
        view.setOnClickListener(this); //为ItemView设置监听器
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // This reads listData.get(4), so it runs only when getItemCount returned a nonzero count,
        // which needs at least five zones.
        recommend.DataBean.CarListBean car = listData.get(4).getCarList().get(position);
        Glide.with(c.getApplicationContext()).load(car.getIndexImg()).into(holder.img);
        holder.name.setText(car.getCarName());
        holder.sf.setText(car.getFirstPay());
        holder.yg.setText(car.getMonthPay());
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // With four or fewer zones the strip is empty; for example, a list of 3 gives 0 rows. With
        // 5 or more zones the count is the fifth zone's car count.
        return listData.size() > 4 ? listData.get(4).getCarList().size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.sf)
        TextView sf;
        @BindView(R.id.yg)
        TextView yg;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
