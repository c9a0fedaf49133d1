/*
 * Relays task-publishing requests from a send-task view to a send-task model. It looks up whom to
 * remind, uploads a task image, and submits the task details. Each method reads its inputs from
 * the view when it is called, then passes the model's result bean to the matching view success
 * method, or a prefixed e.toString() text to onFailure.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.ServicedTrans;
import com.example.swp.suiyiliao.bean.TaskImagesBean;
import com.example.swp.suiyiliao.bean.TaskSendBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.ISendTaskModel;
import com.example.swp.suiyiliao.imodel.Impl.SendTaskModelImpl;
import com.example.swp.suiyiliao.iviews.ISendTaskView;

public class SendTaskPresenter extends BasePresenter<ISendTaskView> {
    private Handler handler;
    private Context context;

    private SendTaskModelImpl sendTaskModel = new SendTaskModelImpl();

    public SendTaskPresenter(Context context) {
        this.context = context;
        // The no-argument Handler binds to the constructing thread's Looper, so the presenter must
        // be created on a thread that has one.
        handler = new Handler();
    }

    /**
     * 提醒谁看数据查询
     */
    public void remindTrans() {
        sendTaskModel.remindTrans(mMvpView.getUserId_2(), new ISendTaskModel.OnRemindTrans() {
            @Override
            public void onRemindTransSuccess(ServicedTrans result) {
                mMvpView.remindTaskSuccess(result);
            }

            @Override
            public void onRemindTransFailed(Exception e) {
                mMvpView.onFailure("提醒谁看数据查询失败" + e.toString());
            }
        });
    }


    /**
     * 任务吧任务图片提交
     */
    public void uploadTaskImg() {
        // The image file is handed to the model as it is. The result goes only to the view, and
        // this presenter does not start the message upload itself.
        sendTaskModel.uploadTaskImg(mMvpView.getTaskImageFile(), new ISendTaskModel.OnUploadTaskImg() {
            @Override
            public void onUploadTaskImgSuccess(TaskImagesBean result) {
                mMvpView.uploadTaskImgSuccess(result);
            }

            @Override
            public void onUploadTaskImgFailed(Exception e) {
                mMvpView.onFailure("任务吧发布任务图片提交失败" + e.toString());
            }
        });
    }


    /**
     * 任务吧任务信息提交
     */
    public void uploadTaskMessage() {
        // Eleven view values are passed by position and must match the model's order. The url and
        // small url come from the view, not from uploadTaskImg's result, so the view must have set
        // them before this call.
        sendTaskModel.uploadTaskMessage(mMvpView.getUserId_2(), mMvpView.getNickname(), mMvpView.getTaskTitle(), mMvpView.getContent(), mMvpView.getUrl(), mMvpView.getSmallUrl(), mMvpView.getPrice(), mMvpView.getTime(), mMvpView.getFromId(), mMvpView.getToId(), mMvpView.getYXAccId(), new ISendTaskModel.OnUploadTaskMessage() {
            @Override
            public void onUploadTaskMessageSuccess(TaskSendBean result) {
                mMvpView.uploadTaskMessageSuccess(result);
            }

            @Override
            public void onUploadTaskMessageFailed(Exception e) {
                mMvpView.onFailure("任务吧发布任务信息提交失败" + e.toString());
            }
        });
    }


}
