/*
 * Shows a list of color entries in a RecyclerView, each row an image whose background is filled
 * with one parsed color. Rows are inflated from item_color and filled by position. Taps go to an
 * optional OnItemClickListener. Each row view uses the adapter as its click handler and carries
 * its position as its tag.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrilia.dandan.R;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.MyViewHolder> implements View.OnClickListener {


    /**
     * The context given to the constructor; each instance inflates with its own.
     */
    public Context c;
    /**
     * The constructor replaces this empty list with the caller's list, held by reference; changes
     * to that list show after the adapter is notified.
     */
    List<String> colorListData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;

    public ColorAdapter(Context c, List<String> data) {
        this.c = c;
        colorListData=data;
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
    /**
     * Sets the same field as setOnItemClickListener, so whichever is called last wins.
     */
    public void setOnClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(c).inflate(R.layout.item_color,parent,false);
        ColorAdapter.MyViewHolder holder=new ColorAdapter.MyViewHolder(view);
        view.setOnClickListener(this);
        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Each entry needs a colon with a color after it; e.g. "red:#FF0000" yields "#FF0000".
        // Without a colon, index [1] throws, and text that parseColor rejects throws
        // IllegalArgumentException.
        int color=Color.parseColor(colorListData.get(position).split(":")[1]);
        holder.imgColor.setBackground(new ColorDrawable(color));
        // Replaces the holder tag set in onCreateViewHolder; onClick reads this tag as the Integer
        // position.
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
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
