/*
 * Shows a row of tags in which one selected position is highlighted, and reports taps by position.
 * setPos changes the selected index and rebinds every row. onBindViewHolder then gives the
 * selected row a visible underline and blue text, and every other row an invisible underline and
 * grey text. onClick only forwards the position tag to the listener and does not move the
 * highlight; the caller must call setPos for that.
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
import com.lanrilia.dandan.service.pojo.tag;

import java.util.ArrayList;
import java.util.List;

public class HriTagAdapter extends RecyclerView.Adapter<HriTagAdapter.MyViewHolder> implements View.OnClickListener {
    private OnItemClickListener mOnItemClickListener = null;
    public Context c;
    List<tag> tagList=new ArrayList<>();
    /**
     * The selected index starts at 0, so the first tag is highlighted; a value outside 0 to size-1
     * highlights nothing.
     */
    int pos=0;
    public HriTagAdapter(Context c, List<tag> tagList) {
        this.c = c;
        this.tagList = tagList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(c).inflate(R.layout.item_hri_tag, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(inflate);
        inflate.setOnClickListener(this);
        inflate.setTag(viewHolder);
        return viewHolder;
    }

    public void setPos(int pos){
        this.pos=pos;
        // A full refresh is needed because both the old and the new selected rows must be redrawn.
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        if(position==pos){
            holder.line.setVisibility(View.VISIBLE);
            holder.name.setTextColor(Color.parseColor("#3980F4"));
        }else{
            // INVISIBLE rather than GONE keeps the underline's space, so the row layout does not
            // shift when the selection moves.
            holder.line.setVisibility(View.INVISIBLE);
            holder.name.setTextColor(Color.parseColor("#686868"));
        }
        holder.name.setText(tagList.get(position).getName());
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.line)
        View line;
        //自定义类实现自己的构造方法
        public MyViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
