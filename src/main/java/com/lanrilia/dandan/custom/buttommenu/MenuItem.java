/*
 * A plain holder for one bottom-menu row: its text, its style and the listener its row will use.
 */
package com.lanrilia.dandan.custom.buttommenu;

/**
 * 底部菜单的一项
 */
public class MenuItem {

    public enum MenuItemStyle {
        /** 普通样式 */
        COMMON
    }

    private String text;
    /**
     * Rows default to COMMON, the only style defined, so items built without setStyle still get
     * the COMMON text colour.
     */
    private MenuItemStyle style = MenuItemStyle.COMMON;
    private MenuItemOnClickListener menuItemOnClickListener;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public MenuItemStyle getStyle() {
        return style;
    }

    public void setStyle(MenuItemStyle style) {
        this.style = style;
    }

    public MenuItemOnClickListener getMenuItemOnClickListener() {
        return menuItemOnClickListener;
    }

    public void setMenuItemOnClickListener(MenuItemOnClickListener menuItemOnClickListener) {
        this.menuItemOnClickListener = menuItemOnClickListener;
    }
}
