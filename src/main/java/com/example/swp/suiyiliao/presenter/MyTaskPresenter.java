/*
 * Connects task screens to MyTaskModelImpl. Each public method reads ids, paging values or a
 * status from the view, starts one model request, and passes the result bean to a view callback,
 * or sends a prefixed message to onFailure. Four list loaders take the same arguments in the same
 * order: user id, index, number, status. They differ only in the model method, the bean type and
 * the view callback, covering user, admin, individual translator and enterprise translator lists.
 * The methods do not depend on each other and keep no state between calls.
 */
package com.example.swp.suiyiliao.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.swp.suiyiliao.bean.AdminTaskBean;
import com.example.swp.suiyiliao.bean.AllTaskBean;
import com.example.swp.suiyiliao.bean.EnterpriseBean;
import com.example.swp.suiyiliao.bean.MyTaskBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TaskCardBean;
import com.example.swp.suiyiliao.bean.TranslateBean;
import com.example.swp.suiyiliao.core.mvp.BasePresenter;
import com.example.swp.suiyiliao.imodel.IMyTaskModel;
import com.example.swp.suiyiliao.imodel.Impl.MyTaskModelImpl;
import com.example.swp.suiyiliao.iviews.IMyTaskView;

public class MyTaskPresenter extends BasePresenter<IMyTaskView> {
    private Context context;
    private MyTaskModelImpl myTaskModel = new MyTaskModelImpl();
    private Handler handler;
    //构造方法将context传递过来并自动获取handler
    public MyTaskPresenter(Context context) {
        this.context = context;
        handler = new Handler();
    }
    //(用户)查询任务卡列表数据
    public void myTask(){
        // Index, number and getMStatus are Strings passed through unchanged. myAdminTasks,
        // myTransTasks and myEnterpriseTasks reuse this argument order.
        myTaskModel.myTask(mMvpView.getUserId_2(), mMvpView.getIndex(),
                mMvpView.getNumber(), mMvpView.getMStatus(), new IMyTaskModel.OnMyTask() {
                    @Override
                    public void onMyTaskSuccess(MyTaskBean result) {
                        mMvpView.myTaskSuccess(result);
                    }

                    @Override
                    public void onMyTaskFailed(Exception exception) {
                        mMvpView.onFailure("(用户)查询任务卡列表失败" +exception.toString());
                    }
                });
    }
    //(企业用户管理员)查询任务卡列表
    public void myAdminTasks(){
        // OnAdminTasks names its methods onMyTaskSuccess and onMyTaskFailed, the same as OnMyTask,
        // but it delivers an AdminTaskBean, which goes to myAdminTaskSuccess. Using the wrong
        // interface would change which bean arrives.
        myTaskModel.myAdminTasks(mMvpView.getUserId_2(), mMvpView.getIndex(),
                mMvpView.getNumber(), mMvpView.getMStatus(), new IMyTaskModel.OnAdminTasks() {
                    @Override
                    public void onMyTaskSuccess(AdminTaskBean result) {
                        mMvpView.myAdminTaskSuccess(result);
                    }

                    @Override
                    public void onMyTaskFailed(Exception exception) {
                        mMvpView.onFailure("(企业用户管理员)查询任务卡列表失败" +exception.toString());
                    }
                });
    }
    //删除任务
    public void deleteTask(){
        // Deletion sends the task id and getMyPubId; no user id is sent.
        myTaskModel.deleteTask(mMvpView.getMyTaskId(), mMvpView.getMyPubId(), new IMyTaskModel.OnDeleteTask() {
            @Override
            public void onMyTaskDeleteSuccess(ResultBean result) {
                mMvpView.deleteTaskSuccess(result);
            }

            @Override
            public void onMyTaskDeleteFailed(Exception exception) {
                mMvpView.onFailure("删除任务失败" +exception.toString());
            }
        });
    }
    /*
            任务卡片跳转任务详情界面的UI数据加载、查询任务详情
             */
    public void queryTaskById(){
        // The task id comes first and the user id second, the opposite of the list loaders, which
        // put the user id first.
        myTaskModel.queryTaskById(mMvpView.getMyTaskId(), mMvpView.getUserId_2(), new IMyTaskModel.OnQueryTaskById() {
            @Override
            public void onQueryTaskSuccess(AllTaskBean result) {
                mMvpView.queryTaskByIdSuccess(result);
            }

            @Override
            public void onQueryTaskFailed(Exception exception) {
                mMvpView.onFailure("任务详情查询失败" +exception.toString());
            }
        });
    }
    //            任务详情点击完成
    public void completeTask(){
        // The view-facing name completeTask maps to the model's confirmFinTask. Only the task id
        // is sent.
        myTaskModel.confirmFinTask(mMvpView.getMyTaskId(), new IMyTaskModel.ConfirmFinTask() {
            @Override
            public void onConfirmFinTaskSuccess(ResultBean result) {
                mMvpView.completeTaskSuccess(result);
            }

            @Override
            public void onConfirmFinTaskFailed(Exception exception) {
                mMvpView.onFailure("任务详情完成失败" +exception.toString());
            }
        });
    }
    //    翻译官点击完成通知用户完成
    public void transFinTask(){
        // Only the task id is sent. The view callback is onTransFinTaskSuccess, with an on prefix,
        // unlike most success callbacks here.
        myTaskModel.transFinTask(mMvpView.getMyTaskId(), new IMyTaskModel.TransFinTask() {
            @Override
            public void onTransFinTaskSuccess(ResultBean result) {
                mMvpView.onTransFinTaskSuccess(result);
            }

            @Override
            public void onTransFinTaskFailed(Exception exception) {
                mMvpView.onFailure("翻译官点击完成通知用户完成" +exception.toString());
            }
        });
    }
    //    用户通知翻译官未完成
    public void unTransFinTask(){
        // Mirrors transFinTask: one task id argument, with its own model method and
        // onUnTransFinTaskSuccess callback.
        myTaskModel.unTransFinTask(mMvpView.getMyTaskId(), new IMyTaskModel.UnTransFinTask() {
            @Override
            public void onUnTransFinTaskSuccess(ResultBean result) {
                mMvpView.onUnTransFinTaskSuccess(result);
            }

            @Override
            public void onUnTransFinTaskFailed(Exception exception) {
                mMvpView.onFailure("用户通知翻译官未完成" +exception.toString());
            }
        });
    }
    //    (个人)翻译官列表数据加载
    public void myTransTasks(){
        // Same arguments as myTask, but the result is a TranslateBean sent to myTransTaskSuccess.
        myTaskModel.myTransTasks(mMvpView.getUserId_2(), mMvpView.getIndex(),
                mMvpView.getNumber(), mMvpView.getMStatus(), new IMyTaskModel.MyTransTasks() {
                    @Override
                    public void onMyTransTasksSuccess(TranslateBean result) {
                        mMvpView.myTransTaskSuccess(result);
                    }

                    @Override
                    public void onMyTransTasksFailed(Exception exception) {
                        mMvpView.onFailure("(个人)翻译官列表数据加载失败" +exception.toString());
                    }
                });
    }
    //    (企业翻译官)翻译官列表数据加载
    public void myEnterpriseTasks(){
        // Same arguments again; the result is an EnterpriseBean sent to myEnterTransTasksSuccess.
        myTaskModel.myEnterpriseTasks(mMvpView.getUserId_2(), mMvpView.getIndex(),
                mMvpView.getNumber(), mMvpView.getMStatus(), new IMyTaskModel.MyEnterTransTasks() {
                    @Override
                    public void onMyEnterTransTasksSuccess(EnterpriseBean result) {
                        mMvpView.myEnterTransTasksSuccess(result);
                    }

                    @Override
                    public void onMyEnterTransTasksFailed(Exception exception) {
                        mMvpView.onFailure("(企业翻译官)翻译官列表数据加载失败" +exception.toString());
                    }
                });
    }
    //查询任务卡片
    public void queryTaskCard(){
        // Keyed by the user id plus getTrasnAccid, with the name spelled as declared. The failure
        // prefix mentions task chat card data, not the method name.
        myTaskModel.queryTaskCard(mMvpView.getUserId_2(), mMvpView.getTrasnAccid(), new IMyTaskModel.QueryTaskCard() {
            @Override
            public void onQueryTaskCardSuccess(TaskCardBean result) {
                mMvpView.queryTaskCardSuccess(result);
            }

            @Override
            public void onQueryTaskCardFailed(Exception exception) {
                mMvpView.onFailure("任务吧聊天卡片数据查询失败" +exception.toString());
            }
        });
    }
}
