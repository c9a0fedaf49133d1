/*
 * Same collapsing text, but it keeps three lines visible before the toggle appears, passed through
 * the protected constructor.
 */
package com.example.swp.suiyiliao.library.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A CollapsibleTextView that shows three lines when collapsed.
 */
public class CollapsibleTextViewThree extends CollapsibleTextView {

    public CollapsibleTextViewThree(Context context) {
        this(context, null);
    }

    public CollapsibleTextViewThree(Context context, AttributeSet attrs) {
        super(context, attrs, 3);
    }
}
