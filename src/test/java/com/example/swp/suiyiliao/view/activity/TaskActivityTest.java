package com.example.swp.suiyiliao.view.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.TestServer;
import com.example.swp.suiyiliao.view.activity.taskchat.P2PTaskMessageActivity;
import com.example.swp.suiyiliao.view.fragment.AllTaskFragment;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric tests of the task card screen: which tasks each role sees, withdrawing, finishing
 * and rating tasks, finishing from the task chat, a failure while offline, and a second rating
 * with no stars. task() builds each fixture in the server's Store by walking a task through
 * publish, pay and receive. open() signs in, builds TaskActivity and waits for the first page of
 * the "all" tab. The other helpers read rows through the unwrapped adapter and drive the buttons,
 * dialogs and rating popup. The zh-rCN qualifier selects the Chinese resources, so string
 * comparisons such as the timeout message match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class TaskActivityTest {
    /**
     * Fetched when the test instance is built, so the server exists before any test body runs.
     */
    private final Store store = TestServer.get().store();
    /**
     * Both are replaced on every open call, so the helpers act on the most recently opened screen.
     */
    private TaskActivity tasks;
    private ListView list;

    /** A task of pubId with the given title, moved on to status (taken by transId from status 2). */
    private String task(int pubId, String title, int transId, int status) {
        synchronized (store) {
            JsonObject t = new JsonObject();
            // Every fixture shares these field values; only pubId and the title vary.
            for (String[] kv : new String[][]{{"pubTitle", title}, {"pubContent", "请翻译"}, {"pubPrice", "20"},
                    {"compTime", "3小时"}, {"fromLangId", "1"}, {"toLangId", "2"}}) {
                t.addProperty(kv[0], kv[1]);
            }
            t.addProperty("pubId", pubId);
            JsonObject order = store.publishTask(t);
            // Each higher status also runs the earlier steps. For example, task(1, t, 2, 3)
            // publishes, pays by wallet, is received by user 2, then has its status overwritten to
            // "3".
            if (status >= 1) {
                store.payOrder(order, "1");  // by wallet
            }
            if (status >= 2) {
                store.receiveTask(t, store.user(String.valueOf(transId)));
            }
            if (status >= 3) {
                t.addProperty("status", String.valueOf(status));
            }
            // tId is read from t after publishTask, which is where the Store put it.
            return Store.str(t, "tId");
        }
    }

    private String status(String tId) {
        synchronized (store) {
            JsonObject t = store.byId("tasks", tId);
            // null means the task no longer exists, which the withdraw test waits for.
            return t == null ? null : Store.str(t, "status");
        }
    }

    /** Signs in, opens the task card screen and waits for the "all" tab's first page. */
    private void open(String userId, String userType) {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.setPrefString(app, "userID", userId);
        SharedPreferencesHelper.setPrefString(app, "userType", userType);
        tasks = Robolectric.buildActivity(TaskActivity.class).setup().get();
        AllTaskFragment all = null;
        for (Fragment f : tasks.getSupportFragmentManager().getFragments()) {
            // The tab whose "status" argument is "-1" is the "all" tab. If no tab matches, all
            // stays null and the next line throws.
            if ("-1".equals(f.getArguments().getString("status"))) {
                all = (AllTaskFragment) f;
            }
        }
        list = ((PullToRefreshListView) all.getView().findViewById(R.id.lv_task)).getRefreshableView();
        // Runs work posted on the main looper up to 700 ms ahead before polling for rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        TestServer.await(() -> adapter().getCount() > 0);
    }

    private BaseAdapter adapter() {
        // The pull-to-refresh list wraps its adapter with a header, so positions here exclude the
        // header. Item clicks must add getHeaderViewsCount().
        return (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter().getCount(); i++) {
            try {
                Object row = adapter().getItem(i);
                // The row type is not referenced here, so its title is read reflectively. Any
                // failure becomes an AssertionError that fails the test.
                Method title = row.getClass().getMethod("getPubTitle");
                titles.add((String) title.invoke(row));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        return titles;
    }

    /** Clicks a button of the row of the task with this title, then the dialog's OK if one opens. */
    private void press(String title, int buttonId) {
        View row = adapter().getView(titles().indexOf(title), null, list);
        // Checked before clicking, so a test fails if the card does not offer this action in the
        // task's current state.
        assertEquals(View.VISIBLE, row.findViewById(buttonId).getVisibility());
        row.findViewById(buttonId).performClick();
        // Runs work the click posted, such as showing a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the rating popup of the task with this title and sends four stars and the first tag. */
    private void rate(String title) {
        press(title, R.id.btn_o_access);
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((RatingBar) popup.findViewById(R.id.ratingBar)).setRating(4);
        GridView tags = (GridView) popup.findViewById(R.id.gv_evaluation_content);
        // Ticks the first tag, which the rating test expects to be stored as the evaluation
        // content.
        tags.getAdapter().getView(0, null, tags).findViewById(R.id.cb_content).performClick();
        popup.findViewById(R.id.btn_commit).performClick();
    }

    private String orderField(String tId, String key) {
        synchronized (store) {
            // Orders are reached through the task's oId.
            return Store.str(store.byId("orders", Store.str(store.byId("tasks", tId), "oId")), key);
        }
    }

    private void ok() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
    }

    @Test
    public void eachRoleSeesItsOwnTasks() {
        // Arguments are publisher, title, receiving user and status: one unpaid, one paid but not
        // taken, and two taken by users 2 and 7.
        task(1, "用户的任务", 0, 0);
        task(5, "企业成员的任务", 0, 1);
        task(1, "翻译领的任务", 2, 2);
        task(3, "企业译员领的任务", 7, 2);
        open("1", "1");
        assertTrue(titles().contains("用户的任务") && titles().contains("翻译领的任务"));
        assertTrue(!titles().contains("企业成员的任务"));
        open("2", "2");
        assertTrue(titles().contains("翻译领的任务") && !titles().contains("用户的任务"));
        open("3", "3");
        assertTrue(titles().contains("企业成员的任务") && !titles().contains("用户的任务"));
        open("4", "4");
        assertTrue(titles().contains("企业译员领的任务") && !titles().contains("翻译领的任务"));
    }

    @Test
    public void withdrawingAnUnpaidTaskDeletesIt() {
        String tId = task(1, "要撤回的任务", 0, 0);
        open("1", "1");
        press("要撤回的任务", R.id.btn_o_withdraw);
        ok();
        // Waits for the task to leave the Store first, then for the list to drop it.
        TestServer.await(() -> status(tId) == null);
        TestServer.await(() -> !titles().contains("要撤回的任务"));
    }

    @Test
    public void finishingAndRatingATaskReachTheServer() {
        String tId = task(1, "待确认的任务", 2, 3);
        open("1", "1");
        press("待确认的任务", R.id.btn_o_finish);
        ok();
        TestServer.await(() -> "4".equals(status(tId)));

        TestServer.await(() -> {  // the list reloads after a delay
            // Each poll advances the main looper by 100 ms, so the delayed reload gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return titles().contains("待确认的任务") && adapter().getView(titles().indexOf("待确认的任务"), null, list)
                    .findViewById(R.id.btn_o_access).getVisibility() == View.VISIBLE;
        });
        rate("待确认的任务");
        TestServer.await(() -> {
            synchronized (store) {
                return Store.str(store.byId("tasks", tId), "isAssess").equals("1");
            }
        });
        synchronized (store) {
            // get(0) expects the rating to have created at least one evaluation for this task's
            // order.
            JsonObject evaluation = store.where("evaluations", e -> Store.str(e, "orderId")
                    .equals(Store.str(store.byId("tasks", tId), "oId"))).get(0);
            assertEquals("4", Store.str(evaluation, "star"));
            assertEquals("翻译准确", Store.str(evaluation, "content"));
        }
    }

    @Test
    public void aTranslatorRatesOnceThoughThePublisherRatedFirst() {
        String tId = task(1, "翻译评价的任务", 2, 4);
        synchronized (store) {
            // Marks the publisher's rating on both the task and its order before the translator
            // opens the screen.
            store.byId("tasks", tId).addProperty("isAssess", "1");
            store.byId("orders", Store.str(store.byId("tasks", tId), "oId")).addProperty("isAssess", "1");
        }
        open("2", "2");
        rate("翻译评价的任务");
        TestServer.await(() -> orderField(tId, "transIsAssess").equals("1"));
        // Reopened so the card is rebuilt from the server's updated order.
        open("2", "2");
        View row = adapter().getView(titles().indexOf("翻译评价的任务"), null, list);
        assertNotEquals(View.VISIBLE, row.findViewById(R.id.btn_o_access).getVisibility());
    }

    @Test
    public void theTaskChatsFinishLinkCompletesTheTaskAndTheCardShowsThePayment() {
        String tId = task(1, "聊天里完成的任务", 2, 3);
        open("1", "1");
        // The header count is added because titles() indexes the unwrapped adapter.
        list.performItemClick(null, titles().indexOf("聊天里完成的任务") + list.getHeaderViewsCount(), 0);
        Intent chat = shadowOf(tasks).getNextStartedActivity();
        assertEquals(P2PTaskMessageActivity.class.getName(), chat.getComponent().getClassName());
        P2PTaskMessageActivity activity = Robolectric.buildActivity(P2PTaskMessageActivity.class, chat).setup().get();
        View finish = activity.findViewById(R.id.tv_t_next);
        // The finish link shows only once the chat screen has loaded the task.
        TestServer.await(() -> finish.getVisibility() == View.VISIBLE);
        finish.performClick();
        ok();
        TestServer.await(() -> "4".equals(status(tId)));
        TextView payWay = activity.findViewById(R.id.tv_t_pay_way);
        // The expected pay method matches the wallet payment made in task().
        TestServer.await(() -> payWay.getText().toString().equals("支付方式：余额支付"));
        assertEquals("完成时间：" + orderField(tId, "costTimeReal"),
                ((TextView) activity.findViewById(R.id.tv_t_finish_time)).getText().toString());
    }

    @Test
    public void aTaskActionThatFailsEndsTheWaitAndSaysSo() {
        String tId = task(1, "断网时完成的任务", 2, 3);
        open("1", "1");
        list.performItemClick(null, titles().indexOf("断网时完成的任务") + list.getHeaderViewsCount(), 0);
        P2PTaskMessageActivity activity = Robolectric.buildActivity(P2PTaskMessageActivity.class,
                shadowOf(tasks).getNextStartedActivity()).setup().get();
        View finish = activity.findViewById(R.id.tv_t_next);
        TestServer.await(() -> finish.getVisibility() == View.VISIBLE);
        // The click, the confirmation and the wait all run inside the offline block, so the finish
        // request is made while offline.
        TestServer.offline(() -> {
            finish.performClick();
            ok();
            String timeout = activity.getString(R.string.app_network_timeout);
            TestServer.await(() -> timeout.equals(ShadowToast.getTextOfLatestToast()));
        });
        // After the failure the progress indicator is gone, and the task stays at status "3".
        assertFalse(SVProgressHUD.isShowing(activity));
        assertEquals("3", status(tId));
    }

    @Test
    public void aSecondRatingAsksForItsOwnStars() {
        String first = task(1, "先评的任务", 2, 4);
        String second = task(1, "后评的任务", 2, 4);
        open("1", "1");
        rate("先评的任务");
        TestServer.await(() -> orderField(first, "isAssess").equals("1"));
        // Kept so the wait below can tell the second popup from the first by identity.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        press("后评的任务", R.id.btn_o_access);
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView tags = (GridView) popup.findViewById(R.id.gv_evaluation_content);
        tags.getAdapter().getView(0, null, tags).findViewById(R.id.cb_content).performClick();
        popup.findViewById(R.id.btn_commit).performClick();  // no star chosen this time
        assertEquals("请为本次任务评星!", ShadowToast.getTextOfLatestToast());
        // With no stars chosen, nothing is sent, so the second order stays unrated.
        assertEquals("0", orderField(second, "isAssess"));
    }

    @After
    public void settle() {
        TestServer.settle();
    }
}
