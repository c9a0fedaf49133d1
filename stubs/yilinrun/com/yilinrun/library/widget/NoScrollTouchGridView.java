// Stand-in for the com.yilinrun.library helpers: NoScrollTouchGridView, a GridView that measures
// all its rows so it can sit inside a scrolling parent without scrolling itself.
package com.yilinrun.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NoScrollTouchGridView extends GridView {

    public NoScrollTouchGridView(Context context) {
        super(context);
    }

    public NoScrollTouchGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollTouchGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
