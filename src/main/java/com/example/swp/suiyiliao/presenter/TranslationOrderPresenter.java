/*
 * Fetches one translation order's details for a view. It reads the order id from the view, asks
 * the model, and passes either the QueryOrderInfoBean or a prefixed error text back to the view.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.QueryOrderInfoBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.ITranslationOrderModel;
import com.example.swp.suiyiliao.imodel.Impl.TranslationOrderModelImpl;
import com.example.swp.suiyiliao.iviews.ITranslationOrderView;

public class TranslationOrderPresenter extends BasePresenter<ITranslationOrderView> {
    private Context mContext;
    private Handler mHandler;

    //实例化持久层Model
    private TranslationOrderModelImpl mTranslationOrderModel = new TranslationOrderModelImpl();

    public TranslationOrderPresenter(Context context) {
        this.mContext = context;
        // Created on the constructing thread's Looper, so that thread must have one.
        mHandler = new Handler();
    }


    /**
     * 查询约翻译订单详情
     */

    public void translationOrder() {
        // Only the order id is read; the bean is passed unchanged to TranslationOrderViewSuccess,
        // and its contents are never checked here.
        mTranslationOrderModel.queryOrderInfo(mMvpView.getOrderId(), new ITranslationOrderModel.OnQueryOrderInfo() {
            @Override
            public void onQueryOrderInfoSuccess(QueryOrderInfoBean result) {
                // 查询订单详情
                mMvpView.TranslationOrderViewSuccess(result);
            }

            @Override
            public void onQueryOrderInfoFailed(Exception e) {
                // 查询订单详情失败
                mMvpView.onFailure("查询约翻译订单详情失败" + e.toString());
            }
        });
    }
}
