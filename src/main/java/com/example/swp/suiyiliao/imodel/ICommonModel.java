/*
 * Contract for looking up a common dictionary by type; the listener receives a CommonBean or the
 * failure.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.CommonBean;

public interface ICommonModel {
    interface OnCommon {
        void onCommonSuccess(CommonBean bean);

        void onCommonFailed(Exception e);
    }

    void common(String type, OnCommon listener);
}
