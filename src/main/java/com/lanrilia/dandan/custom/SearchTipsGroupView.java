/*
 * A LinearLayout with no behavior of its own; the two constructors let it be created in code or
 * inflated from XML.
 */
package com.lanrilia.dandan.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 搜索页的热门 / 历史标签容器
 */
public class SearchTipsGroupView extends LinearLayout {

    public SearchTipsGroupView(Context context) {
        super(context);
    }

    public SearchTipsGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
