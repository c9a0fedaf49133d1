/*
 * Declares one call that looks up an order by id and answers through OnQueryOrderInfo with a
 * QueryOrderInfoBean or the exception.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.QueryOrderInfoBean;

public interface ITranslationOrderModel {
    void queryOrderInfo(String orderId, ITranslationOrderModel.OnQueryOrderInfo listener);

    interface OnQueryOrderInfo {
        void onQueryOrderInfoSuccess(QueryOrderInfoBean bean);

        void onQueryOrderInfoFailed(Exception e);
    }
}
