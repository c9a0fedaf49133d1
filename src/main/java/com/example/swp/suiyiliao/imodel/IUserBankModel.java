/*
 * Declares bank card and withdrawal calls plus a city lookup. Adding a card and withdrawing answer
 * with a ResultBean, querying cards answers with a UserBankBean and the city lookup answers with a
 * CitiesBean. Each call returns nothing and reports through its listener's success or failure
 * method.
 */
package com.example.swp.suiyiliao.imodel;

import android.content.Context;

import com.example.swp.suiyiliao.bean.CitiesBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserBankBean;

public interface IUserBankModel {
    interface OnInsertUserCard {
        void onInsertUserCardSuccess(ResultBean resultBean);

        void onInsertUserCardFailed(Exception e);
    }

    interface OnQueryUserBank {
        void onQueryUserBankSuccess(UserBankBean userBankBean);

        void onQueryUserBankFailed(Exception e);
    }

    interface OnTownCity {
        void onTownCitySuccess(CitiesBean configBean);

        void onTownCityFailed(Exception e);
    }

    interface OnWithDrawals {
        void onWithDrawalsSuccess(ResultBean resultBean);

        void onWithDrawalsFailed(Exception e);
    }

    /**
     * Eight String fields in a fixed order. withDrawals repeats them with transAmt inserted right
     * after city and moneyType placed last.
     */
    void insertUserCard(String userId, String cardNo, String openBank, String prov,
                        String city, String flag, String idCard, String realName, OnInsertUserCard listener);

    /**
     * Looks cards up by userId alone.
     */
    void queryUserCard(String userId, OnQueryUserBank listener);

    /**
     * Needs a Context to read the asset that jsonProvince names.
     */
    void townCity(String jsonProvince, Context context, OnTownCity listener);

    /**
     * Takes the card fields of insertUserCard in the same order, plus transAmt and moneyType, and
     * all are Strings.
     */
    void withDrawals(String userId, String cardNo, String openBank, String prov, String city,
                     String transAmt, String flag, String idCard, String realName,
                     String moneyType, OnWithDrawals listener);
}
