/*
 * Base for the letter-grouped lists. It holds the context and a list of AZItemEntity items, counts
 * rows from that list, and offers lookups by position and by sort letter; AZTitleDecoration uses
 * getSortLetters. Subclasses inflate and fill rows and call bindClick from onBindViewHolder to
 * route taps to the single registered listener.
 */
package com.lanrilia.dandan.custom.azlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * A-Z 列表适配器的公共部分：按字母查找位置（侧边栏用）、取排序字母（分组标题用）和条目点击
 */
public abstract class AZBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected List<AZItemEntity<T>> mDataList;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public AZBaseAdapter(Context context, List<AZItemEntity<T>> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 点击条目时把它在列表中的位置交给监听
     */
    protected void bindClick(final VH holder) {
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so a row that has moved since binding reports
            // where it is now. NO_POSITION, returned for a removed row or during pending updates,
            // is dropped.
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

    public String getSortLetters(int position) {
        // Missing data or an out-of-range position yields null, which AZTitleDecoration treats as
        // "no group title".
        if (mDataList == null || position < 0 || position >= mDataList.size()) {
            return null;
        }
        return mDataList.get(position).getSortLetters();
    }

    /**
     * 某个字母第一次出现的位置，没有则返回 -1
     */
    public int getSortLettersFirstPosition(String letters) {
        if (mDataList == null) {
            return -1;
        }
        for (int i = 0; i < mDataList.size(); i++) {
            // A null letters argument never matches, so the loop runs to the end and -1 is
            // returned.
            if (letters != null && letters.equals(mDataList.get(i).getSortLetters())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
