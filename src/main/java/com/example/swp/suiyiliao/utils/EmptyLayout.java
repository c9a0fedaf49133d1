package com.example.swp.suiyiliao.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;

/**
 * A message shown in place of a list while the list has no rows.
 */
public class EmptyLayout {
    private final ListView mListView;
    private final TextView mEmptyView;
    private String mEmptyMessage;

    public EmptyLayout(Context context, ListView listView) {
        mListView = listView;
        mEmptyMessage = context.getString(R.string.app_empty_data);
        mEmptyView = new TextView(context);
        mEmptyView.setGravity(Gravity.CENTER);
        mEmptyView.setTextColor(context.getResources().getColor(R.color.gray));
        mEmptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mEmptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setEmptyMessage(String message) {
        mEmptyMessage = message;
        mEmptyView.setText(message);
    }

    /**
     * The message shows whenever the list's adapter is missing or empty, and hides once rows come.
     */
    public void showEmpty() {
        mEmptyView.setText(mEmptyMessage);
        if (mListView.getEmptyView() != mEmptyView) {
            // A pull-to-refresh list places its empty view itself; a plain list needs it in its parent.
            mListView.setEmptyView(mEmptyView);
            if (mEmptyView.getParent() == null && mListView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mListView.getParent()).addView(mEmptyView);
            }
        }
    }
}
