package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for PullToRefreshLayout (com.jwenfeng.library.pulltorefresh), which no registry
 * serves. Holds its content view; pulling the content down from its top far enough and letting go
 * calls BaseRefreshListener.refresh(), pulling up at its end calls loadMore(). The header or
 * footer text shows until finishRefresh() / finishLoadMore(); no new pull starts meanwhile.
 */
public class PullToRefreshLayout extends FrameLayout {

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int threshold;
    private BaseRefreshListener listener;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pull;
    private float offset;
    private boolean busy;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        // The header and footer here are plain grey TextViews that show only a line of status
        // text. PullToRefreshLayout itself uses its own header and footer views.
        header = edge(context, Gravity.TOP);
        footer = edge(context, Gravity.BOTTOM);
    }

    private TextView edge(Context context, int gravity) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.parseColor("#999999"));
        text.setTextSize(13);
        text.setVisibility(GONE);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, threshold, gravity));
        return text;
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.listener = listener;
    }

    public void finishRefresh() {
        reset();
    }

    public void finishLoadMore() {
        reset();
    }

    private void reset() {
        busy = false;
        pull = 0;
        offset = 0;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        View content = content();
        if (content != null) {
            content.setTranslationY(0);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (busy || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !content.canScrollVertically(-1)) {
                    pull = 1;
                } else if (dy < -touchSlop && !content.canScrollVertically(1)) {
                    pull = -1;
                }
                return pull != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (busy || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (pull == 0) {
                    pull = dy > touchSlop ? 1 : dy < -touchSlop ? -1 : 0;
                }
                if (pull == 1) {
                    offset = Math.max(0, dy) / 2;
                    header.setVisibility(VISIBLE);
                    header.setText(offset >= threshold ? "释放立即刷新" : "下拉刷新");
                } else if (pull == -1) {
                    offset = Math.min(0, dy) / 2;
                    footer.setVisibility(VISIBLE);
                    footer.setText(-offset >= threshold ? "释放加载更多" : "上拉加载更多");
                }
                content.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull != 0 && Math.abs(offset) >= threshold && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    busy = true;
                    content.setTranslationY(pull * threshold);
                    if (pull == 1) {
                        header.setText("正在刷新...");
                        if (listener != null) {
                            listener.refresh();
                        }
                    } else {
                        footer.setText("正在加载...");
                        if (listener != null) {
                            listener.loadMore();
                        }
                    }
                } else {
                    reset();
                }
                return true;
        }
        return true;
    }
}
