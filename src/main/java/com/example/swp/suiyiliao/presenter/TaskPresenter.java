/*
 * Relays task-board requests from a task view to TaskModelIml. These cover listing tasks, querying
 * a translator's current task, claiming a task and marking it finished. Each method reads its
 * parameters from the view when it is called. Its anonymous callback passes the result bean to the
 * matching view method, or passes a prefixed e.toString() text to onFailure. The view must be
 * attached before any call.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.CurrentTasksBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TaskBarBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.ITaskModel;
import com.example.swp.suiyiliao.imodel.Impl.TaskModelIml;
import com.example.swp.suiyiliao.iviews.ITaskView;

public class TaskPresenter extends BasePresenter<ITaskView> {

    private Context context;
    private Handler mHandler;

    //实例化持久层Model
    private TaskModelIml taskModelIml = new TaskModelIml();

    public TaskPresenter(Context context) {
        this.context = context;
        // Needs a Looper on the constructing thread; without one, the Handler constructor throws.
        mHandler = new Handler();
    }

    /**
     * 查询任务吧列表
     */
    public void queryTask() {
        // Index, number, keywords, price sort and the source and target language ids are all read
        // in one go, so a filter change in the view takes effect only on the next queryTask call.
        taskModelIml.queryTask(mMvpView.getIndex(), mMvpView.getNumber(), mMvpView.getKeyWords(), mMvpView.getPriceSort(), mMvpView.getFromLangId(),
                mMvpView.getToLangId(), new ITaskModel.OnQueryTask() {
                    @Override
                    public void onQueryTaskSuccess(TaskBarBean result) {
                        mMvpView.queryTaskSuccess(result);
                    }

                    @Override
                    public void onQueryTaskFailed(Exception e) {
                        mMvpView.onFailure("任务吧列表数据查询失败" + e.toString());
                    }
                });
    }

    /**
     * 翻译官查询当前任务
     */
    public void queryCurrentTask() {
        // Uses getUserId, not the getUserId_2 used by the other presenters, so ITaskView must
        // return the id in the form this model expects.
        taskModelIml.currentTask(mMvpView.getUserId(), new ITaskModel.OnCurrentTask() {
            @Override
            public void onCurrentTaskSuccess(CurrentTasksBean result) {
                mMvpView.queryCurrentTaskSuccess(result);
            }

            @Override
            public void onCurrentTaskFailed(Exception e) {
                mMvpView.onFailure("翻译官当前任务查询失败" + e.toString());
            }
        });
    }

    /**
     * 翻译官领取任务
     */
    public void receiveTask() {
        // Claiming needs both the user id and getMyTaskId; the ResultBean is passed on without
        // checking whether the claim was accepted.
        taskModelIml.receiveTask(mMvpView.getUserId(), mMvpView.getMyTaskId(), new ITaskModel.OnReceiveTask() {
            @Override
            public void onReceiveTaskSuccess(ResultBean result) {
                mMvpView.receiveTaskSuccess(result);
            }

            @Override
            public void onReceiveTaskFailed(Exception e) {
                mMvpView.onFailure("翻译官领取任务失败" + e.toString());
            }
        });
    }

    /**
     * 翻译官点击完成通知用户完成
     */
    public void transFinTask() {
        // Only the task id is sent, with no user id, and the same getMyTaskId value as receiveTask
        // is read.
        taskModelIml.transFinTask(mMvpView.getMyTaskId(), new ITaskModel.TransFinTask() {
            @Override
            public void onTransFinTaskSuccess(ResultBean result) {
                mMvpView.onTransFinTaskSuccess(result);
            }

            @Override
            public void onTransFinTaskFailed(Exception e) {
                mMvpView.onFailure("翻译官点击完成通知用户完成" + e.toString());
            }
        });
    }
}
