/*
 * Runs a translation order's calls through the company model: the price lookup, the user calling
 * for a translator or cancelling before acceptance, the translator accepting or refusing, and
 * starting and stopping the service. Each method reads its values from the view when it runs and
 * posts them with its constant. It passes the parsed bean to its own success method or a prefixed
 * failure text to onFailure. orderId ties the later calls together; only the price lookup and the
 * call for a translator send none.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;

import com.example.swp.suiyiliao.bean.MatchAboutTranslateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.StartServiceBean;
import com.example.swp.suiyiliao.bean.StopServiceBean;
import com.example.swp.suiyiliao.bean.TranslateMeetOrderBean;
import com.example.swp.suiyiliao.bean.TranslationPriceBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.ICompanyModel;
import com.example.swp.suiyiliao.imodel.Impl.CompanyModelImpl;
import com.example.swp.suiyiliao.iviews.ITranslationView;
import com.example.swp.suiyiliao.utils.Constant;

/**
 * 翻译订单：价格、呼叫企业翻译、用户取消、翻译官接单和拒单、开始和结束服务，参数取自 view
 */
public class TranslationPresenter extends BasePresenter<ITranslationView> {
    private CompanyModelImpl mModel = new CompanyModelImpl();

    public TranslationPresenter(Context context) {
    }

    //翻译价格
    public void translationPrice() {
        // The price depends only on fromId, toId and levelId; no user id is sent.
        mModel.post(Constant.TRANSLATION_PRICE, TranslationPriceBean.class, new ICompanyModel.OnCompanyReply<TranslationPriceBean>() {
            @Override
            public void onCompanyReplySuccess(TranslationPriceBean bean) {
                // The callback reads mMvpView when the reply arrives, so if the presenter's view
                // field has changed by then, the newer view gets the result.
                mMvpView.translationPriceSuccess(bean);
            }

            @Override
            public void onCompanyReplyFailed(Exception e) {
                mMvpView.onFailure("查询翻译价格失败" + e.toString());
            }
        }, "fromId", mMvpView.getFromId(), "toId", mMvpView.getToId(), "levelId", mMvpView.getLevelId());
    }

    //呼叫翻译
    public void matchAboutTranslate() {
        // Sends the price values again together with the caller's id, the toAccids to reach,
        // transType and isAndroid. The reply is a MatchAboutTranslateBean.
        mModel.post(Constant.MATCH_ABOUT_TRANSLATE, MatchAboutTranslateBean.class, new ICompanyModel.OnCompanyReply<MatchAboutTranslateBean>() {
            @Override
            public void onCompanyReplySuccess(MatchAboutTranslateBean bean) {
                mMvpView.matchAboutTranslateSuccess(bean);
            }

            @Override
            public void onCompanyReplyFailed(Exception e) {
                mMvpView.onFailure("呼叫翻译失败" + e.toString());
            }
        }, "userId", mMvpView.getUserId_2(), "fromId", mMvpView.getFromId(), "toId", mMvpView.getToId(),
                "levelId", mMvpView.getLevelId(), "toAccids", mMvpView.getToAccids(),
                "transType", mMvpView.getTransType(), "isAndroid", mMvpView.getIsAndroid());
    }

    //用户在翻译接单前取消
    public void userCancelOrderBefore() {
        // Needs only the caller and orderId, so the view must already hold the id of the order to
        // cancel.
        mModel.post(Constant.USER_CANCEL_ORDER_BEFORE, ResultBean.class, new ICompanyModel.OnCompanyReply<ResultBean>() {
            @Override
            public void onCompanyReplySuccess(ResultBean bean) {
                mMvpView.userCancelOrderBeforeSuccess(bean);
            }

            @Override
            public void onCompanyReplyFailed(Exception e) {
                // Every failure text here has one shape: a prefix naming the step, then
                // e.toString(), which is the exception class and its message.
                mMvpView.onFailure("取消订单失败" + e.toString());
            }
        }, "userId", mMvpView.getUserId_2(), "orderId", mMvpView.getOrderId());
    }

    //翻译官接单
    public void translateMeetOrder() {
        // The accepting side repeats fromId, toId and levelId and adds otherId, toAccids and
        // teamId, for eight pairs in all.
        mModel.post(Constant.TRANSLATE_MEET_ORDER, TranslateMeetOrderBean.class, new ICompanyModel.OnCompanyReply<TranslateMeetOrderBean>() {
            @Override
            public void onCompanyReplySuccess(TranslateMeetOrderBean bean) {
                mMvpView.translateMeetOrderSuccess(bean);
            }

            @Override
            public void onCompanyReplyFailed(Exception e) {
                mMvpView.onFailure("接单失败" + e.toString());
            }
        }, "orderId", mMvpView.getOrderId(), "userId", mMvpView.getUserId_2(), "fromId", mMvpView.getFromId(),
                "toId", mMvpView.getToId(), "levelId", mMvpView.getLevelId(), "otherId", mMvpView.getOtherId(),
                "toAccids", mMvpView.getToAccids(), "teamId", mMvpView.getTeamId());
    }

    //翻译官拒单
    public void translateRefuseOrder() {
        // Refusing needs just orderId and the caller, and the reply is a plain ResultBean.
        mModel.post(Constant.TRANSLATE_REFUSE_ORDER, ResultBean.class, new ICompanyModel.OnCompanyReply<ResultBean>() {
            @Override
            public void onCompanyReplySuccess(ResultBean bean) {
                mMvpView.translateRefuseOrderSuccess(bean);
            }

            @Override
            public void onCompanyReplyFailed(Exception e) {
                mMvpView.onFailure("拒绝订单失败" + e.toString());
            }
        }, "orderId", mMvpView.getOrderId(), "userId", mMvpView.getUserId_2());
    }

    //开始服务
    public void startService() {
        // Starting sends otherId, transType and levelId with the order, and the reply is a
        // StartServiceBean.
        mModel.post(Constant.START_SERVICE, StartServiceBean.class, new ICompanyModel.OnCompanyReply<StartServiceBean>() {
            @Override
            public void onCompanyReplySuccess(StartServiceBean bean) {
                mMvpView.startServiceSuccess(bean);
            }

            @Override
            public void onCompanyReplyFailed(Exception e) {
                mMvpView.onFailure("开始服务失败" + e.toString());
            }
        }, "orderId", mMvpView.getOrderId(), "userId", mMvpView.getUserId_2(), "otherId", mMvpView.getOtherId(),
                "transType", mMvpView.getTransType(), "levelId", mMvpView.getLevelId());
    }

    //结束服务
    public void stopService() {
        // stopType is the only extra value, and the StopServiceBean reply goes to
        // stopServiceSuccess.
        mModel.post(Constant.STOP_SERVICE, StopServiceBean.class, new ICompanyModel.OnCompanyReply<StopServiceBean>() {
            @Override
            public void onCompanyReplySuccess(StopServiceBean bean) {
                mMvpView.stopServiceSuccess(bean);
            }

            @Override
            public void onCompanyReplyFailed(Exception e) {
                mMvpView.onFailure("结束服务失败" + e.toString());
            }
        }, "orderId", mMvpView.getOrderId(), "userId", mMvpView.getUserId_2(), "stopType", mMvpView.getStopType());
    }
}
