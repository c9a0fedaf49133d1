/*
 * Lets a screen hand over an order id as text and receive the QueryOrderInfoBean for that order.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.QueryOrderInfoBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface ITranslationOrderView extends MvpView {
    void TranslationOrderViewSuccess(QueryOrderInfoBean bean);

    String getOrderId();
}
