/*
 * Reads and updates a user's profile on the server and uploads certificate images. userInfo
 * fetches a UserDataBean, modifyUserInfo posts only the fields that have a value, and
 * updateCertificate sends the userId with numbered image files under longer timeouts. Each request
 * pairs an inner Callback subclass, which reads the body, passes it to L.e and parses it with
 * Gson, with an anonymous subclass that forwards the bean or the error to the caller's listener.
 * No fields are shared between the methods.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import android.text.TextUtils;

import com.example.swp.suiyiliao.bean.CertificateBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.UserDataBean;
import com.example.swp.suiyiliao.imodel.IUserInfoModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class UserInfoModelImpl implements IUserInfoModel {


    @Override
    public void userInfo(String userId, final OnUserInfo onUserInfo) {
        OkHttpUtils.post().url(Constant.USER_INFO).addParams("userId", userId).build().execute(new UserInfo() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onUserInfo.onUserInfoFailed(e);
            }

            @Override
            public void onResponse(UserDataBean response, int id) {
                onUserInfo.onUserInfoSuccess(response);
            }
        });
    }

    @Override
    public void modifyUserInfo(String userId, String userType, String userDescription,
                               String nickName, String sex, String country, String email,
                               String motherTongue, String address, String header,
                               StringBuilder label, String certificateUrl, String realName,
                               String cardType, String cardNumber, String phone, String remark,
                               String compName, String globalRoaming, String compNameEn,
                               final OnModifyUserInfo onModifyUserInfo) {
        // Many form keys differ from the parameter names: userDescription goes as descrip,
        // motherTongue as lang, address as addr, header as face, label as tags, certificateUrl as
        // url, cardType as idCardType, cardNumber as idCardNumber, phone as phoneNum and
        // globalRoaming as areaCode.
        PostFormBuilder builder = OkHttpUtils.post();
        // userId, userType and face are always added, even when null or empty. Every other field
        // is added only when TextUtils.isEmpty is false, so null or "" leaves it out and the
        // server sees no value for it.
        builder.addParams("userId", userId);
        builder.addParams("userType", userType);
        // For example, a call with only nickName set to "abc" and all other optional values null
        // posts just userId, userType, nickname and face.
        if (!TextUtils.isEmpty(userDescription)) {
            builder.addParams("descrip", userDescription);
        }
        if (!TextUtils.isEmpty(nickName)) {
            builder.addParams("nickname", nickName);
        }
        if (!TextUtils.isEmpty(sex)) {
            builder.addParams("sex", sex);
        }
        if (!TextUtils.isEmpty(country)) {
            builder.addParams("country", country);
        }
        if (!TextUtils.isEmpty(email)) {
            builder.addParams("email", email);
        }
        if (!TextUtils.isEmpty(motherTongue)) {
            builder.addParams("lang", motherTongue);
        }
        if (!TextUtils.isEmpty(address)) {
            builder.addParams("addr", address);
        }
        builder.addParams("face", header);
        // label is a StringBuilder, which is a CharSequence, so TextUtils.isEmpty can test it
        // directly; its text is sent through toString.
        if (label != null) {
            if (!TextUtils.isEmpty(label)) {
                builder.addParams("tags", label.toString());
            }
        }
        if (!TextUtils.isEmpty(certificateUrl)) {
            builder.addParams("url", certificateUrl);
        }
        if (!TextUtils.isEmpty(realName)) {
            builder.addParams("realName", realName);
        }
        if (!TextUtils.isEmpty(cardType)) {
            builder.addParams("idCardType", cardType);
        }
        if (!TextUtils.isEmpty(cardNumber)) {
            builder.addParams("idCardNumber", cardNumber);
        }
        if (!TextUtils.isEmpty(phone)) {
            builder.addParams("phoneNum", phone);
        }
        if (!TextUtils.isEmpty(remark)) {
            builder.addParams("remark", remark);
        }
        if (!TextUtils.isEmpty(compName)) {
            builder.addParams("compName", compName);
        }
        if (!TextUtils.isEmpty(globalRoaming)) {
            builder.addParams("areaCode", globalRoaming);
        }
        if (!TextUtils.isEmpty(compNameEn)) {
            builder.addParams("compNameEn", compNameEn);
        }
        builder.url(Constant.MODIFY_USER_INFO).build().execute(new ModifyUserInfo() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onModifyUserInfo.onModifyUserInfoFailed(e);
            }

            @Override
            public void onResponse(ResultBean response, int id) {
                onModifyUserInfo.onModifyUserInfoSuccess(response);
            }
        });
    }

    @Override
    public void updateCertificate(String userId, List<String> paths, final OnUpdateCertificate onUpdateCertificate) {
        PostFormBuilder builder = OkHttpUtils.post();
        builder.addParams("userId", userId);
        // Parts are named image0, image1 and so on, with file names image0.jpg, image1.jpg; with
        // an empty paths list only userId is posted.
        for (int i = 0; i < paths.size(); i++) {
            L.e("path=" + paths.get(i));
            builder.addFile("image" + i, "image" + i + ".jpg", new File(paths.get(i)));
        }
        // Connect, write and read timeouts are each 50000 ms for this upload only, so several
        // images get 50 seconds per phase.
        builder.url(Constant.UPDATE_CERTIFICATE).build().connTimeOut(50000).writeTimeOut(50000).readTimeOut(50000).execute(new UpdateCertificate() {
            @Override
            public void onError(Call call, Exception e, int id) {
                onUpdateCertificate.onUpdateCertificateFailed(e);
            }

            @Override
            public void onResponse(CertificateBean response, int id) {
                onUpdateCertificate.onUpdateCertificateSuccess(response);
            }
        });
    }

    /**
     * Parsing here, on the library's response path, means a read or JSON error is delivered to
     * onError, and onResponse only sees the result of Gson.
     */
    abstract class ModifyUserInfo extends Callback<ResultBean>{
        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String  json = response.body().string();
            L.e("ModifyUserInfo=" + json);
            return new Gson().fromJson(json,ResultBean.class);
        }
    }

    abstract class UserInfo extends Callback<UserDataBean>{
        @Override
        public UserDataBean parseNetworkResponse(Response response, int id) throws Exception {
            String  json = response.body().string();
            L.e("UserInfo=" + json);
            return new Gson().fromJson(json,UserDataBean.class);
        }
    }

    /**
     * The reply to the certificate upload is parsed into CertificateBean, which updateCertificate
     * forwards unchanged to onUpdateCertificateSuccess.
     */
    abstract class UpdateCertificate extends Callback<CertificateBean>{
        @Override
        public CertificateBean parseNetworkResponse(Response response, int id) throws Exception {
            String  json = response.body().string();
            L.e("证书上传成功返回url地址=" + json);
            return new Gson().fromJson(json,CertificateBean.class);
        }
    }
}
