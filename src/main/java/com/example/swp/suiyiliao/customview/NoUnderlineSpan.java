/*
 * Text span that turns underlining off for the text it covers.
 */
package com.example.swp.suiyiliao.customview;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public class NoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
