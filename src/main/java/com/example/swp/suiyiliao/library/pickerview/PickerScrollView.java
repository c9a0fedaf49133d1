/*
 * Draws a list of Pickers as a vertical wheel centred on the selected index; entries shrink and
 * fade as they move away from the middle. Touch moves add to a pixel offset. Whenever the offset
 * passes half an item height, the selected index steps and the offset is rebased, so mSelected and
 * mOffset together give the scroll position. On release the offset snaps to zero and the listener
 * receives the middle entry.
 */
package com.example.swp.suiyiliao.library.pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of Pickers: the chosen entry sits in the middle. Dragging moves through the
 * entries; on release the listener gets the entry in the middle.
 */
public class PickerScrollView extends View {

    public interface onSelectListener {
        void onSelect(Pickers pickers);
    }

    private List<Pickers> mDataList = new ArrayList<>();
    /**
     * Index of the entry drawn at the vertical centre; the touch loops keep it within the list.
     */
    private int mSelected;
    /**
     * Pixel shift of all entries from their resting places; a positive value moves them down.
     */
    private float mOffset;
    private float mLastY;
    private final float mItemHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onSelectListener mListener;

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // One item is 40dp, for example 120 px at density 3.
        mItemHeight = 40 * density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
    }

    public void setOnSelectListener(onSelectListener listener) {
        mListener = listener;
    }

    public void setData(List<Pickers> list) {
        // The list is held by reference and the selection goes back to the first entry.
        mDataList = list;
        mSelected = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        // Callers must pass an index inside the list, since a later release reads the entry at it.
        mSelected = selected;
        mOffset = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mItemHeight * 5), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking over the drag once it starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Dragging down past half an item selects the previous entry. For example, with
                // 120 px items an offset of 70 becomes -50 and mSelected drops by one. The loops
                // stop at the ends of the list, so the offset can keep growing there.
                while (mOffset > mItemHeight / 2 && mSelected > 0) {
                    mSelected--;
                    mOffset -= mItemHeight;
                }
                while (mOffset < -mItemHeight / 2 && mSelected < mDataList.size() - 1) {
                    mSelected++;
                    mOffset += mItemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps back to rest; the selection reached during the drag is kept.
                mOffset = 0;
                invalidate();
                // An empty list gives no callback because there is no entry to hand over.
                if (mListener != null && !mDataList.isEmpty()) {
                    mListener.onSelect(mDataList.get(mSelected));
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // Draws at most three entries on either side of the selected one, clipped to the list
        // bounds.
        for (int i = Math.max(0, mSelected - 3); i < Math.min(mDataList.size(), mSelected + 4); i++) {
            float y = centerY + (i - mSelected) * mItemHeight + mOffset;
            // Scale falls linearly from 1 at the centre to 0.4 at 1.8 items away and stays there;
            // one item away gives 1 - 1/3, about 0.67.
            float scale = Math.max(0.4f, 1 - Math.abs(y - centerY) / (mItemHeight * 3));
            mPaint.setTextSize(mItemHeight * 0.5f * scale);
            mPaint.setAlpha((int) (255 * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs on y instead of putting
            // the baseline there.
            canvas.drawText(mDataList.get(i).getShowConetnt(), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }
}
