/*
 * Settings requests: update check, password change, paged help questions, feedback image upload
 * and text feedback. Each method builds a POST form to its Constant address and parses the JSON
 * reply through GenericsCallback with JsonGenericsSerializator. It then forwards the bean or the
 * exception to the listener's matching method without inspecting it. Only the image upload adds
 * file parts and sets its own timeouts.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.CheckUpdateBean;
import com.example.swp.suiyiliao.bean.HelpBean;
import com.example.swp.suiyiliao.bean.ReportUploadBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.customview.JsonGenericsSerializator;
import com.example.swp.suiyiliao.imodel.ISettingModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.GenericsCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;

public class SettingModelImpl implements ISettingModel {

    @Override
    public void checkUpdate(String versionCode, final OnCheckUpdate listener) {
        // The app's version code is sent as a string under versionCode; the reply is a
        // CheckUpdateBean.
        OkHttpUtils.post().url(Constant.CHECK_UPDATE).addParams("versionCode", versionCode)
                .build().execute(new GenericsCallback<CheckUpdateBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onCheckUpdateFailed(e);
            }

            @Override
            public void onResponse(CheckUpdateBean response, int id) {
                listener.onCheckUpdateSuccess(response);
            }
        });
    }

    @Override
    public void modifyPassword(String userId, String oldPassword, String newPassword, final OnModifyPassword listener) {
        // userId, oldPassword and newPassword go out together. Whether the change was accepted
        // must be read from the ResultBean, because onResponse forwards it unchecked.
        OkHttpUtils.post().url(Constant.MODIFY_PASSWORD).addParams("userId", userId)
                .addParams("oldPassword", oldPassword).addParams("newPassword", newPassword)
                .build().execute(new GenericsCallback<ResultBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onModifyPasswordFailed(e);
            }

            @Override
            public void onResponse(ResultBean response, int id) {
                listener.onModifyPasswordSuccess(response);
            }
        });
    }

    @Override
    public void commonProblem(String userId, String index, String number, String keyWord, String type, final OnCommonProblem listener) {
        // Paged help query: index and number are sent as BeginIndex and Number, next to userId,
        // keyWord and type, and the reply is a HelpBean.
        OkHttpUtils.post().url(Constant.COMMON_PROBLEM).addParams("userId", userId).addParams("BeginIndex", index)
                .addParams("Number", number).addParams("keyWord", keyWord).addParams("type", type)
                .build().execute(new GenericsCallback<HelpBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onCommonProblemFailed(e);
            }

            @Override
            public void onResponse(HelpBean response, int id) {
                listener.onCommonProblemSuccess(response);
            }
        });
    }

    @Override
    public void reportUploadImage(String userId, List<String> paths, final OnReportUploadImage listener) {
        // The url is set later, after the fields and files; the builder allows this because
        // nothing is sent before build().
        PostFormBuilder builder = OkHttpUtils.post();
        builder.addParams("userId", userId);
        // Files become parts image0, image1 and so on, named feedback0.jpg, feedback1.jpg. An
        // empty list sends only userId.
        for (int i = 0; i < paths.size(); i++) {
            builder.addFile("image" + i, "feedback" + i + ".jpg", new File(paths.get(i)));
        }
        // The three timeouts of 50000 ms give connect, write and read fifty seconds each, and
        // apply to this upload call only.
        builder.url(Constant.REPORT_UPLOAD_IMAGE).build().connTimeOut(50000).writeTimeOut(50000).readTimeOut(50000)
                .execute(new GenericsCallback<ReportUploadBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onReportUploadImageFailed(e);
            }

            @Override
            public void onResponse(ReportUploadBean response, int id) {
                listener.onReportUploadImageSuccess(response);
            }
        });
    }

    @Override
    public void report(String userId, String content, String url, String urlSLT, final OnReport listener) {
        // Text feedback: userId, content, url and urlSLT are all added as given, and the reply is
        // a ResultBean.
        OkHttpUtils.post().url(Constant.FEEDBACK).addParams("userId", userId).addParams("content", content)
                .addParams("url", url).addParams("urlSLT", urlSLT)
                .build().execute(new GenericsCallback<ResultBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onReportFailed(e);
            }

            @Override
            public void onResponse(ResultBean response, int id) {
                listener.onReportSuccess(response);
            }
        });
    }
}
