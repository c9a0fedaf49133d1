/*
 * Binds the fragment's three view fields by id from the inflated layout and clears them on unbind.
 * ButterKnife.bind in the fragment's onCreateView runs bind, and ButterKnife.unbind in
 * onDestroyView runs unbind. findRequiredView fails loudly when an id is absent from the layout.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.swp.suiyiliao.R;

public class AllOrdersFragment$$ViewBinder<T extends AllOrdersFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_order, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.lv_order, "field 'mListView'");
        // mView is stored as a plain View, so it needs no cast.
        view = finder.findRequiredView(source, R.id.view, "field 'mView'");
        target.mView = view;
        view = finder.findRequiredView(source, R.id.rlt_order_fragment, "field 'mRltOrderFragment'");
        target.mRltOrderFragment = finder.castView(view, R.id.rlt_order_fragment, "field 'mRltOrderFragment'");
    }

    /**
     * Nulling the fields lets the fragment's null checks on mListView detect a destroyed view.
     */
    @Override public void unbind(T target) {
        target.mListView = null;
        target.mView = null;
        target.mRltOrderFragment = null;
    }
}
