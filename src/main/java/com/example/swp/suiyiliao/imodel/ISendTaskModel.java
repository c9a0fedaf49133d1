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
     * Takes a list of file paths, reported as one TaskImagesBean.
     */
    void uploadTaskImg(List<String> fileList, OnUploadTaskImg listener);

    /**
     * Twelve positional String parameters, so order matters. The files argument is a single
     * String, not a list.
     */
    void uploadTaskMessage(String token, String name, String userId, String num, String originalText, String domain, String endTime,
                           String contribution, String financial, String phone, String files, OnUploadTaskMessage listener);

    void remindTrans(String orderId, OnRemindTrans listener);
}
