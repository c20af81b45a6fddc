package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout (com.flyco.tablayout): hears a tap on a tab, new or current.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
