// Stands in for the wx wheelview library (com.wx.wheelview): a vertical list of wheelSize rows whose
// centred row is the selected item; a fling or a tap settles on a row and reports it.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ListView {
    private static final int LOOP_TIMES = 1000;

    /**
     * Only Holo is defined in this stub; the library's Skin also offers Common and None.
     */
    public enum Skin {
        Holo
    }

    /**
     * This stub keeps just three colours, whereas the library's style also carries further
     * settings such as a background colour and text sizes.
     */
    public static class WheelViewStyle {
        public int textColor = Color.GRAY;
        public int selectedTextColor = Color.BLACK;
        public int holoBorderColor = Color.LTGRAY;
    }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object o);
    }

    private ArrayWheelAdapter mAdapter;
    private List mData = new ArrayList();
    private int mWheelSize = 3;
    private boolean mLoop;
    private Skin mSkin;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private OnWheelItemSelectedListener mListener;
    private int mSelection;
    private final int mRowHeight;
    private final Paint mPaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setAdapter(new Rows());
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    View first = getChildAt(0);
                    if (first != null) {
                        int top = getFirstVisiblePosition() + (-first.getTop() > mRowHeight / 2 ? 1 : 0);
                        select(dataIndex(top + mWheelSize / 2));
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        mAdapter = adapter;
        refresh();
    }

    public void setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        requestLayout();
        refresh();
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    public void setWheelData(List data) {
        mData = data;
        mSelection = 0;
        refresh();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        refresh();
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
        refresh();
    }

    public void setWheelClickable(boolean clickable) {
        setOnItemClickListener(!clickable ? null : new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(dataIndex(position));
            }
        });
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        mListener = listener;
    }

    private int dataIndex(int row) {
        if (mData.isEmpty()) {
            return -1;
        }
        if (mLoop) {
            return row % mData.size();
        }
        int index = row - mWheelSize / 2;
        return index < mData.size() ? index : -1;
    }

    private int topRow(int index) {
        return mLoop ? mData.size() * (LOOP_TIMES / 2) + index - mWheelSize / 2 : index;
    }

    private void refresh() {
        if (mAdapter != null) {
            mAdapter.setData(mData);
        }
        ((Rows) getAdapter()).notifyDataSetChanged();
        setSelection(topRow(mSelection));
    }

    private void select(int index) {
        if (index < 0) {
            setSelection(topRow(mSelection));
            return;
        }
        boolean changed = index != mSelection;
        mSelection = index;
        ((Rows) getAdapter()).notifyDataSetChanged();
        setSelection(topRow(index));
        if (changed && mListener != null) {
            mListener.onItemSelected(index, mData.get(index));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mRowHeight * mWheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSkin == Skin.Holo) {
            mPaint.setColor(mStyle.holoBorderColor);
            mPaint.setStrokeWidth(2);
            int y = mRowHeight * (mWheelSize / 2);
            canvas.drawLine(0, y, getWidth(), y, mPaint);
            canvas.drawLine(0, y + mRowHeight, getWidth(), y + mRowHeight, mPaint);
        }
    }

    /** Rows of the list: the items (repeated when looping), with blank rows above and below. */
    private class Rows extends BaseAdapter {
        @Override
        public int getCount() {
            if (mAdapter == null || mData.isEmpty()) {
                return 0;
            }
            return mLoop ? mData.size() * LOOP_TIMES : mData.size() + mWheelSize / 2 * 2;
        }

        @Override
        public Object getItem(int position) {
            int index = dataIndex(position);
            return index < 0 ? null : mData.get(index);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int index = dataIndex(position);
            View view = index < 0 ? new TextView(getContext()) : mAdapter.getView(index, convertView, parent);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mRowHeight));
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(index == mSelection ? mStyle.selectedTextColor : mStyle.textColor);
            }
            return view;
        }
    }
}
