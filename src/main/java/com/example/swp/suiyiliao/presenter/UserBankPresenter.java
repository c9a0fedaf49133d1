/*
 * Relays bank-card and withdrawal requests from a bank view to UserBankIml. These cover checking
 * for a bound card, withdrawing, binding a card, and loading province and city data. Each method
 * reads its inputs from the view when it is called and sends either the result bean or a prefixed
 * e.toString() text back through the view. The stored context is passed on only by townCity.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.CitiesBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserBankBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IUserBankModel;
import com.example.swp.suiyiliao.imodel.Impl.UserBankIml;
import com.example.swp.suiyiliao.iviews.IUserBankView;

public class UserBankPresenter extends BasePresenter<IUserBankView> {

    private Context context;
    private Handler mHandler;

    //实例化持久层Model
    private UserBankIml userBankIml = new UserBankIml();

    public UserBankPresenter(Context context) {
        this.context = context;
        // The no-argument Handler needs a Looper on the constructing thread or the constructor
        // throws.
        mHandler = new Handler();
    }

    /**
     * 查询用户是否绑定过银行卡
     */
    public void queryUserBank() {
        // Passes UserBankBean unchanged; deciding whether a card is bound is left to
        // queryUserBankSuccess.
        userBankIml.queryUserCard(mMvpView.getUserId_2(), new IUserBankModel.OnQueryUserBank() {
            @Override
            public void onQueryUserBankSuccess(UserBankBean result) {
                mMvpView.queryUserBankSuccess(result);
            }

            @Override
            public void onQueryUserBankFailed(Exception e) {
                mMvpView.onFailure("查询用户是否绑定过银行卡失败" + e.toString());
            }
        });
    }


    /**
     * 用户提现
     */
    public void withDrawals() {
        // Ten values, passed by position. It uses the same card, bank, province, city, flags, id
        // card and real-name getters as insertUserCard, plus the amount from GetTransAmt and the
        // money type.
        userBankIml.withDrawals(mMvpView.getUserId_2(), mMvpView.getCardNo(), mMvpView.getOpenBank(), mMvpView.getProv(), mMvpView.getCity(),
                mMvpView.GetTransAmt(), mMvpView.getFlags(), mMvpView.getIdCard(), mMvpView.getRealNames(),
                mMvpView.getMoneyType(), new IUserBankModel.OnWithDrawals() {
                    @Override
                    public void onWithDrawalsSuccess(ResultBean result) {
                        mMvpView.withDrawalsSuccess(result);
                    }

                    @Override
                    public void onWithDrawalsFailed(Exception e) {
                        mMvpView.onFailure("用户提现失败" + e.toString());
                    }
                });
    }

    /**
     * 用户绑卡
     */
    public void insertUserCard() {
        // Eight values, the same getters as withDrawals minus amount and money type, so both
        // requests share whatever card data the view holds.
        userBankIml.insertUserCard(mMvpView.getUserId_2(), mMvpView.getCardNo(), mMvpView.getOpenBank(),
                mMvpView.getProv(), mMvpView.getCity(), mMvpView.getFlags(), mMvpView.getIdCard(), mMvpView.getRealNames(),
                new IUserBankModel.OnInsertUserCard() {
                    @Override
                    public void onInsertUserCardSuccess(ResultBean result) {
                        mMvpView.insertUserCardSuccess(result);
                    }

                    @Override
                    public void onInsertUserCardFailed(Exception e) {
                        mMvpView.onFailure("用户绑卡失败" + e.toString());
                    }
                });
    }


    /**
     * 省市获取
     */
    public void townCity() {
        // The only method that uses the stored context; it passes it to the model with the
        // province value, so the context given to the constructor must still be usable when this
        // runs.
        userBankIml.townCity(mMvpView.getJsonProvince(), context, new IUserBankModel.OnTownCity() {
            @Override
            public void onTownCitySuccess(CitiesBean result) {
                mMvpView.townCitySuccess(result);
            }

            @Override
            public void onTownCityFailed(Exception e) {
                mMvpView.onFailure("省 市获取失败" + e.toString());
            }
        });
    }


}
