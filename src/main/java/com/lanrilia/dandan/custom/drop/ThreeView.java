/*
 * Builds the vehicle-level drop-down through OneView.addRow, with one row per LEVELS entry in
 * array order and the same single-row highlight.
 */
package com.lanrilia.dandan.custom.drop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lanrilia.dandan.R;

/**
 * 下拉菜单三：车辆级别（type 3，data 为级别名称）
 */
public class ThreeView {

    private static final String[] LEVELS = {"不限", "轿车", "SUV", "MPV"};

    private final Context context;
    private MyItemClickListener listener;

    public ThreeView(Context context) {
        this.context = context;
    }

    public void setListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public View thirdView() {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_drop_list, null);
        LinearLayout list = (LinearLayout) view.findViewById(R.id.custom_drop_list);
        for (final String level : LEVELS) {
            OneView.addRow(list, level, v -> {
                if (listener != null) {
                    // Each row reports its own label as type 3, the first one included; the
                    // listener is read at tap time and may be unset.
                    listener.onItemClick(v, 3, level);
                }
            });
        }
        return view;
    }
}
