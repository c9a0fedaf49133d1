/*
 * View contract of eleven String accessors, one List accessor and three callbacks, each callback
 * typed to a different bean.
 */
package com.example.swp.suiyiliao.iviews;

import com.example.swp.suiyiliao.bean.ServicedTrans;
import com.example.swp.suiyiliao.bean.TaskImagesBean;
import com.example.swp.suiyiliao.bean.TaskSendBean;
import com.example.swp.suiyiliao.core.mvp.MvpView;

import java.util.List;

/**
 * 类描述：发布任务
 */
public interface ISendTaskView extends MvpView {
    String getUserId_2();

    String getUrl();

    String getSmallUrl();

    void uploadTaskImgSuccess(TaskImagesBean bean);

    /**
     * Returns a List, so several entries can be supplied in one call; the type does not rule out
     * an empty list.
     */
    List<String> getTaskImageFile();

    void uploadTaskMessageSuccess(TaskSendBean bean);

    String getContent();
    String getTaskTitle();

    String getNickname();

    String getFromId();

    String getToId();

    String getPrice();

    String getTime();

    void remindTaskSuccess(ServicedTrans bean);
    String getYXAccId();
}
