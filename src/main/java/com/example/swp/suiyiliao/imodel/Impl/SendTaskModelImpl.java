/*
 * Wraps three independent POST requests used for publishing a task: a ServicedTrans query for a
 * user, a multipart upload of task images, and submission of the task's own fields. Each reply is
 * turned into its bean by GenericsCallback with JsonGenericsSerializator and forwarded, with any
 * error, to the matching listener. The methods share no fields, so each call stands alone.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import android.text.TextUtils;

import com.example.swp.suiyiliao.bean.ServicedTrans;
import com.example.swp.suiyiliao.bean.TaskImagesBean;
import com.example.swp.suiyiliao.bean.TaskSendBean;
import com.example.swp.suiyiliao.customview.JsonGenericsSerializator;
import com.example.swp.suiyiliao.imodel.ISendTaskModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.GenericsCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;

public class SendTaskModelImpl implements ISendTaskModel {


    @Override
    public void remindTrans(String userId, final OnRemindTrans onRemindTrans) {
        OkHttpUtils.post().url(Constant.QUERY_SERVICED_TRANS)
                .addParams("userId", userId).build().execute(new GenericsCallback<ServicedTrans>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                onRemindTrans.onRemindTransFailed(e);
            }

            @Override
            public void onResponse(ServicedTrans response, int id) {
                onRemindTrans.onRemindTransSuccess(response);
            }
        });
    }

    @Override
    public void uploadTaskImg(List<String> paths, final OnUploadTaskImg onUploadTaskImg) {
        PostFormBuilder builder = OkHttpUtils.post();
        // Each path becomes its own part, named by its position: for two paths the parts are
        // image0 with file name taskImage0.jpg and image1 with taskImage1.jpg. An empty list still
        // sends the request, with no files.
        for (int i = 0; i < paths.size(); i++) {
            builder.addFile("image" + i, "taskImage" + i + ".jpg", new File(paths.get(i)));
        }
        // Connect, write and read timeouts are each set to 50000 ms for this request only, giving
        // an upload of several images 50 seconds per phase.
        builder.url(Constant.MOB_TASK_IMG_UPLOAD).build().connTimeOut(50000).writeTimeOut(50000).readTimeOut(50000).execute(new GenericsCallback<TaskImagesBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                onUploadTaskImg.onUploadTaskImgFailed(e);
            }

            @Override
            public void onResponse(TaskImagesBean response, int id) {
                onUploadTaskImg.onUploadTaskImgSuccess(response);
            }
        });
    }

    @Override
    public void uploadTaskMessage(String userId, String nickname, String taskTitle, String content, String url, String smallUrl, String price, String time, String fromId, String toId, String YXAccId, final OnUploadTaskMessage onUploadTaskMessage) {
        // Form keys differ from the parameter names: userId goes as pubId, nickname as pubName,
        // time as compTime, and fromId and toId as fromLangId and toLangId.
        PostFormBuilder builder = OkHttpUtils.post();
        builder.addParams("pubId", userId);
        builder.addParams("pubName", nickname);
        builder.addParams("pubTitle", taskTitle);
        builder.addParams("pubContent", content);
        // url, smallUrl and YXAccId are optional: TextUtils.isEmpty is true for null and for "",
        // and in either case the field is left out of the form rather than sent empty. The other
        // fields are always added as given.
        if (!TextUtils.isEmpty(url)) {
            builder.addParams("pubUrl", url);
        }
        if (!TextUtils.isEmpty(smallUrl)) {
            builder.addParams("pubUrl_slt", smallUrl);
        }
        builder.addParams("pubPrice", price);
        builder.addParams("compTime", time);
        builder.addParams("fromLangId", fromId);
        builder.addParams("toLangId", toId);
        if (!TextUtils.isEmpty(YXAccId)) {
            builder.addParams("yx_accid", YXAccId);
        }
        builder.url(Constant.INSERT_TASK).build().execute(new GenericsCallback<TaskSendBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                onUploadTaskMessage.onUploadTaskMessageFailed(e);
            }

            @Override
            public void onResponse(TaskSendBean response, int id) {
                onUploadTaskMessage.onUploadTaskMessageSuccess(response);
            }
        });
    }
}
