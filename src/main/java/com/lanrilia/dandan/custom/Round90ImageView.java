/*
 * Reuses Round5ImageView's rounded clip and overrides only radiusDp, returning 90 dp, which the
 * parent's onDraw scales by the screen density.
 */
package com.lanrilia.dandan.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角 90dp 的 ImageView（头像等小图即为圆形）
 */
public class Round90ImageView extends Round5ImageView {

    public Round90ImageView(Context context) {
        super(context);
    }

    public Round90ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Round90ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float radiusDp() {
        return 90f;
    }
}
