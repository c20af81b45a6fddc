package com.lanrilia.dandan.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆角 10dp 的 ImageView
 */
public class Round10ImageView extends AppCompatImageView {

    /** 圆角半径，单位 dp */
    private static final float RADIUS_DP = 10f;

    private final Path path = new Path();
    private final RectF rect = new RectF();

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
    protected void onDraw(Canvas canvas) {
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
