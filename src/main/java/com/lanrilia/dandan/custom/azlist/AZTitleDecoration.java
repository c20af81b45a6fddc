/*
 * Draws a letter header above each row that starts a new sort-letter group, in a RecyclerView
 * whose adapter is an AZBaseAdapter. getItemOffsets reserves a band of the title height above
 * those rows, and onDraw paints the background and the letter into that band. Both ask titleOf,
 * which compares a row's letters with the previous row's, so they always agree on which rows get a
 * header.
 */
package com.lanrilia.dandan.custom.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * A-Z 列表的分组标题：每组第一项的上方画出该组的字母
 */
public class AZTitleDecoration extends RecyclerView.ItemDecoration {

    /**
     * 标题的尺寸与颜色
     */
    public static class TitleAttributes {
        int mItemHeight;
        int mTextPaddingLeft;
        int mTextSize;
        int mTextColor = Color.parseColor("#666666");
        int mBackgroundColor = Color.parseColor("#f2f2f2");

        public TitleAttributes(Context context) {
            // Sizes are given in dp and sp and turned into pixels here; for example, 28 dp at
            // density 2 gives a 56 px band.
            mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                    context.getResources().getDisplayMetrics());
            mTextPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                    context.getResources().getDisplayMetrics());
            mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    context.getResources().getDisplayMetrics());
        }
    }

    private final TitleAttributes mAttributes;
    private final Paint mBackgroundPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextBounds = new Rect();

    public AZTitleDecoration(TitleAttributes attributes) {
        this.mAttributes = attributes;
        mBackgroundPaint.setColor(attributes.mBackgroundColor);
        mTextPaint.setColor(attributes.mTextColor);
        mTextPaint.setTextSize(attributes.mTextSize);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A row with no adapter position, no letters, or the same letters as the row above gets no
        // band.
        if (titleOf(parent, position) != null) {
            outRect.set(0, mAttributes.mItemHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = titleOf(parent, parent.getChildAdapterPosition(child));
            if (title == null) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The band sits directly above the child's top margin, inside the gap that
            // getItemOffsets reserved.
            int bottom = child.getTop() - params.topMargin;
            int top = bottom - mAttributes.mItemHeight;
            c.drawRect(left, top, right, bottom, mBackgroundPaint);
            mTextPaint.getTextBounds(title, 0, title.length(), mTextBounds);
            // The baseline centres the measured text height in the band. With a 56 px band and 20
            // px tall text, the baseline sits 18 px above the band's bottom.
            c.drawText(title, left + mAttributes.mTextPaddingLeft,
                    bottom - (mAttributes.mItemHeight - mTextBounds.height()) / 2f, mTextPaint);
        }
    }

    /**
     * 位置 position 是一组的第一项时返回该组字母，否则返回 null
     */
    private String titleOf(RecyclerView parent, int position) {
        if (!(parent.getAdapter() instanceof AZBaseAdapter) || position == RecyclerView.NO_POSITION) {
            return null;
        }
        AZBaseAdapter<?, ?> adapter = (AZBaseAdapter<?, ?>) parent.getAdapter();
        String letters = adapter.getSortLetters(position);
        if (letters == null) {
            return null;
        }
        // Position 0 always opens a group. A later row opens one only when its letters differ from
        // the row above; for example, B after A gets a header, and a second B does not.
        if (position == 0 || !letters.equals(adapter.getSortLetters(position - 1))) {
            return letters;
        }
        return null;
    }
}
