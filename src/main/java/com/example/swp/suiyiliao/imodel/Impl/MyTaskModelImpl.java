/*
 * Issues the task requests as form POSTs through OkHttpUtils. These cover paged task lists for the
 * user, admin, personal-translator and enterprise-translator cases, deleting a task, fetching a
 * single task, three completion notifications, and the chat task card. Each public method adds its
 * form fields, then executes with a callback that sends onError to the listener's failure method
 * and onResponse, with the parsed bean, to its success method. The first two list queries convert
 * the body with GenericsCallback and JsonGenericsSerializator. The rest use the abstract inner
 * Callback subclasses, which read the body once, mostly log it with L.e, and parse it with Gson.
 * Nothing is stored between calls.
 */
package com.example.swp.suiyiliao.imodel.Impl;

import com.example.swp.suiyiliao.bean.AdminTaskBean;
import com.example.swp.suiyiliao.bean.AllTaskBean;
import com.example.swp.suiyiliao.bean.EnterpriseBean;
import com.example.swp.suiyiliao.bean.MyTaskBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TaskCardBean;
import com.example.swp.suiyiliao.bean.TranslateBean;
import com.example.swp.suiyiliao.customview.JsonGenericsSerializator;
import com.example.swp.suiyiliao.imodel.IMyTaskModel;
import com.example.swp.suiyiliao.utils.Constant;
import com.example.swp.suiyiliao.utils.L;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.GenericsCallback;

import okhttp3.Call;
import okhttp3.Response;

public class MyTaskModelImpl implements IMyTaskModel {

    /**
     * 查询用户的任务
     * @param userId
     * @param index
     * @param number
     */
    @Override
    public void myTask(String userId, String index, String number,String status, final OnMyTask onMyTask) {
        // The four list queries send the same form: index as "BeginIndex", number as "Number",
        // plus status, all forwarded unchanged. Only the endpoint and the resulting bean type
        // differ between them.
        OkHttpUtils.post().url(Constant.QUERYMYTASKS)

                .addParams("userId",userId)
                .addParams("BeginIndex",index)
                .addParams("Number",number)
                .addParams("status",status)
                .build()
                .execute(new GenericsCallback<MyTaskBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Receives transport failures, non-success status codes, and exceptions
                        // raised while converting the body.
                        onMyTask.onMyTaskFailed(e);

                    }

                    @Override
                    public void onResponse(MyTaskBean response, int id) {

                        // Success means only that the exchange and the conversion worked. Any
                        // status inside MyTaskBean is for the listener to check.
                        onMyTask.onMyTaskSuccess(response);
                    }
                });

    }

    /**
     * 用户为管理员时 查询管理员所有发布的任务
     * @param userId
     * @param index
     * @param number
     * @param onAdminTasks
     */
    @Override
    public void myAdminTasks(String userId, String index, String number, String status,final OnAdminTasks onAdminTasks) {
        // Same paging fields as myTask, but posted to QUERY_ADMIN_TASKS and converted into
        // AdminTaskBean through the same generic serializer.
        OkHttpUtils.post().url(Constant.QUERY_ADMIN_TASKS)
                .addParams("userId",userId)
                .addParams("BeginIndex",index)
                .addParams("Number",number)
                .addParams("status",status)
                .build()
                .execute(new GenericsCallback<AdminTaskBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // OnAdminTasks is a separate listener type from OnMyTask even though its
                        // methods share the onMyTask names. It receives AdminTaskBean, not
                        // MyTaskBean.
                        onAdminTasks.onMyTaskFailed(e);
                    }

                    @Override
                    public void onResponse(AdminTaskBean response, int id) {
                        onAdminTasks.onMyTaskSuccess(response);

                    }
                });

    }

    /**
     * 查询个人翻译用户的所有任务
     * @param userId
     * @param index
     * @param number
     * @param status
     * @param myTransTasks
     */
    @Override
    public void myTransTasks(String userId, String index, String number, String status, final MyTransTasks myTransTasks) {
        // Posted to TRANS_TRANS_TASKS. MyTrans parses the reply into TranslateBean and logs it
        // first.
        OkHttpUtils.post().url(Constant.TRANS_TRANS_TASKS)
                .addParams("userId",userId)
                .addParams("BeginIndex",index)
                .addParams("Number",number)
                .addParams("status",status)
                .build()
                .execute(new MyTrans() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        myTransTasks.onMyTransTasksFailed(e);
                    }

                    @Override
                    public void onResponse(TranslateBean response, int id) {
                        myTransTasks.onMyTransTasksSuccess(response);
                    }
                });
    }

    /**
     * 查询企业翻译用户的所有任务
     * @param userId
     * @param index
     * @param number
     * @param status
     * @param myEnterTransTasks
     */
    @Override
    public void myEnterpriseTasks(String userId, String index, String number, String status, final MyEnterTransTasks myEnterTransTasks) {

        // Posted to TRANS_TRANS_ADMIN_TASKS. MyEnterprise parses the reply into EnterpriseBean and
        // logs it first.
        OkHttpUtils.post().url(Constant.TRANS_TRANS_ADMIN_TASKS)
                .addParams("userId",userId)
                .addParams("BeginIndex",index)
                .addParams("Number",number)
                .addParams("status",status)
                .build()
                .execute(new MyEnterprise() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        myEnterTransTasks.onMyEnterTransTasksFailed(e);
                    }

                    @Override
                    public void onResponse(EnterpriseBean response, int id) {
                        myEnterTransTasks.onMyEnterTransTasksSuccess(response);
                    }
                });
    }

    /**
     * 删除任务
     * @param myTaskId
     * @param myPubId
     * @param onDeleteTask
     */
    @Override
    public void deleteTask(String myTaskId, String myPubId, final OnDeleteTask onDeleteTask) {
        // The task id is sent as "tId" and the publisher id as "pubId". These keys differ from the
        // "taskId" key used by the three completion requests below.
        OkHttpUtils.post().url(Constant.DELETE_TASK)
                .addParams("tId",myTaskId)
                .addParams("pubId",myPubId)
                .build()
                .execute(new DeleteTask() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onDeleteTask.onMyTaskDeleteFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        onDeleteTask.onMyTaskDeleteSuccess(response);
                    }
                });
    }

    /**
     * 根据任务id 和 用户id 查询任务
     * @param taskId
     * @param userId
     * @param onQueryTaskById
     */
    @Override
    public void queryTaskById(String taskId, String userId, final OnQueryTaskById onQueryTaskById) {
        // Also sends the task id as "tId", together with userId. AllTask parses the reply into
        // AllTaskBean.
        OkHttpUtils.post().url(Constant.QUERYMYTASKBYID)
                .addParams("tId",taskId)
                .addParams("userId",userId)
                .build()
                .execute(new AllTask() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onQueryTaskById.onQueryTaskFailed(e);
                    }

                    @Override
                    public void onResponse(AllTaskBean response, int id) {
                        onQueryTaskById.onQueryTaskSuccess(response);
                    }
                });
    }

    /**
     * 任务完成 由用户对任务进行标记完成
     * @param taskId
     * @param confirmFinTask
     */
    @Override
    public void confirmFinTask(String taskId, final ConfirmFinTask confirmFinTask) {
        // Only the task id is sent. The reply is parsed by ConfirmFinish into a ResultBean.
        OkHttpUtils.post().url(Constant.CONFIRMFINTASK)
                .addParams("taskId",taskId)
                .build()
                .execute(new ConfirmFinish() {
                    // Fired for transport, status-code or parsing failures of the confirm-finish
                    // request.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        confirmFinTask.onConfirmFinTaskFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        confirmFinTask.onConfirmFinTaskSuccess(response);
                    }
                });
    }

    /**
     * 翻译官点击任务完成 通知用户
     * @param taskId
     * @param transFinTask
     */
    @Override
    public void transFinTask(String taskId, final TransFinTask transFinTask) {
        // Sends only "taskId" to TRANS_FINISH_TASK. TransFinish logs the reply and parses it into
        // ResultBean.
        OkHttpUtils.post().url(Constant.TRANS_FINISH_TASK)
                .addParams("taskId",taskId)
                .build()
                .execute(new TransFinish() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        transFinTask.onTransFinTaskFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        transFinTask.onTransFinTaskSuccess(response);
                    }
                });
    }

    @Override
    public void unTransFinTask(String taskId, final UnTransFinTask unTransFinTask) {
        // Sends only "taskId" to CONFIRM_UN_FIN_TASK. UnTransFinish logs the reply and parses it
        // into ResultBean.
        OkHttpUtils.post().url(Constant.CONFIRM_UN_FIN_TASK)
                .addParams("taskId",taskId)
                .build()
                .execute(new UnTransFinish() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        unTransFinTask.onUnTransFinTaskFailed(e);
                    }

                    @Override
                    public void onResponse(ResultBean response, int id) {
                        unTransFinTask.onUnTransFinTaskSuccess(response);
                    }
                });
    }

    @Override
    public void queryTaskCard(String userId, String transAccid, final QueryTaskCard queryTaskCard) {
        // transAccid is forwarded unchanged next to userId. QueryTask parses the reply into
        // TaskCardBean.
        OkHttpUtils.post().url(Constant.QUERY_TASK_CARD)
                .addParams("userId",userId)
                .addParams("transAccid",transAccid)
                .build()
                .execute(new QueryTask() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        queryTaskCard.onQueryTaskCardFailed(e);
                    }

                    @Override
                    public void onResponse(TaskCardBean response, int id) {
                        queryTaskCard.onQueryTaskCardSuccess(response);
                    }

                });
    }

    /**
     * Reads the body and parses it into MyTaskBean without logging it. Like the other inner
     * callbacks, it is abstract so each caller supplies onError and onResponse.
     */
    abstract class MyTask extends Callback<MyTaskBean>{

        @Override
        public MyTaskBean parseNetworkResponse(Response response, int id) throws Exception {
            // string() consumes the body, so it can be read only once per response. An exception
            // here or in fromJson is routed by the library to onError.
            String json = response.body().string();
            return new Gson().fromJson(json, MyTaskBean.class);
        }
    }

    /**
     * Logs the raw body before parsing it into AdminTaskBean, so malformed replies can still be
     * seen in the log.
     */
    abstract class MyAdminTasks extends Callback<AdminTaskBean>{

        @Override
        public AdminTaskBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("任务吧列表(企业用户管理员)所有数据=" + json);
            return new Gson().fromJson(json, AdminTaskBean.class);
        }
    }

    /**
     * Logs the raw reply, then parses it into TranslateBean for myTransTasks.
     */
    abstract class MyTrans extends Callback<TranslateBean> {

        @Override
        public TranslateBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("任务吧列表(个人翻译)所有数据=" + json);
            return new Gson().fromJson(json, TranslateBean.class);
        }
    }

    /**
     * Logs the raw reply, then parses it into EnterpriseBean for myEnterpriseTasks.
     */
    abstract class MyEnterprise extends Callback<EnterpriseBean> {

        @Override
        public EnterpriseBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();
            L.e("任务吧列表(企业翻译)所有数据=" + json);
            return new Gson().fromJson(json, EnterpriseBean.class);
        }
    }

    /**
     * The only ResultBean callback in this class that parses without logging the body first.
     */
    abstract class DeleteTask extends Callback<ResultBean>{

        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();

            return new Gson().fromJson(json, ResultBean.class);
        }
    }


    /**
     * Logs the raw reply, then parses it into AllTaskBean for queryTaskById.
     */
    abstract class AllTask extends Callback<AllTaskBean>{

        @Override
        public AllTaskBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();

            L.e("任务吧列表（用户）所有数据=" + json);
            return new Gson().fromJson(json, AllTaskBean.class);
        }
    }

    /**
     * Logs and parses the confirm-finish reply into ResultBean.
     */
    abstract class ConfirmFinish extends Callback<ResultBean>{

        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();

            L.e("任务吧详情任务完成返回=" + json);
            return new Gson().fromJson(json, ResultBean.class);
        }
    }

    /**
     * Logs and parses the translator-finish reply into ResultBean.
     */
    abstract class TransFinish extends Callback<ResultBean>{

        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();

            L.e("翻译官任务点击完成通知用户=" + json);
            return new Gson().fromJson(json, ResultBean.class);
        }
    }

    /**
     * Logs and parses the not-finished reply into ResultBean.
     */
    abstract class UnTransFinish extends Callback<ResultBean>{

        @Override
        public ResultBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();

            L.e("用户的点击完成通知翻译未完成=" + json);
            return new Gson().fromJson(json, ResultBean.class);
        }
    }

    /**
     * Logs the raw reply, then parses it into TaskCardBean for queryTaskCard.
     */
    abstract class QueryTask extends Callback<TaskCardBean>{

        @Override
        public TaskCardBean parseNetworkResponse(Response response, int id) throws Exception {
            String json = response.body().string();

            L.e("任务吧聊天页面查询卡片数据=" + json);
            return new Gson().fromJson(json, TaskCardBean.class);
        }
    }
}
