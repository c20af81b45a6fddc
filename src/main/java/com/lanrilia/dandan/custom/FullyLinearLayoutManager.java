/*
 * Linear layout manager whose canScrollVertically always returns false, so vertical drags do not
 * scroll the RecyclerView itself.
 */
package com.lanrilia.dandan.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌在 ScrollView / NestedScrollView 中的列表：按全部条目的高度测量，由外层负责滚动
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
