/*
 * Subclasses supply onClickMenuItem. The fragment and item are fixed at construction, so one
 * listener serves one row.
 */
package com.lanrilia.dandan.custom.buttommenu;

import android.view.View;

/**
 * 菜单项点击：先关闭底部菜单，再交给 onClickMenuItem 处理
 */
public abstract class MenuItemOnClickListener implements View.OnClickListener {

    private final BottomMenuFragment bottomMenuFragment;
    private final MenuItem menuItem;

    public MenuItemOnClickListener(BottomMenuFragment bottomMenuFragment, MenuItem menuItem) {
        this.bottomMenuFragment = bottomMenuFragment;
        this.menuItem = menuItem;
    }

    @Override
    public void onClick(View v) {
        // A null fragment, or one no longer added, skips the dismiss, but onClickMenuItem still
        // runs.
        if (bottomMenuFragment != null && bottomMenuFragment.isAdded()) {
            bottomMenuFragment.dismiss();
        }
        onClickMenuItem(v, menuItem);
    }

    public abstract void onClickMenuItem(View v, MenuItem menuItem);
}
