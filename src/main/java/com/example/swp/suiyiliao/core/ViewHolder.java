/*
 * Binds one inflated row to a cache of its child views, so a recycled row skips repeated id
 * lookups. get either inflates a new row, whose root is tagged with the holder, or takes the
 * holder back out of a recycled row's tag and updates its position. The set methods then reach a
 * child through getView and return the holder, so calls can be chained.
 */
package com.example.swp.suiyiliao.core;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one list row, found once by id.
 */
public class ViewHolder {
    /**
     * Child views by id, filled lazily by getView, so each id that is found is searched for in the
     * row only once.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mContext = context;
        mPosition = position;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again when the list hands the row back as
        // convertView.
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // convertView must be a row made here with the same layout; for a recycled row the context
        // and layoutId passed now are not used.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // An id that is not found is stored as null, so the search repeats on the next call
            // and the caller gets null.
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for a TextView on an id that holds another kind of view
        // fails only at the caller's assignment.
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = getView(viewId);
        // The color resource is resolved through the holder's context before it is applied.
        view.setTextColor(mContext.getResources().getColor(textColorRes));
        return this;
    }

    public ViewHolder setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
