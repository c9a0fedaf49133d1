package com.example.swp.suiyiliao.core.mvp;

/**
 * Every view of a presenter gets request failures here.
 */
public interface MvpView {
    void onFailure(String message);
}
