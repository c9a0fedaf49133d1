/*
 * View contract of four String accessors and one callback; it declares getUserId, a distinct
 * method from the getUserId_2 in several other view contracts.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.TransactionRecordBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface IRecordView extends MvpView{
    String getUserId();
    String getIndex();
    String getNumber();
    String getMark();
    void transactionRecordSuccess(TransactionRecordBean bean);
}
