/*
 * View contract with one String accessor and one callback taking a CommonBean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface ICommonView extends MvpView{
    String getType();
    void commonSuccess(CommonBean commonBean);
}
