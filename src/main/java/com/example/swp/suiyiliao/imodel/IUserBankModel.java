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
     * The branchProvince argument comes before branchCity here.
     */
    void insertUserCard(String accountName, String accountCode, String bankName, String subBank,
                        String branchProvince, String branchCity, String count, String userId, OnInsertUserCard listener);

    /**
     * Takes only the user id, with no token.
     */
    void queryUserCard(String userId, OnQueryUserBank listenter);

    /**
     * Needs a Context in addition to the type.
     */
    void townCity(String type, Context context, OnTownCity listener);

    /**
     * Here branchCity comes before branchProvince, the reverse of insertUserCard, and all are
     * Strings.
     */
    void withDrawals(String name, String cardNumber, String accountName, String accountCode, String bankName,
                     String subBank, String branchCity, String branchProvince, String count,
                     String phone, OnWithDrawals listener);
}
