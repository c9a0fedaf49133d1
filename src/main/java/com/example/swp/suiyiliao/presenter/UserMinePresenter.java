/*
 * Serves the Mine tab through the mine model: the coin balance, unpaid orders and switching the
 * user's role. Each method reads the user id from the view when called, plus the user type for
 * switching. It reports the parsed bean to its success method or a prefixed failure text to
 * onFailure.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;

import com.example.swp.suiyiliao.bean.MoneyBean;
import com.example.swp.suiyiliao.bean.OrderNoPayBean;
import com.example.swp.suiyiliao.bean.UserSwitchBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IMineModel;
import com.example.swp.suiyiliao.imodel.Impl.MineModelImpl;
import com.example.swp.suiyiliao.iviews.IMoneyView;
import com.example.swp.suiyiliao.utils.Constant;

/**
 * Wallet figures, the unpaid-order check and the role switch of the Mine tab.
 */
public class UserMinePresenter extends BasePresenter<IMoneyView> {
    private Context mContext;
    private MineModelImpl mModel = new MineModelImpl();

    public UserMinePresenter(Context context) {
        mContext = context;
    }

    //查询用户金币数
    public void queryMoney() {
        // The balance is keyed by the user id alone and comes back as a MoneyBean.
        mModel.post(Constant.QUERY_MONEY, MoneyBean.class, new IMineModel.OnMineReply<MoneyBean>() {
            @Override
            public void onMineReplySuccess(MoneyBean bean) {
                mMvpView.queryMoneySuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                mMvpView.onFailure("查询用户金币数失败" + e.toString());
            }
        }, "userId", mMvpView.getUserId_2());
    }

    //查询未付款的订单
    public void unFinishOrder() {
        // Also keyed by user id only; the unpaid orders come back as an OrderNoPayBean.
        mModel.post(Constant.UN_FINISH_ORDER, OrderNoPayBean.class, new IMineModel.OnMineReply<OrderNoPayBean>() {
            @Override
            public void onMineReplySuccess(OrderNoPayBean bean) {
                mMvpView.unFinishOrderSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                mMvpView.onFailure("查询未完成订单失败" + e.toString());
            }
        }, "userId", mMvpView.getUserId_2());
    }

    //身份切换
    public void switchRole() {
        // The role sent is whatever getUserType returns at this moment, and the reply comes back
        // as a UserSwitchBean.
        mModel.post(Constant.SWITCH_ROLE, UserSwitchBean.class, new IMineModel.OnMineReply<UserSwitchBean>() {
            @Override
            public void onMineReplySuccess(UserSwitchBean bean) {
                mMvpView.switchRoleSuccess(bean);
            }

            @Override
            public void onMineReplyFailed(Exception e) {
                // As in the other calls, the text ends with e.toString(), which is the exception
                // class name and its message.
                mMvpView.onFailure("身份切换失败" + e.toString());
            }
        }, "userId", mMvpView.getUserId_2(), "userType", mMvpView.getUserType());
    }
}
