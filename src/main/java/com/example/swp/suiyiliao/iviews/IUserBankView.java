/*
 * Covers bank card lookup and insertion, a city list and a withdrawal. Each result arrives as a
 * bean and each input comes from a String getter.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.CitiesBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserBankBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

public interface IUserBankView extends MvpView{
    void queryUserBankSuccess(UserBankBean bean);
    void insertUserCardSuccess(ResultBean resultBean);


    String getRealNames();

    String getCardNo();

    String getUserId_2();

    String getOpenBank();

    String getProv();

    String getCity();

    String getIdCard();

    String getFlags();

    String getMoneyType();

    String getJsonProvince();

    void townCitySuccess(CitiesBean bean);

    /**
     * Unlike the other getters, this name starts with a capital G, and implementers must use that
     * exact name.
     */
    String GetTransAmt();

    void withDrawalsSuccess(ResultBean resultBean);
}
