/*
 * Adds a filter to an EditText that rejects any typed or pasted text containing emoji-like
 * characters, appending it after the field's existing filters.
 */
package com.example.swp.suiyiliao.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.example.swp.suiyiliao.R;

/**
 * Input rules for edit texts.
 */
public class EdittextUtils {

    /**
     * Refuses emoji, keeping the filters (such as maxLength) the field already has.
     */
    public static void setEtFilter(final Context context, EditText editText) {
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    // One such character rejects the whole inserted chunk: pasting "ok" plus an
                    // emoji inserts nothing, and a toast explains why.
                    if (isEmoji(source.charAt(i))) {
                        ToastUtils.showShort(context, context.getString(R.string.app_no_emoji));
                        return "";
                    }
                }
                // Returning null accepts the input unchanged.
                return null;
            }
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        // Copying the old filters keeps them in force, since setFilters replaces the whole array.
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = emojiFilter;
        editText.setFilters(filters);
    }

    private static boolean isEmoji(char c) {
        // Surrogate halves cover every character beyond the basic plane. The ranges cover the
        // miscellaneous symbols, dingbats and symbols-and-arrows blocks, plus the variation
        // selector and zero-width joiner used in emoji sequences.
        return Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || (c >= 0x2B00 && c <= 0x2BFF)
                || c == 0xFE0F || c == 0x200D;
    }
}
