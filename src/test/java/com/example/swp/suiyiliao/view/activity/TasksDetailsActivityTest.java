/*
 * Drives the task details screen against TestServer. publish writes a task of user 1 straight into
 * the store and returns its tId, open starts TasksDetailsActivity with that id as EXTRA_TASK_DATA
 * and returns once the title shows, and text reads a TextView by id. setUp signs in user 2 of type
 * 1 through shared preferences before each test, and settle runs after each. The tests cover the
 * shown fields and picture browser, a report sent through ReportActivity, and a load with the
 * network off.
 */
package com.example.swp.suiyiliao.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.TestServer;
import com.google.gson.JsonObject;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The zh-rCN qualifier loads the Chinese resources, so the Chinese labels and the timeout string
 * asserted below match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class TasksDetailsActivityTest {
    /**
     * The test server's store: tests write tasks into it and read reports back from it, each time
     * holding its lock.
     */
    private Store store;

    @Before
    public void setUp() {
        store = TestServer.get().store();
        // The viewer is user 2, not the publisher (pubId 1), and the report test expects userId 2
        // on the stored report.
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "userID", "2");
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "userType", "1");
    }

    /** A task of user 1 as the publish screen stores it; answers its id. */
    private String publish(String title, String urls) {
        JsonObject t = new JsonObject();
        t.addProperty("pubId", 1);
        t.addProperty("pubName", "张小明");
        t.addProperty("pubTitle", title);
        t.addProperty("pubContent", "请把这份说明书译成英语");
        t.addProperty("pubUrl", urls);
        t.addProperty("pubUrl_slt", urls);
        t.addProperty("pubPrice", "30");
        t.addProperty("compTime", "2天3小时");
        t.addProperty("fromLangId", 1);
        t.addProperty("toLangId", 2);
        // publishTask gives t its tId, which is read back under the same lock.
        synchronized (store) {
            store.publishTask(t);
            return Store.str(t, "tId");
        }
    }

    private TasksDetailsActivity open(String tId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TasksDetailsActivity.class)
                .putExtra(TasksDetailsActivity.EXTRA_TASK_DATA, tId);
        TasksDetailsActivity details = Robolectric.buildActivity(TasksDetailsActivity.class, intent).setup().get();
        TextView title = (TextView) details.findViewById(R.id.tv_t_title);
        // Waiting for a non-empty title makes the asserts run after the task has loaded, not
        // against the empty layout.
        TestServer.await(() -> title.getText().length() > 0);
        return details;
    }

    private String text(TasksDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowThePublishedTaskAndItsPictures() {
        String base = TestServer.get().baseUrl();
        // Two comma-separated URLs give the picture grid two items.
        TasksDetailsActivity details = open(publish("说明书翻译", base + "/files/a.jpg," + base + "/files/b.jpg"));
        assertEquals("说明书翻译", text(details, R.id.tv_t_title));
        assertEquals("请把这份说明书译成英语", text(details, R.id.tv_t_content));
        assertEquals("张小明", text(details, R.id.tv_t_nickname));
        assertEquals("30", text(details, R.id.tv_t_money));
        assertEquals("中文/英语", text(details, R.id.tv_t_language));
        // The stored compTime "2天3小时" comes back with spaces around each number and the "时限： "
        // prefix.
        assertEquals("时限： 2 天 3 小时", text(details, R.id.tv_t_limit));

        GridView pictures = (GridView) details.findViewById(R.id.ntg_t_gridview);
        assertEquals(2, pictures.getAdapter().getCount());
        // Clicking position 1, the second picture, must open the browser on that picture.
        pictures.performItemClick(null, 1, 1);
        Dialog browser = ShadowDialog.getLatestDialog();
        assertTrue(browser.isShowing());
        // The browser's content root holds the ViewPager as child 0 and the counter as child 1;
        // for position 1 of 2 items the counter reads 2/2.
        ViewGroup root = (ViewGroup) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, ((ViewPager) root.getChildAt(0)).getCurrentItem());
        assertEquals("2/2", ((TextView) root.getChildAt(1)).getText().toString());
    }

    @Test
    public void aReportFromTheDetailsReachesTheServer() {
        String tId = publish("合同翻译", "");
        TasksDetailsActivity details = open(tId);
        details.findViewById(R.id.tv_right).performClick();
        // The started intent is reused to build ReportActivity, so it receives whatever extras the
        // details screen put on it.
        Intent next = shadowOf(details).getNextStartedActivity();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, next).setup().get();
        ((EditText) report.findViewById(R.id.et_report_content)).setText("内容涉及违规");
        report.findViewById(R.id.btn_report_commit).performClick();
        // The report screen finishing marks the end of the submit; exactly one stored report must
        // then match the task, the text and user 2.
        TestServer.await(report::isFinishing);
        synchronized (store) {
            assertEquals(1, store.where("reports", r -> Store.str(r, "taskId").equals(tId)
                    && Store.str(r, "content").equals("内容涉及违规") && Store.str(r, "userId").equals("2")).size());
        }
    }

    @Test
    public void aFailedLoadEndsTheWaitAndSaysSo() {
        // The task is published and the intent built before going offline, so only the screen's
        // own load runs without the network.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TasksDetailsActivity.class)
                .putExtra(TasksDetailsActivity.EXTRA_TASK_DATA, publish("断网时的任务", ""));
        TestServer.offline(() -> {
            TasksDetailsActivity details = Robolectric.buildActivity(TasksDetailsActivity.class, intent).setup().get();
            String timeout = details.getString(R.string.app_network_timeout);
            TestServer.await(() -> timeout.equals(ShadowToast.getTextOfLatestToast()));
            // The progress indicator must be gone once the timeout toast shows, so a failed load
            // does not leave the wait on screen.
            assertFalse(SVProgressHUD.isShowing(details));
        });
    }

    @After
    public void settle() {
        TestServer.settle();
    }
}
