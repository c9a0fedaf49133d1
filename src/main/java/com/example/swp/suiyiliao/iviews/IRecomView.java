/*
 * View contract with one String accessor and one callback taking a RecomBean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.RecomBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

/**
 * 类描述：推荐好友
 */
public interface IRecomView extends MvpView{
    String getUserId_2();
    void queryRecomSuccess(RecomBean recomBean);
}
