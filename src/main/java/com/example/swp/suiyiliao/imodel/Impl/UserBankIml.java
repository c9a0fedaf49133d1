/*
 * Handles bank-card and withdrawal requests plus a local lookup of city data. queryUserCard,
 * insertUserCard and withDrawals each post form fields, route the reply through an inner Callback
 * subclass that parses it with Gson into UserBankBean or ResultBean, and forward the result or
 * error to the caller's listener. townCity works differently: it runs on the calling thread, reads
 * a JSON file from the app assets through getJson and parses it into CitiesBean before invoking
 * its listener.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import android.content.Context;
import android.content.res.AssetManager;

import com.example.swp.suiyiliao.bean.CitiesBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserBankBean;
import com.example.swp.suiyiliao.imodel.IUserBankModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.Call;
import okhttp3.Response;

public class UserBankIml implements IUserBankModel {

    @Override
    public void queryUserCard(String userId, final OnQueryUserBank onQueryUserBank) {
        OkHttpUtils.post().url(Constant.QUERY_BANK_CARD).addParams("userId", userId).build().execute(new QueryUserBank() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onQueryUserBank.onQueryUserBankFailed(e);
            }

            @Override
            public void onResponse(UserBankBean response, int id) {
                onQueryUserBank.onQueryUserBankSuccess(response);
            }
        });
    }

    @Override
    public void townCity(String jsonProvince, Context context, OnTownCity onTownCity) {
        // getJson never throws: on an IO failure it returns whatever it read, possibly an empty
        // string.
        String JsonData = getJson(context, jsonProvince);
        // Only the parse and the success call are guarded: malformed JSON goes to
        // onTownCityFailed, and so does any exception thrown by onTownCitySuccess itself. An empty
        // string parses to null without an exception, so onTownCitySuccess can receive null.
        try {
            CitiesBean result = new Gson().fromJson(JsonData, CitiesBean.class);
            onTownCity.onTownCitySuccess(result);
        } catch (Exception e) {
            onTownCity.onTownCityFailed(e);
        }
    }

    @Override
    public void withDrawals(String userId, String cardNo, String openBank, String prov, String city, String transAmt, String flag, String idCard, String realName, String moneyType, final OnWithDrawals onWithDrawals) {
        // Sends the same card fields as insertUserCard plus TransAmt and moneyType. Keys are sent
        // exactly as written, with CardNo, OpenBank, Prov, City and Flag capitalised but idCard
        // and realName not. Every value is a string, so the caller formats the amount.
        OkHttpUtils.post().url(Constant.WITH_DRAW).addParams("userId", userId)
                .addParams("CardNo", cardNo).addParams("OpenBank", openBank)
                .addParams("Prov", prov).addParams("City", city).addParams("TransAmt", transAmt)
                .addParams("Flag", flag).addParams("idCard", idCard)
                .addParams("realName", realName).addParams("moneyType", moneyType).
                build().execute(new WithDrawals() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onWithDrawals.onWithDrawalsFailed(e);
            }

            @Override
            public void onResponse(ResultBean response, int id) {
                onWithDrawals.onWithDrawalsSuccess(response);
            }
        });

    }

    @Override
    public void insertUserCard(String userId, String cardNo, String openBank, String prov, String city, String flag, String idCard, String realName, final OnInsertUserCard onInsertUserCard) {
        OkHttpUtils.post().url(Constant.INSERT_USER_BANK_CARD).addParams("userId", userId)
                .addParams("CardNo", cardNo).addParams("OpenBank", openBank)
                .addParams("Prov", prov).addParams("City", city)
                .addParams("Flag", flag).addParams("idCard", idCard)
                .addParams("realName", realName).build().execute(new InsertUserCard() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onInsertUserCard.onInsertUserCardFailed(e);
            }

            @Override
            public void onResponse(ResultBean response, int id) {
                onInsertUserCard.onInsertUserCardSuccess(response);
            }
        });
    }

    /**
     * Reads the whole asset named fileName line by line and joins the lines with no separator, so
     * line breaks vanish; for JSON these are only whitespace between tokens. context is used only
     * for its AssetManager.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the reader and the asset stream even when opening or reading
        // fails partway.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * The three inner callbacks differ only in the target bean and the log label: each reads the
     * body once, passes it to L.e, and parses it with a new Gson. A parse error goes to onError.
     */
    abstract class InsertUserCard extends Callback<ResultBean>{
        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String  json = response.body().string();
            L.e("用户绑卡=" + json);
            return new Gson().fromJson(json,ResultBean.class);
        }
    }

    abstract class WithDrawals extends Callback<ResultBean> {

        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String  json = response.body().string();
            L.e("用户提现=" + json);
            return new Gson().fromJson(json,ResultBean.class);
        }
    }

    abstract class QueryUserBank extends Callback<UserBankBean> {

        @Override
        public UserBankBean parseNetworkResponse(Response response, int id) throws Exception {
            String  json = response.body().string();
            L.e("用户是否有已绑定过的银行卡=" + json);
            return new Gson().fromJson(json,UserBankBean.class);
        }
    }
}
