/*
 * Shows at most four car entries from a CarListBean list in rows inflated from item_ac1. Each
 * bound row loads the entry's index image through Glide and shows its series name, first pay and
 * month pay. Taps go to the adapter's onClick, which reads the position stored in the row tag and
 * passes it to the registered OnItemClickListener.
 */
package com.lanrilia.dandan.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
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
import com.lanrilia.dandan.service.pojo.act;

import java.util.List;

public class Ac1dapter extends RecyclerView.Adapter<Ac1dapter.MyViewHolder> implements View.OnClickListener {

    /**
     * Stored as given, not copied. It must be non-null because getItemCount reads its size before
     * any row is bound.
     */
    List<act.DataBean.Act1Bean.CarListBean> act1CarData ;

    public Ac1dapter(Context context, List<act.DataBean.Act1Bean.CarListBean> act1CarData  ) {
        c = context;
        this.act1CarData = act1CarData;
    }


    /**
     * The context given to this Ac1dapter's constructor; each instance keeps its own.
     */
    public Context c;
    /**
     * Null until a setter runs; onClick skips the callback while it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;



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
            // Casting works only once onBindViewHolder has replaced the holder tag with the
            // Integer position.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnClickListener(OnItemClickListener onItemClicks) {
        // Same assignment as setOnItemClickListener; the last call of either wins.
        this.mOnItemClickListener = onItemClicks;
    }

    @Override
    public Ac1dapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(c).inflate(R.layout.item_ac1, parent, false);
        Ac1dapter.MyViewHolder viewHolder = new Ac1dapter.MyViewHolder(view);
        view.setOnClickListener(this); //为ItemView设置监听器
        view.setTag(viewHolder); //为ItemView设置标签
        return viewHolder;

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Glide is given the application context, so the load is not tied to the lifecycle of the
        // context passed to the constructor.
        Glide.with(c.getApplicationContext()).load(act1CarData.get(position).getIndexImg()).into(holder.carImg);
        holder.name.setText(act1CarData.get(position).getSeriesName());
        holder.shoufu.setText(act1CarData.get(position).getFirstPay());
        holder.yuegong.setText(act1CarData.get(position).getMonthPay());
        // Set on every bind, so a recycled row reports the position it now shows.
        holder.itemView.setTag(position);
        
    }


    // 最多显示4个
    @Override
    public int getItemCount() {

        // A list of 6 gives 4 rows, a list of 2 gives 2 rows, and an empty list gives none.
        // Positions past the fourth entry are never bound.
        return act1CarData.size() <= 4 ? act1CarData.size() : 4;


    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, e.g. position 2 gets id 2.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        @BindView(R.id.car_img)
        ImageView carImg;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.shoufu)
        TextView shoufu;
        @BindView(R.id.yuegong)
        TextView yuegong;


    }

}
