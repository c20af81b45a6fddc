/*
 * Grid layout manager whose canScrollVertically always returns false, so vertical drags do not
 * scroll the RecyclerView itself.
 */
package com.lanrilia.dandan.custom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌在 ScrollView / NestedScrollView 中的网格：按全部条目的高度测量，由外层负责滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
