/*
 * Shows a full-width panel at the bottom of the screen with one row per menu item and a cancel
 * row. The caller sets the items and then shows the fragment. Rows are built once in onCreateView
 * from the list held at that moment, and each row's clicks go to its item's listener.
 */
package com.lanrilia.dandan.custom.buttommenu;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrilia.dandan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 从屏幕底部弹出的菜单：一列菜单项加一个"取消"
 */
public class BottomMenuFragment extends DialogFragment {

    private List<MenuItem> menuItemList = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy. Set it, non-null, before the view is
     * built, since later changes to the list do not add rows.
     */
    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItemList = menuItems;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist by onStart, so the background, bottom gravity and full
        // width are applied here.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_bottom_menu, container, false);
        LinearLayout list = (LinearLayout) view.findViewById(R.id.custom_bottom_menu_list);
        for (MenuItem item : menuItemList) {
            TextView row = (TextView) inflater.inflate(R.layout.custom_bottom_menu_item, list, false);
            row.setText(item.getText());
            // Any style other than COMMON keeps the colour from the item layout.
            if (item.getStyle() == MenuItem.MenuItemStyle.COMMON) {
                row.setTextColor(Color.parseColor("#333333"));
            }
            row.setOnClickListener(item.getMenuItemOnClickListener());
            list.addView(row);
        }
        // Cancel only dismisses; item rows close the menu through MenuItemOnClickListener.
        view.findViewById(R.id.custom_bottom_menu_cancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
