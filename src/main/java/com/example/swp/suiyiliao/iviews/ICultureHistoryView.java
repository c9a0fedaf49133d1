/*
 * View contract with two String accessors and a single callback receiving a CultureBean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.CultureBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

/**
 * 类描述：文化、历史
 */
public interface ICultureHistoryView extends MvpView{
    String getType();
    String getCultureId();
    void cultureHistorySuccess(CultureBean bean);
}
