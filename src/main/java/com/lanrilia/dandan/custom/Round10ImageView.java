/*
 * Same rounded clip as Round5ImageView with the radius raised to 10 dp; only radiusDp changes, and
 * the parent's onDraw converts it to pixels.
 */
package com.lanrilia.dandan.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角 10dp 的 ImageView
 */
public class Round10ImageView extends Round5ImageView {

    public Round10ImageView(Context context) {
        super(context);
    }

    public Round10ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Round10ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float radiusDp() {
        return 10f;
    }
}
