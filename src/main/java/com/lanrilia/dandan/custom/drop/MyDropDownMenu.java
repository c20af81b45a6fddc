/*
 * A vertical layout holding a row of tabs, a thin line, and a frame that stacks the caller's
 * content, a dim mask and the popup menus. They are added in that order, so the menus are drawn
 * above the mask and the mask above the content. setDropDownMenu builds the tabs and pairs the tab
 * at child position 2i with popup i. Tab clicks go through switchMenu, which shows one popup and
 * hides the rest, while closeMenu hides them all. Positions are child indices in the tab bar,
 * except in settemp, which takes a tab number.
 */
package com.lanrilia.dandan.custom.drop;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉菜单：顶部一排标签（标签之间夹着分隔线），点击标签在内容上方展开对应的菜单，
 * 再点一次或点遮罩收起。
 */
public class MyDropDownMenu extends LinearLayout {

    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int SELECT_COLOR = Color.parseColor("#ffa200");

    /** 标签栏：第 i 个标签位于第 2i 个子 View，奇数位是分隔线 */
    private final LinearLayout tabMenuView;
    /** 内容 + 遮罩 + 菜单 */
    private final FrameLayout containerView;
    /**
     * Null until setDropDownMenu runs; isShowing and closeMenu check for that.
     */
    private FrameLayout popupMenuViews;
    private View maskView;
    /** 当前标签在标签栏中的位置，-1 表示没有 */
    private int current_tab_position = -1;
    /** 已有选中内容的标签序号（它的文字保持高亮），-1 表示没有 */
    private int temp = -1;

    public MyDropDownMenu(Context context) {
        this(context, null);
    }

    public MyDropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        View underline = new View(context);
        underline.setBackgroundColor(Color.parseColor("#eeeeee"));
        addView(underline, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * @param tabTexts   各标签的文字
     * @param popupViews 各标签对应的菜单，与 tabTexts 一一对应
     * @param contentView 菜单下面的内容
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // The counts must match because switchMenu looks up popup i for tab i. A mismatch throws
        // before any view is added.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);
        }
        containerView.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        maskView = new View(getContext());
        maskView.setBackgroundColor(Color.parseColor("#88000000"));
        maskView.setOnClickListener(v -> closeMenu());
        maskView.setVisibility(GONE);
        containerView.addView(maskView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        // WRAP_CONTENT height lets the menu cover only as much of the content as it needs, while
        // the mask beneath still fills the frame and takes taps outside it.
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Each popup starts hidden, so when popupMenuViews is shown, only the one that switchMenu
        // makes visible appears.
        for (View popupView : popupViews) {
            popupView.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popupView.setBackgroundColor(Color.WHITE);
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView);
        }
    }

    private void addTab(List<String> tabTexts, int i) {
        final TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(TEXT_COLOR);
        tab.setText(tabTexts.get(i));
        tab.setOnClickListener(v -> switchMenu(tab));
        tabMenuView.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        // No divider follows the last tab, so n tabs give 2n - 1 children; for example, 3 tabs
        // give tab, divider, tab, divider, tab.
        if (i < tabTexts.size() - 1) {
            View divider = new View(getContext());
            divider.setBackgroundColor(Color.parseColor("#eeeeee"));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
            params.topMargin = dp(12);
            params.bottomMargin = dp(12);
            tabMenuView.addView(divider, params);
        }
    }

    /**
     * 点击标签：已展开的再点一次收起，否则展开它的菜单
     */
    private void switchMenu(View target) {
        // Stepping by 2 visits only tabs, and i / 2 maps a child position to its popup; for
        // example, child 4 is tab 2 and popup 2.
        for (int i = 0; i < tabMenuView.getChildCount(); i += 2) {
            View popup = popupMenuViews.getChildAt(i / 2);
            TextView tab = (TextView) tabMenuView.getChildAt(i);
            if (target == tab) {
                if (i / 2 == temp) {
                    // 用户自己操作了这个标签，不再保持高亮
                    temp = -1;
                }
                // Clicking the tab that is already open closes the menu. Clicking any other tab,
                // or this one while closed, opens its popup, and the loop's else branch hides the
                // rest.
                if (current_tab_position == i && isShowing()) {
                    closeMenu();
                } else {
                    popupMenuViews.setVisibility(VISIBLE);
                    maskView.setVisibility(VISIBLE);
                    popup.setVisibility(VISIBLE);
                    tab.setTextColor(SELECT_COLOR);
                    current_tab_position = i;
                }
            } else {
                popup.setVisibility(GONE);
                // Other tabs return to the normal colour unless one holds the kept highlight from
                // settemp.
                tab.setTextColor(i / 2 == temp ? SELECT_COLOR : TEXT_COLOR);
            }
        }
    }

    /**
     * 改变当前标签的文字
     */
    public void setTabText(String text) {
        // Works on the tab remembered in current_tab_position, which closeMenu resets to -1. The
        // text must therefore be set before closing, or after setpos.
        if (current_tab_position != -1 && current_tab_position < tabMenuView.getChildCount()) {
            ((TextView) tabMenuView.getChildAt(current_tab_position)).setText(text);
        }
    }

    /**
     * 收起菜单
     */
    public void closeMenu() {
        // The closing tab keeps the highlight only if it is the one marked by settemp.
        if (current_tab_position != -1 && current_tab_position < tabMenuView.getChildCount()) {
            ((TextView) tabMenuView.getChildAt(current_tab_position))
                    .setTextColor(current_tab_position / 2 == temp ? SELECT_COLOR : TEXT_COLOR);
        }
        if (popupMenuViews != null) {
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
        }
        current_tab_position = -1;
    }

    /**
     * 菜单是否展开
     */
    public boolean isShowing() {
        return popupMenuViews != null && popupMenuViews.getVisibility() == VISIBLE;
    }

    /**
     * 标记第 temp 个标签已有选中内容，它的文字保持高亮
     */
    public void settemp(int temp) {
        // temp is a tab number, and its child position is twice that; for example, tab 1 is child
        // 2. A value past the last tab, or a negative one, is stored but colours nothing, and
        // other tabs keep their current colour.
        this.temp = temp;
        int position = temp * 2;
        if (temp >= 0 && position < tabMenuView.getChildCount()) {
            ((TextView) tabMenuView.getChildAt(position)).setTextColor(SELECT_COLOR);
        }
    }

    /**
     * 指定当前标签（在标签栏中的位置，第 i 个标签为 2i），之后的 setTabText 作用于它
     */
    public void setpos(int pos) {
        // No range check here; setTabText checks the position before using it.
        this.current_tab_position = pos;
    }

    /**
     * Converts dp to pixels with the screen density and truncates; for example, 44 at density 2.0
     * gives 88, and 12 at 1.5 gives 18.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
