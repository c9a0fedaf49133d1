package com.example.swp.suiyiliao.core.mvp;

/**
 * A presenter talks to the view attached last.
 */
public class BasePresenter<V extends MvpView> {
    protected V mMvpView;

    public void attachView(V view) {
        mMvpView = view;
    }
}
