/*
 * Draws a list of tag names from infotypelist2 data and marks one of them as selected. The
 * selected index pos starts at 0, so the first tag is highlighted until changeSelect moves it.
 * onBindViewHolder gives the selected row dark text and a visible line, and every other row grey
 * text with the line gone. Row taps reach the OnItemClickListener with the position taken from the
 * row tag.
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
import com.lanrilia.dandan.service.pojo.infotypelist2;

import java.util.List;

public class SchoolTagAdapter extends RecyclerView.Adapter<SchoolTagAdapter.MyViewHolder> implements View.OnClickListener {
    public Context c;

    /**
     * Index of the highlighted item; a value outside 0 to size-1 leaves no row highlighted.
     */
    int pos = 0;
    List<infotypelist2.DataBean> tagListData;

    public SchoolTagAdapter(Context c, List<infotypelist2.DataBean> tagListData) {
        this.c = c;

        this.tagListData = tagListData;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The position comes from the tag that onBindViewHolder sets, which replaces the holder stored
     * there at creation.
     */
    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(c).inflate(R.layout.item_school_tag, parent, false);
        MyViewHolder h = new MyViewHolder(view);
        view.setOnClickListener(this);
        view.setTag(h);
        return h;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.name.setText(tagListData.get(position).getName());

        // Both branches set color and visibility, because a recycled holder may still show the
        // other state from its last position.
        if (pos == position) {
            holder.name.setTextColor(Color.parseColor("#25282d"));
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.name.setTextColor(Color.parseColor("#949398"));
            holder.line.setVisibility(View.GONE);
        }

        /**
         * 绑定 Tag（下标）
         */
        holder.itemView.setTag(position);
    }


    /**
     * Redraws every row, not just the old and new ones; for example, changeSelect(2) after the
     * default 0 turns row 0 grey and row 2 dark.
     */
    public void changeSelect(int pos) {
        this.pos = pos;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tagListData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.line)
        View line;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
