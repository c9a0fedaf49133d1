/*
 * View contract of four String accessors and five callbacks, each callback taking one bean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.MoneyBean;
import com.example.swp.suiyiliao.bean.OrderNoPayBean;
import com.example.swp.suiyiliao.bean.RedPacketBean;
import com.example.swp.suiyiliao.bean.UserSwitchBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface IMoneyView extends MvpView{
    String getUserType();
    String getUserId_2();
    String getIsTrans();
    String getPubPrice();
    void unFinishOrderSuccess(OrderNoPayBean bean);
    /**
     * These two callbacks share RedPacketBean, so an implementer tells the replies apart only by
     * which method is called.
     */
    void queryPayRedPacketSuccess(RedPacketBean redPacketBean);
    void queryRedPacketSuccess(RedPacketBean redPacketBean);
    void queryMoneySuccess(MoneyBean moneyBean);
    void switchRoleSuccess(UserSwitchBean bean);
}
