package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.core.mvp.MvpView;

/**
 * Posts a form to one server address and parses the reply into the given bean class.
 */
public interface IShowModel {
    interface OnShow<T> {
        void onShowSuccess(T bean);

        void onShowFailed(Exception e);
    }

    /**
     * A listener that reports a failure to the view's onFailure with the given text.
     */
    abstract class Reply<T> implements OnShow<T> {
        private final MvpView view;
        private final String failed;

        public Reply(MvpView view, String failed) {
            this.view = view;
            this.failed = failed;
        }

        @Override
        public void onShowFailed(Exception e) {
            view.onFailure(failed + e.toString());
        }
    }

    /**
     * params: name, value, name, value...; a null value is left out.
     */
    <T> void post(String url, Class<T> type, OnShow<T> listener, String... params);
}
