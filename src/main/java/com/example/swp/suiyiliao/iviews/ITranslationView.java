/*
 * Declares the callbacks and inputs for a translation service screen: accepting, refusing and
 * cancelling orders, starting and stopping service, matching, pricing and user cancellation. Each
 * result arrives in a method taking a bean, and each input is read through a String getter.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.MatchAboutTranslateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.StartServiceBean;
import com.example.swp.suiyiliao.bean.StopServiceBean;
import com.example.swp.suiyiliao.bean.TranslateMeetOrderBean;
import com.example.swp.suiyiliao.bean.TranslationPriceBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface ITranslationView extends MvpView {
 ////接单翻译官
    void translateMeetOrderSuccess(TranslateMeetOrderBean bean);
    String getOrderId();
    String getTeamId();
    String getFromId();
    String getToId();
    String getToAccids();
    /**
     * This flag is also a String, so code reading it compares text, not a boolean.
     */
    String getIsAndroid();

    /////翻译官拒绝

    void translateRefuseOrderSuccess(ResultBean resultBean);
    /////////开始服务

    String getOtherId();

    String getTransType();

    String getUserId_2();

    String getLevelId();
    String getStopType();
    void startServiceSuccess(StartServiceBean bean);
 //////停止服务

    void stopServiceSuccess(StopServiceBean bean);

    void translateCancelOrderSuccess(ResultBean resultBean);//翻译官取消

    void matchAboutTranslateSuccess(MatchAboutTranslateBean bean);

    void translationPriceSuccess(TranslationPriceBean bean);
    /*
    用户取消订单
     */
    void userCancelOrderBeforeSuccess(ResultBean resultBean);
    /**
     * User cancellation has separate before and after callbacks, and both receive a ResultBean.
     * The callback that runs shows which case happened.
     */
    void userCancelOrderAfterSuccess(ResultBean resultBean);
}
