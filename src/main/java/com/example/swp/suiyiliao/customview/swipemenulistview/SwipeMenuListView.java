/*
 * Wraps any adapter so that each row becomes a Row: the adapter's view in front of a strip of menu
 * buttons that waits just past the right edge. dispatchTouchEvent watches each gesture. A mostly
 * horizontal move past the touch slop on a swipeable row cancels the list's own handling and drags
 * the row instead. On release the row snaps open or shut depending on whether it passed half the
 * menu width. mOpenRow records the row left open; a touch-down on any other spot, rebinding that
 * row, or a button tap that isn't answered true closes it.
 */
package com.example.swp.suiyiliao.customview.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * A list whose rows slide left under the finger to show the buttons of a SwipeMenu; a tap on a
 * button reports the row position and the button index.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        /** Returning false closes the menu. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private final int mTouchSlop;
    /**
     * The touch-down point, and the touched row's offset at that moment; a drag sets the offset to
     * that start plus dx.
     */
    private float mDownX, mDownY, mStartOffset;
    /**
     * True once the current gesture has been claimed as a row drag.
     */
    private boolean mSwiping;
    /**
     * The row under the current touch-down, and the row left open by the last swipe, if any.
     */
    private Row mTouchRow, mOpenRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The distance in pixels a finger must move before it counts as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Every adapter is wrapped in a MenuAdapter so that rows come back as Row views; null
        // clears the list.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Inside a scroll view (no height limit) every row is shown.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                // Off any row, pointToPosition gives INVALID_POSITION, getChildAt then returns
                // null, and mTouchRow ends up null; header or footer views are not Rows either.
                int position = pointToPosition((int) mDownX, (int) mDownY);
                View child = getChildAt(position - getFirstVisiblePosition());
                mTouchRow = child instanceof Row ? (Row) child : null;
                // Starting from the row's current offset lets a drag on an open row continue from
                // -mMenuWidth.
                mStartOffset = mTouchRow == null ? 0 : mTouchRow.mOffset;
                // A touch-down anywhere else closes the open row at once; the event still goes on
                // to the list.
                if (mOpenRow != null && mOpenRow != mTouchRow) {
                    mOpenRow.setOffset(0);
                    mOpenRow = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // The drag is claimed once per gesture, and only for a swipeable row with a menu,
                // when horizontal travel passes the slop and exceeds vertical travel.
                if (!mSwiping && mTouchRow != null && mTouchRow.mSwipe && mTouchRow.mMenuWidth > 0
                        && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mSwiping = true;
                    if (getParent() != null) {
                        // Stops a parent scroll view from taking over the rest of the gesture.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // A copy of the event marked CANCEL makes the list and the row's children drop
                    // any press or click in progress for this gesture.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    // Returning true keeps later moves from the ListView, so it does not scroll
                    // while the row is dragged.
                    mTouchRow.setOffset(mStartOffset + dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    // The row opens if dragged past half its menu: with a 200 px menu, an offset
                    // of -120 opens to -200 and -80 shuts to 0.
                    boolean open = mTouchRow.mOffset < -mTouchRow.mMenuWidth / 2f;
                    mTouchRow.setOffset(open ? -mTouchRow.mMenuWidth : 0);
                    mOpenRow = open ? mTouchRow : null;
                    // The release is consumed, so a swipe never ends as a click on the row.
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** One row: the adapter's view on top of its menu, which waits beyond the right edge. */
    private class Row extends FrameLayout {
        private final LinearLayout mMenuView;
        private final SwipeMenu mMenu;
        private View mContent;
        /**
         * The adapter position last bound, the summed width of all buttons, and the current slide,
         * which ranges from 0 to -mMenuWidth.
         */
        private int mPosition, mMenuWidth;
        private float mOffset;
        /**
         * Whether the adapter allows swiping at this position, set on each bind.
         */
        private boolean mSwipe;

        Row(Context context, View content) {
            super(context);
            mMenu = new SwipeMenu();
            // Without a creator the menu stays empty, mMenuWidth stays 0, and the row can never be
            // swiped.
            if (mMenuCreator != null) {
                mMenuCreator.create(mMenu);
            }
            mMenuView = new LinearLayout(context);
            for (int i = 0; i < mMenu.getMenuItems().size(); i++) {
                mMenuView.addView(itemView(mMenu.getMenuItem(i), i));
                mMenuWidth += mMenu.getMenuItem(i).getWidth();
            }
            // The menu is added first and aligned to the right edge, so the content, added later,
            // is drawn above it.
            addView(mMenuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
            setContent(content);
        }

        private View itemView(SwipeMenuItem item, final int index) {
            LinearLayout view = new LinearLayout(getContext());
            view.setOrientation(LinearLayout.VERTICAL);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundDrawable(item.getBackground());
            view.setLayoutParams(new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            // The icon goes above the title when both are set; an icon of 0 or a null title leaves
            // that part out.
            if (item.getIcon() != 0) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(item.getIcon());
                view.addView(icon);
            }
            if (item.getTitle() != null) {
                TextView title = new TextView(getContext());
                title.setText(item.getTitle());
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                title.setTextColor(item.getTitleColor());
                title.setGravity(Gravity.CENTER);
                view.addView(title);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mPosition is read at click time, so a recycled row reports the position it
                    // is bound to now. With no listener, or a false reply, the row closes.
                    if (mOnMenuItemClickListener == null
                            || !mOnMenuItemClickListener.onMenuItemClick(mPosition, mMenu, index)) {
                        setOffset(0);
                        if (mOpenRow == Row.this) {
                            mOpenRow = null;
                        }
                    }
                }
            });
            return view;
        }

        void setContent(View content) {
            // If the adapter returns the same content view it reused, nothing has to move.
            if (mContent != content) {
                if (mContent != null) {
                    removeView(mContent);
                }
                mContent = content;
                // The view is detached from any other parent first, since addView rejects a view
                // that already has one.
                if (content.getParent() instanceof ViewGroup) {
                    ((ViewGroup) content.getParent()).removeView(content);
                }
                // Added after the menu, so it is drawn on top and covers the menu while the offset
                // is 0.
                addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }

        void setOffset(float offset) {
            // Clamped to the range -mMenuWidth to 0: with a 200 px menu, -250 becomes -200 and 30
            // becomes 0.
            mOffset = Math.max(-mMenuWidth, Math.min(0, offset));
            mContent.setTranslationX(mOffset);
            // The menu moves with the content. At offset 0 it sits mMenuWidth to the right, just
            // past the edge; at -mMenuWidth it fills the gap the content left.
            mMenuView.setTranslationX(mMenuWidth + mOffset);
        }
    }

    /** Wraps the caller's adapter so that each row gets its menu. */
    private class MenuAdapter extends BaseAdapter implements WrapperListAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go straight to the wrapped adapter, so that adapter's notifyDataSetChanged
            // reaches the list.
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : null;
            // The caller's adapter gets back only its own content view for reuse, never the Row.
            View content = mAdapter.getView(position, row == null ? null : row.mContent, parent);
            if (row == null) {
                row = new Row(getContext(), content);
            } else {
                row.setContent(content);
            }
            row.mPosition = position;
            // Adapters that are not a BaseSwipListAdapter allow swiping on every row.
            row.mSwipe = !(mAdapter instanceof BaseSwipListAdapter)
                    || ((BaseSwipListAdapter) mAdapter).getSwipEnableByPosition(position);
            // A rebound row always starts closed and stops being the open row, since it now shows
            // another item.
            row.setOffset(0);
            if (mOpenRow == row) {
                mOpenRow = null;
            }
            return row;
        }
    }
}
