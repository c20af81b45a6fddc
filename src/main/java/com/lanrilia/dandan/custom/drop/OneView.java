/*
 * Builds one tappable row per ORDERS entry, in array order. addRow is also used by TwoView and
 * ThreeView, so its highlighting behaves the same across all three lists.
 */
package com.lanrilia.dandan.custom.drop;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrilia.dandan.R;

/**
 * 下拉菜单一：排序方式（type 1，data 为排序名称）
 */
public class OneView {

    private static final String[] ORDERS = {"综合排序", "首付最低", "月供最低", "车价最低", "热销排序"};

    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int SELECT_COLOR = Color.parseColor("#ffa200");

    private final Context context;
    private MyItemClickListener listener;

    public OneView(Context context) {
        this.context = context;
    }

    public void setListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public View firstView() {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_drop_list, null);
        LinearLayout list = (LinearLayout) view.findViewById(R.id.custom_drop_list);
        for (final String order : ORDERS) {
            addRow(list, order, v -> {
                // The listener is read at tap time, so setListener may be called after the view is
                // built; with none set, taps only change the highlight.
                if (listener != null) {
                    listener.onItemClick(v, 1, order);
                }
            });
        }
        return view;
    }

    /**
     * 给下拉列表加一行文字；点击时该行高亮，其余行恢复
     */
    static void addRow(final LinearLayout list, String text, final View.OnClickListener onClick) {
        TextView row = (TextView) LayoutInflater.from(list.getContext()).inflate(R.layout.custom_drop_item, list, false);
        row.setText(text);
        row.setTextColor(TEXT_COLOR);
        // Every child of list is cast to TextView, so the list must contain only rows added here.
        row.setOnClickListener(v -> {
            // Identity with the tapped view picks the highlight; for example, tapping the third of
            // five rows colours it and resets the other four. The callback runs only after the
            // colours change.
            for (int i = 0; i < list.getChildCount(); i++) {
                ((TextView) list.getChildAt(i)).setTextColor(list.getChildAt(i) == v ? SELECT_COLOR : TEXT_COLOR);
            }
            onClick.onClick(v);
        });
        list.addView(row);
    }
}
