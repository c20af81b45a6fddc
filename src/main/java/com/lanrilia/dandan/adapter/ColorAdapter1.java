/*
 * Shows a list of colour choices, each given as one string that onBindViewHolder splits into a
 * name and a colour value. Rows are inflated once in onCreateViewHolder with this adapter as their
 * click listener. Each bind writes the row's position into the item view's tag, and onClick reads
 * that tag back to report the position to the listener set through setOnItemClickListener.
 */
package com.lanrilia.dandan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrilia.dandan.R;

import java.util.List;

/**
 * 选择车身颜色：每项是 "颜色名:#色值"，显示色块和颜色名，点击交给 OnItemClickListener
 */
public class ColorAdapter1 extends RecyclerView.Adapter<ColorAdapter1.MyViewHolder> implements View.OnClickListener {
    public Context c;

    List<String> colorListData;

    public ColorAdapter1(Context c, List<String> data) {
        this.c = c;
        colorListData = data;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The listener gets the position stored when the row was last bound, not one read from
            // the holder at click time.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(c).inflate(R.layout.item_color1, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // For an entry such as "Red:#FF0000", color[0] is "Red" and color[1] is "#FF0000". An
        // entry without a colon has no color[1] and throws, and Color.parseColor throws
        // IllegalArgumentException on a value it cannot parse.
        String[] color = colorListData.get(position).split(":");
        holder.imgColor.setBackground(new ColorDrawable(Color.parseColor(color[1])));
        holder.name.setText(color[0]);
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return colorListData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_color)
        ImageView imgColor;
        @BindView(R.id.name)
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
