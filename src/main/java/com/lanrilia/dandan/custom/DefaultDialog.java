/*
 * Builds a dialog with no title bar and a transparent window background, so only the caller's
 * content view is visible.
 */
package com.lanrilia.dandan.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * 通用弹窗：无标题、透明背景，内容由调用方在 show() 之后通过 setContentView 设置
 */
public class DefaultDialog extends Dialog {

    public DefaultDialog(Context context) {
        super(context);
        // 标题栏须在添加内容之前去掉
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // When there is no window, the background step is skipped.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
