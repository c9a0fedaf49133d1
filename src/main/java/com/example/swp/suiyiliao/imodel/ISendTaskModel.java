/*
 * Declares the task sending calls: uploading task images, uploading the task message itself and
 * reminding translators. Each reports through a listener with a typed success bean or the failure
 * exception.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.bean.ServicedTrans;
import com.example.swp.suiyiliao.bean.TaskImagesBean;
import com.example.swp.suiyiliao.bean.TaskSendBean;

import java.util.List;

public interface ISendTaskModel {
    interface OnUploadTaskImg {
        void onUploadTaskImgSuccess(TaskImagesBean bean);

        void onUploadTaskImgFailed(Exception e);
    }

    interface OnUploadTaskMessage {
        void onUploadTaskMessageSuccess(TaskSendBean bean);

        void onUploadTaskMessageFailed(Exception e);
    }

    interface OnRemindTrans {
        void onRemindTransSuccess(ServicedTrans servicedTrans);

        void onRemindTransFailed(Exception e);
    }

    /**
     * Takes the whole list in one call and reports one TaskImagesBean for it, not one per entry.
     */
    void uploadTaskImg(List<String> fileList, OnUploadTaskImg listener);

    /**
     * Eleven positional String parameters, so order matters. url and smallUrl are each a single
     * String, not a list.
     */
    void uploadTaskMessage(String userId, String nickname, String taskTitle, String content, String url, String smallUrl, String price,
                           String time, String fromId, String toId, String YXAccId, OnUploadTaskMessage listener);

    /**
     * Needs only userId, and the answer arrives as a ServicedTrans.
     */
    void remindTrans(String userId, OnRemindTrans listener);
}
