/*
 * Exercises the task publishing, task listing, order and report models against the StubServer,
 * awaiting each call through a TestServer.Reply listener. Tasks are published as user 1 and found
 * again by title through findMine, which supplies the task id the later calls need. The status
 * test skips the app's grab flow: it pays the order and hands the task to user 2 directly in the
 * server's store. It then walks through the finished, undone and confirmed steps, checking the
 * status string after each. After each test, settle() drains outstanding requests.
 */
package com.example.swp.suiyiliao.imodel;

import com.example.swp.suiyiliao.TestServer;
import com.example.swp.suiyiliao.TestServer.Reply;
import com.example.swp.suiyiliao.bean.AllTaskBean;
import com.example.swp.suiyiliao.bean.MyTaskBean;
import com.example.swp.suiyiliao.bean.QueryOrderInfoBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.bean.TaskImagesBean;
import com.example.swp.suiyiliao.bean.TaskSendBean;
import com.example.swp.suiyiliao.bean.TranslateBean;
import com.example.swp.suiyiliao.imodel.Impl.MyTaskModelImpl;
import com.example.swp.suiyiliao.imodel.Impl.ReportModelImpl;
import com.example.swp.suiyiliao.imodel.Impl.SendTaskModelImpl;
import com.example.swp.suiyiliao.imodel.Impl.TranslationOrderModelImpl;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TaskModelsTest {
    private final SendTaskModelImpl sendModel = new SendTaskModelImpl();
    private final MyTaskModelImpl taskModel = new MyTaskModelImpl();

    @Before
    public void setUp() {
        TestServer.get();
    }

    /**
     * Publishes as user 1 with price "30". The same url string fills both url arguments, and null
     * is passed when no images are attached.
     */
    private TaskSendBean publish(String title, String url) {
        Reply<TaskSendBean> sent = new Reply<>();
        sendModel.uploadTaskMessage("1", "张小明", title, "请翻译这段合同", url, url, "30", "2天3小时", "1", "2", "syl1",
                sent.listener(ISendTaskModel.OnUploadTaskMessage.class));
        return sent.await();
    }

    /**
     * Lists up to 100 of user 1's tasks, with "-1" as the status argument, and returns the first
     * whose title matches, or null. Each test uses its own title, so a match is the task it
     * published.
     */
    private MyTaskBean.DataBean.MyTasksListBean findMine(String title) {
        Reply<MyTaskBean> list = new Reply<>();
        taskModel.myTask("1", "0", "100", "-1", list.listener(IMyTaskModel.OnMyTask.class));
        for (MyTaskBean.DataBean.MyTasksListBean task : list.await().getData().getMyTasksList()) {
            if (title.equals(task.getPubTitle())) {
                return task;
            }
        }
        return null;
    }

    @Test
    public void publishedTaskWithPhotosIsListedShownAndDeleted() throws Exception {
        // Two temp files holding a few bytes each are uploaded as task images. The server must
        // answer with one comma-separated URL per file, two in all.
        File a = File.createTempFile("task", ".jpg");
        File b = File.createTempFile("task", ".jpg");
        Files.write(a.toPath(), new byte[]{1, 2, 3});
        Files.write(b.toPath(), new byte[]{4, 5});
        Reply<TaskImagesBean> images = new Reply<>();
        sendModel.uploadTaskImg(Arrays.asList(a.getPath(), b.getPath()), images.listener(ISendTaskModel.OnUploadTaskImg.class));
        String urls = images.await().getData().getPubUrl();
        assertEquals(2, urls.split(",").length);

        TaskSendBean sent = publish("合同翻译", urls);
        assertEquals(0, sent.getCode());
        // The prepay order created with the task must echo the "30" passed to publish.
        assertEquals("30", sent.getData().getPrePayOrderInfo().getOrderPrice());

        MyTaskBean.DataBean.MyTasksListBean mine = findMine("合同翻译");
        Reply<AllTaskBean> detail = new Reply<>();
        // The detail looked up by the listed tId must return the same comma-joined URLs the upload
        // produced.
        taskModel.queryTaskById(String.valueOf(mine.getTId()), "1", detail.listener(IMyTaskModel.OnQueryTaskById.class));
        AllTaskBean.DataBean.TaskBean task = detail.await().getData().getTask();
        assertEquals("请翻译这段合同", task.getPubContent());
        assertEquals(urls, task.getPubUrl());

        Reply<QueryOrderInfoBean> order = new Reply<>();
        // The order id is taken from the publish reply, not from the task; the query only has to
        // succeed.
        new TranslationOrderModelImpl().queryOrderInfo(String.valueOf(sent.getData().getPrePayOrderInfo().getOId()),
                order.listener(ITranslationOrderModel.OnQueryOrderInfo.class));
        assertEquals(0, order.await().getCode());

        Reply<ResultBean> deleted = new Reply<>();
        taskModel.deleteTask(String.valueOf(mine.getTId()), "1", deleted.listener(IMyTaskModel.OnDeleteTask.class));
        assertEquals(0, deleted.await().getCode());
        // Once deleted, the task must no longer appear in user 1's list.
        assertEquals(null, findMine("合同翻译"));
    }

    @Test
    public void taskStatusMovesThroughFinishedAndConfirmed() {
        publish("说明书翻译", null);
        String tId = String.valueOf(findMine("说明书翻译").getTId());
        Store store = TestServer.get().store();
        // Under the store lock, the task's order is paid and the task is received by user 2. Only
        // the status calls below then go through the app.
        synchronized (store) {
            JsonObject task = store.byId("tasks", tId);
            // The order is found by its taskId field, matched against the task's numeric tId.
            store.payOrder(store.find("orders", "taskId", task.get("tId").getAsInt()), "2");
            store.receiveTask(task, store.user("2"));
        }
        Reply<TranslateBean> taken = new Reply<>();
        taskModel.myTransTasks("2", "0", "100", "-1", taken.listener(IMyTaskModel.MyTransTasks.class));
        // The task must now be among user 2's translation tasks, compared by tId as a string.
        assertTrue(taken.await().getData().getTransTasksList().stream().anyMatch(t -> String.valueOf(t.getTId()).equals(tId)));

        Reply<ResultBean> finished = new Reply<>();
        taskModel.transFinTask(tId, finished.listener(IMyTaskModel.TransFinTask.class));
        assertEquals(0, finished.await().getCode());
        // Expected statuses: "3" after the translator marks the task finished, back to "2" after
        // undoing that, and "4" once the publisher confirms.
        assertEquals("3", findMine("说明书翻译").getStatus());

        Reply<ResultBean> back = new Reply<>();
        taskModel.unTransFinTask(tId, back.listener(IMyTaskModel.UnTransFinTask.class));
        assertEquals(0, back.await().getCode());
        assertEquals("2", findMine("说明书翻译").getStatus());

        Reply<ResultBean> confirmed = new Reply<>();
        taskModel.confirmFinTask(tId, confirmed.listener(IMyTaskModel.ConfirmFinTask.class));
        assertEquals(0, confirmed.await().getCode());
        assertEquals("4", findMine("说明书翻译").getStatus());

        Reply<ResultBean> again = new Reply<>();
        // Confirming an already confirmed task a second time must be refused.
        taskModel.confirmFinTask(tId, again.listener(IMyTaskModel.ConfirmFinTask.class));
        assertNotEquals(0, again.await().getCode());
    }

    @Test
    public void reportOfAnUnknownTaskIsRefused() {
        Reply<ResultBean> report = new Reply<>();
        // Task id 99999 is taken to be absent from the store. The refusal must also carry a
        // non-empty text for the user.
        new ReportModelImpl().taskReport("1", "99999", "内容违规", report.listener(IReportModel.OnTaskReport.class));
        ResultBean result = report.await();
        assertNotEquals(0, result.getCode());
        assertTrue(result.getText().length() > 0);
    }

    @After
    public void settle() {
        TestServer.settle();
    }
}
