package com.superluo.textbannerlibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Stand-in for TextBannerView (com.superluo.textbannerlibrary), which no registry serves:
 * a one-line text ticker on Android's ViewFlipper. It shows its texts one after another (with the
 * icon, when one is given, beside each), flipping every 3 s between startViewAnimator() and
 * stopViewAnimator().
 */
public class TextBannerView extends ViewFlipper {

    private static final int INTERVAL = 3000;

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public void setDatas(List<String> datas) {
        setDatasWithDrawableIcon(datas, null, 0, Gravity.LEFT);
    }

    /**
     * @param size      icon size in dp
     * @param direction side of the text the icon sits on: Gravity.LEFT, TOP, RIGHT or BOTTOM
     */
    public void setDatasWithDrawableIcon(List<String> datas, Drawable drawable, int size, int direction) {
        removeAllViews();
        int px = (int) (size * getResources().getDisplayMetrics().density + 0.5f);
        for (String data : datas) {
            TextView text = new TextView(getContext());
            text.setText(data);
            text.setTextColor(Color.parseColor("#232323"));
            text.setTextSize(14);
            text.setSingleLine(true);
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setGravity(Gravity.CENTER_VERTICAL);
            if (drawable != null) {
                Drawable icon = drawable.getConstantState() != null
                        ? drawable.getConstantState().newDrawable(getResources()).mutate() : drawable;
                icon.setBounds(0, 0, px, px);
                text.setCompoundDrawablePadding(px / 2);
                text.setCompoundDrawables(direction == Gravity.LEFT ? icon : null, direction == Gravity.TOP ? icon : null,
                        direction == Gravity.RIGHT ? icon : null, direction == Gravity.BOTTOM ? icon : null);
            }
            addView(text, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void startViewAnimator() {
        startFlipping();
    }

    public void stopViewAnimator() {
        stopFlipping();
    }
}
