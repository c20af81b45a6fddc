/*
 * Shows every entry of a CarListBeanXX list in rows inflated from item_ac4, with no cap and no
 * extra row. Each bound row loads the entry's index image through Glide and sets name, sf and yg
 * from series name, first pay and month pay. The adapter is every row's click listener and passes
 * the position stored in the row tag to the registered OnItemClickListener.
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

public class Ac4dapter extends RecyclerView.Adapter<Ac4dapter.MyViewHolder> implements View.OnClickListener {

    /**
     * Stored as given, not copied; must be non-null because getItemCount returns its size.
     */
    List<act.DataBean.GchcBean.CarListBeanXX> act4CarData ;

    public Ac4dapter(Context context, List<act.DataBean.GchcBean.CarListBeanXX> act4CarData  ) {
        c = context;
        this.act4CarData = act4CarData;
    }


    /**
     * The context given to this Ac4dapter's constructor; each instance keeps its own.
     */
    public Context c;
    /**
     * Null until a setter runs; taps are ignored while null.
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
            // The cast relies on the Integer position tag set at the end of onBindViewHolder.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnClickListener(OnItemClickListener onItemClicks) {
        // Duplicates setOnItemClickListener; the most recent call of either decides the listener.
        this.mOnItemClickListener = onItemClicks;
    }

    @Override
    public Ac4dapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(c).inflate(R.layout.item_ac4, parent, false);
        Ac4dapter.MyViewHolder viewHolder = new Ac4dapter.MyViewHolder(view);
        view.setOnClickListener(this); //为ItemView设置监听器
        view.setTag(viewHolder); //为ItemView设置标签
        return viewHolder;

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The application context is passed, so the load is not bound to the lifecycle of the
        // constructor's context.
        Glide.with(c.getApplicationContext()).load(act4CarData.get(position).getIndexImg()).into(holder.carImg);
        holder.name.setText(act4CarData.get(position).getSeriesName());
        // The first pay value is concatenated with the 万 suffix, e.g. a value of 3 shows as 3万.
        holder.sf.setText(act4CarData.get(position).getFirstPay()+"万");

        // The month pay value is wrapped between the 月供 and 元 literals, e.g. 2000 shows as
        // 月供2000元.
        holder.yg.setText("月供"+act4CarData.get(position).getMonthPay()+"元");
        // Rewritten on each bind so recycled rows report their current position.
        holder.itemView.setTag(position);
        
    }


    @Override
    public int getItemCount() {

        // One row per entry: 5 entries give 5 rows, an empty list gives none.
        return act4CarData.size() ;


    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        @BindView(R.id.car_img)
        ImageView carImg;
        @BindView(R.id.sf)
        TextView sf;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.yg)
        TextView yg;

    }

}
