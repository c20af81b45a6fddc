/*
 * Vertical strip of the 27 entries A to Z and "#" that maps a finger's vertical position to one
 * entry. onTouchEvent computes the index from the touch's Y within the padded height and stores it
 * in mSelectIndex. It redraws and reports the letter only when the index changes. onDraw spaces
 * the entries evenly and paints the selected one bold in the highlight colour. Lifting or
 * cancelling the touch clears the selection.
 */
package com.lanrilia.dandan.custom.azlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A-Z 字母侧边栏：按下或滑过某个字母时通知监听，所选字母高亮
 */
public class AZWaveSideBarView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }

    private OnLetterChangeListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTextColor = Color.parseColor("#666666");
    private final int mSelectColor = Color.parseColor("#ffc23f");
    /**
     * -1 means no entry is selected, so onDraw highlights nothing.
     */
    private int mSelectIndex = -1;

    public AZWaveSideBarView(Context context) {
        this(context, null);
    }

    public AZWaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mSelectIndex ? mSelectColor : mTextColor);
            mPaint.setFakeBoldText(i == mSelectIndex);
            // Subtracting half of descent plus ascent moves the baseline so that each letter is
            // centred vertically in its slot.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
            canvas.drawText(LETTERS[i], x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int height = getHeight() - getPaddingTop() - getPaddingBottom();
                if (height <= 0) {
                    return true;
                }
                // Scales the Y offset to a slot index. For example, a 540 px strip has 20 px
                // slots, so Y 105 below the top padding gives index 5, the letter F.
                int index = (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
                // Clamping keeps drags above or below the strip on the first or last entry instead
                // of indexing out of range.
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // Because the listener is called only on a change, a drag within one slot fires it
                // once.
                if (index != mSelectIndex) {
                    mSelectIndex = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.onLetterChange(LETTERS[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSelectIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
