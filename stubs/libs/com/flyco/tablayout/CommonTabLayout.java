package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout), which no registry serves:
 * a row of tabs titled (and iconed, where an icon is given) by their entities, the current one marked, taps reported to the
 * OnTabSelectListener.
 */
public class CommonTabLayout extends TabStrip {

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        List<String> texts = new ArrayList<>();
        int[] selected = new int[tabEntitys.size()];
        int[] unselected = new int[tabEntitys.size()];
        for (int i = 0; i < tabEntitys.size(); i++) {
            texts.add(tabEntitys.get(i).getTabTitle());
            selected[i] = tabEntitys.get(i).getTabSelectedIcon();
            unselected[i] = tabEntitys.get(i).getTabUnselectedIcon();
        }
        buildTabs(texts, selected, unselected);
    }
}
