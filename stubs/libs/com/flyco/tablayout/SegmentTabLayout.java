package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;

/**
 * Stand-in for FlycoTabLayout's SegmentTabLayout (com.flyco.tablayout), which no registry
 * serves: a row of tabs with the given titles, the current one marked, taps reported to the
 * OnTabSelectListener, and a count badge per tab.
 */
public class SegmentTabLayout extends TabStrip {

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(String[] titles) {
        buildTabs(Arrays.asList(titles), new int[0], new int[0]);
    }

    /** Shows num on the badge of the tab at position. */
    public void showMsg(int position, int num) {
        if (position < 0 || position >= badges.size()) {
            return;
        }
        badges.get(position).setText(String.valueOf(num));
        badges.get(position).setVisibility(VISIBLE);
    }
}
