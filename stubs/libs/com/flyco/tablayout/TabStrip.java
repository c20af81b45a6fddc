/*
 * Both tab layouts draw through this strip, which paints with fixed colours and a fixed 20dp bar.
 * Unlike FlycoTabLayout, it reads none of the tl_ XML attributes for text colour, indicator or
 * divider, because attrs reach only LinearLayout. SegmentTabLayout also gets no rounded, bordered
 * segment background.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FlycoTabLayout (com.flyco.tablayout): the row of tabs both layouts share. Each tab
 * is a title (with a hidden count badge); the current tab is selected, drawn bold in the accent
 * colour with a bar under it; a tap makes a tab current and tells the listener.
 */
abstract class TabStrip extends LinearLayout {

    private static final int ACCENT = Color.parseColor("#ff5719");
    private static final int TEXT = Color.parseColor("#666666");

    final List<TextView> titles = new ArrayList<>();
    final List<TextView> badges = new ArrayList<>();
    private int[] selectedIcons = new int[0];
    private int[] unselectedIcons = new int[0];
    private OnTabSelectListener listener;
    private int current;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Builds one tab per text; the icon arrays (0: no icon) may be empty. */
    void buildTabs(List<String> texts, int[] selectedIcons, int[] unselectedIcons) {
        this.selectedIcons = selectedIcons;
        this.unselectedIcons = unselectedIcons;
        removeAllViews();
        titles.clear();
        badges.clear();
        for (int i = 0; i < texts.size(); i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(texts.get(i));
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            TextView badge = new TextView(getContext());
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            int pad = dp(4);
            badge.setPadding(pad, 0, pad, 0);
            GradientDrawable red = new GradientDrawable();
            red.setColor(Color.parseColor("#e53935"));
            red.setCornerRadius(dp(8));
            badge.setBackground(red);
            badge.setMinWidth(dp(16));
            badge.setVisibility(GONE);
            tab.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END));
            tab.setOnClickListener(v -> {
                if (position == current) {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                } else {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            titles.add(title);
            badges.add(badge);
        }
        setCurrentTab(current < texts.size() ? current : 0);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Marks the given tab as current; the listener is not told. */
    public void setCurrentTab(int currentTab) {
        current = currentTab;
        for (int i = 0; i < titles.size(); i++) {
            TextView title = titles.get(i);
            boolean on = i == currentTab;
            title.setSelected(on);
            title.setTextColor(on ? ACCENT : TEXT);
            title.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
            int[] icons = on ? selectedIcons : unselectedIcons;
            Drawable icon = i < icons.length && icons[i] != 0 ? getResources().getDrawable(icons[i]) : null;
            GradientDrawable bar = null;
            if (on) {
                bar = new GradientDrawable();
                bar.setColor(ACCENT);
                bar.setSize(dp(20), dp(2));
            }
            title.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, bar);
        }
    }

    int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
