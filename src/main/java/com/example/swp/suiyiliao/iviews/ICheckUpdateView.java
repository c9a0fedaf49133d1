/*
 * Declares a view contract of two String accessors and two void callbacks, each callback taking
 * one result bean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.CheckUpdateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface ICheckUpdateView extends MvpView{
    String getVersion();
    void checkUpdateSuccess(CheckUpdateBean bean);

    String getExitUserId();
    void exitLoginSuccess(ResultBean resultBean);
}
