package com.lanrilia.dandan.custom.drop;

import android.view.View;

/**
 * 下拉菜单的选择回调：type 为菜单（1 排序、2 品牌、3 级别；筛选面板 999 确定、888 清空），data 为所选内容
 */
public interface MyItemClickListener {
    void onItemClick(View v, int type, String data);
}
