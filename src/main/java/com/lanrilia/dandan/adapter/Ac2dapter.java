/*
 * Lists car entries from a CarListBeanXXX list in rows inflated from item_ac2. When the list is
 * not empty it adds one last row that shows only the more container. Data rows load a shared small
 * icon and the entry's index image through Glide, and fill in series name, first pay and month
 * pay. Taps on any row, including the last one, reach the registered OnItemClickListener with the
 * position read from the row tag.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanrilia.dandan.R;
import com.lanrilia.dandan.service.pojo.act;
import com.lanrilia.dandan.views.HomeActivity;

import java.util.List;

public class Ac2dapter extends RecyclerView.Adapter<Ac2dapter.MyViewHolder> implements View.OnClickListener {

    /**
     * Stored as given and must be non-null. Its size decides both the row count and which position
     * is the extra last row.
     */
    List<act.DataBean.CdyhBean.CarListBeanXXX> act2CarData ;

    public Ac2dapter(Context context, List<act.DataBean.CdyhBean.CarListBeanXXX> act2CarData  ) {
        c = context;
        this.act2CarData = act2CarData;
    }


    /**
     * The context given to this Ac2dapter's constructor; each instance keeps its own.
     */
    public Context c;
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
            // The cast relies on the Integer tag written at the end of onBindViewHolder.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnClickListener(OnItemClickListener onItemClicks) {
        // Same assignment as setOnItemClickListener; the last call of either wins.
        this.mOnItemClickListener = onItemClicks;
    }

    @Override
    public Ac2dapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(c).inflate(R.layout.item_ac2, parent, false);
        Ac2dapter.MyViewHolder viewHolder = new Ac2dapter.MyViewHolder(view);
        view.setOnClickListener(this); //为ItemView设置监听器
        view.setTag(viewHolder); //为ItemView设置标签
        return viewHolder;

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {


        // Positions below the list size are data rows. With 3 entries, positions 0 to 2 take this
        // branch and position 3 takes the else branch.
        if (position < act2CarData.size()) {
            // The same icon field from the HomeActivity instance is read on each bind of every
            // data row.
            Glide.with(c.getApplicationContext()).load(HomeActivity.getInstance.ac2Icon).into(holder.smallImg);
            Glide.with(c.getApplicationContext()).load(act2CarData.get(position).getIndexImg()).into(holder.carImg);
            holder.name.setText(act2CarData.get(position).getSeriesName());
            holder.shoufu.setText(act2CarData.get(position).getFirstPay());
            holder.yuegong.setText(act2CarData.get(position).getMonthPay());
            // Each branch sets both visibilities because a recycled holder may last have shown the
            // other kind of row.
            holder.layout_public.setVisibility(View.VISIBLE);
            holder.more.setVisibility(View.GONE);
        } else {
            // 最后一项显示“更多”
            holder.layout_public.setVisibility(View.INVISIBLE);
            // INVISIBLE keeps the space of the data area in the last row, while GONE in data rows
            // removes the more container from the layout.
            holder.more.setVisibility(View.VISIBLE);
        }

        // Tagged in both branches, so a tap on the last row reports position equal to the list
        // size.
        holder.itemView.setTag(position);
        
    }


    // 有数据时多出一项“更多”
    @Override
    public int getItemCount() {

        // 3 entries give 4 rows (3 data rows plus the more row); an empty list gives 0 rows, so
        // the more row never appears alone.
        return act2CarData.size() > 0 ? act2CarData.size()+1 : 0;


    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so the more row's id equals the list size.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        @BindView(R.id.small_img)
        ImageView smallImg;
        @BindView(R.id.car_img)
        ImageView carImg;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.shoufu)
        TextView shoufu;
        @BindView(R.id.yuegong)
        TextView yuegong;
        @BindView(R.id.more)
        RelativeLayout more;
        @BindView(R.id.layout_public)
        LinearLayout layout_public;



    }

}
