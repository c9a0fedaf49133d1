/*
 * Shows a description with a toggle below it; the toggle appears only when the text has more lines
 * than the collapsed limit. Setting text clears mFlag, and the next onLayout reads the full line
 * count, then posts the collapse so it runs after layout. mVersion lets a newer text cancel a
 * collapse posted for an older one. Toggle clicks then switch between the limit and all lines.
 */
package com.example.swp.suiyiliao.library.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;

/**
 * A text shown in a few lines, with 展开/收起 below it when it is longer than that.
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {
    private static final int DEFAULT_MAX_LINES = 2;

    private final TextView mDesc;
    private final TextView mToggle;
    private final int mMaxLines;
    /**
     * False while the current text still needs its line count checked in onLayout.
     */
    private boolean mFlag;
    private boolean mExpanded;
    /**
     * Bumped on every reset so a pending posted task can tell that its text has been replaced.
     */
    private int mVersion;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_MAX_LINES);
    }

    /**
     * maxLines is the collapsed line count; subclasses pass their own value.
     */
    protected CollapsibleTextView(Context context, AttributeSet attrs, int maxLines) {
        super(context, attrs);
        mMaxLines = maxLines;
        setOrientation(VERTICAL);
        mDesc = new TextView(context);
        mDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mDesc.setTextColor(getResources().getColor(R.color.black));
        mDesc.setLineSpacing(0, 1.2f);
        addView(mDesc, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mToggle = new TextView(context);
        mToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mToggle.setTextColor(getResources().getColor(R.color.colorPrimary));
        mToggle.setPadding(0, (int) (4 * getResources().getDisplayMetrics().density), 0, 0);
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(this);
        addView(mToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDesc(CharSequence text, TextView.BufferType type) {
        mDesc.setText(text, type);
        setFlag(false);
    }

    /**
     * false shows the whole text again and makes the next layout count its lines and collapse it.
     */
    public void setFlag(boolean flag) {
        mFlag = flag;
        if (!flag) {
            mVersion++;
            mExpanded = false;
            // Lines must be unlimited before layout, or getLineCount would report no more than the
            // old limit.
            mDesc.setMaxLines(Integer.MAX_VALUE);
            mToggle.setVisibility(GONE);
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!mFlag) {
            mFlag = true;
            final int version = mVersion;
            // Read after super.onLayout has laid out the full text; for example, 5 lines against a
            // limit of 2 is too long.
            final boolean tooLong = mDesc.getLineCount() > mMaxLines;
            // Posted instead of applied at once, so the view changes happen after the current
            // layout pass has finished.
            post(new Runnable() {
                @Override
                public void run() {
                    // A newer reset happened after this task was posted, so this result belongs to
                    // old text.
                    if (version != mVersion) {
                        return;
                    }
                    if (tooLong) {
                        mDesc.setMaxLines(mMaxLines);
                        mToggle.setText(R.string.app_expand);
                        mToggle.setVisibility(VISIBLE);
                    } else {
                        mToggle.setVisibility(GONE);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Starts from collapsed after each reset, because setFlag(false) clears mExpanded.
        mExpanded = !mExpanded;
        mDesc.setMaxLines(mExpanded ? Integer.MAX_VALUE : mMaxLines);
        mToggle.setText(mExpanded ? R.string.app_collapse : R.string.app_expand);
    }
}
