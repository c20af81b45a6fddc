/*
 * Feeds a RecyclerView ten rows inflated from item_dynamic with no backing data. The adapter is
 * the click listener of every row: onBindViewHolder stores the row position in the view tag, and
 * onClick reads it back for the registered OnItemClickListener.
 */
package com.lanrilia.dandan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lanrilia.dandan.R;

/**
 *
 *
 可以根据自己的实际需要然后进行操作，这是一个例子，只不过是给了一个固定个数的item.

 * */
public class AAdapter extends RecyclerView.Adapter<AAdapter.MyViewHolder> implements View.OnClickListener {

    /**
     * The context given to this AAdapter's constructor; each instance keeps its own to inflate
     * rows.
     */
    public Context c;
    /**
     * Null until either setter runs; while null, taps on rows do nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public AAdapter(Context context) {
        c = context;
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
            // The cast needs the Integer tag that onBindViewHolder puts in place of the holder tag
            // set at creation.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * Assigns the same field as setOnItemClickListener, so whichever setter ran last decides the
     * listener.
     */
    public void setOnClickListener(OnItemClickListener onItemClicks) {
        this.mOnItemClickListener = onItemClicks;
    }

    @Override
    public AAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(c).inflate(R.layout.item_dynamic, parent, false);
        AAdapter.MyViewHolder viewHolder = new AAdapter.MyViewHolder(view);
        view.setOnClickListener(this); //为ItemView设置监听器
        view.setTag(viewHolder); //为ItemView设置标签
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Rewritten on every bind, so a recycled row always carries the position it now shows.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {

        // The count does not depend on any data: positions 0 to 9 are always shown.
        int index_size = 10;

        return index_size;


    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, e.g. position 4 gets id 4.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
