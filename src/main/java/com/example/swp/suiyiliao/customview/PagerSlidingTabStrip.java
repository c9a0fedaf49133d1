/*
 * Builds one clickable text tab per ViewPager page inside a horizontally scrolling row, and draws
 * a thin underline across all tabs plus a thicker bar under the current tab. setViewPager creates
 * the tabs and registers a PageListener. During a swipe the listener passes the page and the swipe
 * fraction to onDraw, which slides the bar between neighbouring tabs, and scrolls the row to keep
 * that tab centred. Text color marks the selected page separately and changes only when the pager
 * reports a new selection.
 */
package com.example.swp.suiyiliao.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;

/**
 * A row of tabs, one per page of a ViewPager, with a bar under the selected tab.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout mTabsContainer;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private ViewPager mPager;
    /**
     * The page on the left of a swipe, and how far (0 to 1) the swipe has moved toward the next
     * page; together they place the bar.
     */
    private int mCurrentPosition;
    private float mCurrentOffset;
    /**
     * The page whose tab text uses the indicator color; it can differ from mCurrentPosition while
     * a swipe is under way.
     */
    private int mSelectedPosition;
    private int mTextColor;
    private int mIndicatorColor;
    private int mUnderlineColor;
    private int mTabPadding;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the tab row to the strip's width when the tabs fit, so their weights share the
        // spare room.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; this lets the underline and bar be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mDensity = getResources().getDisplayMetrics().density;
        // 20 dp in pixels, for example 40 at density 2.
        mTabPadding = (int) (20 * mDensity);
        mTextColor = getResources().getColor(R.color.black);
        mIndicatorColor = getResources().getColor(R.color.colorPrimary);
        mUnderlineColor = getResources().getColor(R.color.line);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The pager must already have its adapter; each page title becomes a tab.
     */
    public void setViewPager(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have an adapter");
        }
        mPager = pager;
        pager.addOnPageChangeListener(new PageListener());
        // Clears the tabs of any earlier pager before new tabs are built from this adapter's
        // titles.
        mTabsContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            // Each tab has width wrap_content and weight 1: when all tabs fit they share the spare
            // width, otherwise the row scrolls.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        // The bar and the highlighted text start under the pager's current page, with no swipe
        // fraction.
        mCurrentPosition = pager.getCurrentItem();
        mSelectedPosition = mCurrentPosition;
        mCurrentOffset = 0f;
        updateTabStyles();
    }

    public void setTextColorResource(int resId) {
        mTextColor = getResources().getColor(resId);
        updateTabStyles();
    }

    /**
     * Left and right padding of each tab, in dp.
     */
    public void setTabPaddingLeftRight(int padding) {
        mTabPadding = (int) (padding * mDensity);
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            tab.setTextColor(i == mSelectedPosition ? mIndicatorColor : mTextColor);
        }
    }

    private void scrollToChild(int position, float offset) {
        View tab = mTabsContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Centres the tab, shifted by the swipe fraction of its own width. A tab with left 300 and
        // width 100 in a 400-wide strip at offset 0.5 gives x = 300 + 50 - 150 = 200.
        int x = tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        // Targets before the start are clamped to 0; HorizontalScrollView's scrollTo also limits
        // the far end.
        scrollTo(Math.max(0, x), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mTabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        mPaint.setColor(mUnderlineColor);
        // The underline is at least one pixel tall, one dp on denser screens. It spans the whole
        // tab row, so it stays under tabs scrolled out of view.
        canvas.drawRect(0, height - Math.max(1, mDensity), mTabsContainer.getWidth(), height, mPaint);

        // Clamped so that a position past the last tab still picks a tab.
        View current = mTabsContainer.getChildAt(Math.min(mCurrentPosition, count - 1));
        float left = current.getLeft();
        float right = current.getRight();
        // Moves both edges toward the next tab. At offset 0.25, going from a tab at 0 to 100 to
        // one at 100 to 250, the bar spans 25 to 137.5.
        if (mCurrentOffset > 0f && mCurrentPosition < count - 1) {
            View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
            left += mCurrentOffset * (next.getLeft() - left);
            right += mCurrentOffset * (next.getRight() - right);
        }
        mPaint.setColor(mIndicatorColor);
        // The bar is 2 dp tall and is drawn over the underline.
        canvas.drawRect(left, height - 2 * mDensity, right, height, mPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Runs repeatedly during a swipe; each call moves the row and redraws the bar.
            mCurrentPosition = position;
            mCurrentOffset = positionOffset;
            scrollToChild(position, positionOffset);
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Only the text colors change here; the bar follows the scroll callbacks.
            mSelectedPosition = position;
            updateTabStyles();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When scrolling stops, the bar and the row snap to the page the pager settled on and
            // the leftover fraction is cleared.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                mCurrentPosition = mPager.getCurrentItem();
                mCurrentOffset = 0f;
                scrollToChild(mCurrentPosition, 0);
                invalidate();
            }
        }
    }
}
