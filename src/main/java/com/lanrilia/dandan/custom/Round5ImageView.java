/*
 * Clips the image to a rounded rectangle the size of the view. Subclasses change the corner
 * radius, given in dp, by overriding radiusDp.
 */
package com.lanrilia.dandan.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆角 5dp 的 ImageView
 */
public class Round5ImageView extends AppCompatImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();

    public Round5ImageView(Context context) {
        super(context);
    }

    public Round5ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Round5ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 圆角半径，单位 dp */
    protected float radiusDp() {
        return 5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts dp to pixels with the screen density; for example, 5 dp at density 3 gives a 15
        // px radius.
        float radius = radiusDp() * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        // The path and rect fields are reset and reused on each draw, so the clip always follows
        // the current size.
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Saving and restoring around the clip keeps it limited to this view's own image drawing.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
