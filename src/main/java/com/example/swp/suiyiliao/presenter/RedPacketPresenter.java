/*
 * Queries red packets through the mine model in two ways that share one endpoint. queryRedPacket
 * sends the user id alone and reports to queryRedPacketSuccess. queryPayRedPacket also sends
 * isTrans and pubPrice from the view and reports to queryPayRedPacketSuccess. Each query has its
 * own failure text, so the view can tell which one failed.
 */
package com.example.swp.suiyiliao.presenter;

import com.example.swp.suiyiliao.bean.RedPacketBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IMineModel;
import com.example.swp.suiyiliao.imodel.Impl.MineModelImpl;
import com.example.swp.suiyiliao.iviews.IMoneyView;
import com.example.swp.suiyiliao.utils.Constant;

/**
 * 我的红包，以及本次支付可用的红包
 */
public class RedPacketPresenter extends BasePresenter<IMoneyView> {
    private MineModelImpl mModel = new MineModelImpl();

    public void queryRedPacket() {
        mModel.post(Constant.QUERY_RED_PACKET, RedPacketBean.class, new IMineModel.OnMineReply<RedPacketBean>() {
            @Override
            public void onMineReplySuccess(RedPacketBean bean) {
                mMvpView.queryRedPacketSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                mMvpView.onFailure("查询红包失败" + e.toString());
            }
        }, "userId", mMvpView.getUserId_2());
    }

    /**
     * This is the same request as queryRedPacket plus the payment values. The two differ only in
     * these extra pairs and in which view callback receives the RedPacketBean.
     */
    public void queryPayRedPacket() {
        mModel.post(Constant.QUERY_RED_PACKET, RedPacketBean.class, new IMineModel.OnMineReply<RedPacketBean>() {
            @Override
            public void onMineReplySuccess(RedPacketBean bean) {
                mMvpView.queryPayRedPacketSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                mMvpView.onFailure("查询可用红包失败" + e.toString());
            }
        }, "userId", mMvpView.getUserId_2(), "isTrans", mMvpView.getIsTrans(), "pubPrice", mMvpView.getPubPrice());
    }
}
