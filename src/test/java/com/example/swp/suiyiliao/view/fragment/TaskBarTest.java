/*
 * Exercises the task bar lists of the translator and user main screens. paidTask publishes a task
 * of user 1 and pays its order, signedIn inserts a new user of a given type and signs it in
 * through shared preferences, and position waits until a list shows a task and returns its
 * ListView position. The tests take and finish a task as a translator, open a user's own task,
 * read the news ticker, and leave the screen before its first query.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.TestServer;
import com.example.swp.suiyiliao.bean.TaskBarBean;
import com.example.swp.suiyiliao.view.activity.TasksDetailsActivity;
import com.example.swp.suiyiliao.view.activity.TranslateMainActivity;
import com.example.swp.suiyiliao.view.activity.UserMainActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskBarTest {
    /**
     * JUnit builds a new instance for each test, so these fields are read again for every test
     * method.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Store store = TestServer.get().store();

    /** A task of user 1, paid, and a translator of this test, signed in when asked for. */
    private JsonObject paidTask(String title) {
        JsonObject task = new JsonObject();
        task.addProperty("pubId", 1);
        task.addProperty("pubName", "张小明");
        task.addProperty("pubTitle", title);
        task.addProperty("pubContent", "把这份" + title + "的材料译成英文");
        task.addProperty("pubPrice", "40");
        task.addProperty("compTime", "1天");
        task.addProperty("fromLangId", 1);
        task.addProperty("toLangId", 2);
        synchronized (store) {
            // Publishing gives the task the tId that position matches on later; the result of
            // publishTask is passed on to payOrder under the same lock.
            store.payOrder(store.publishTask(task), "2");
        }
        return task;
    }

    private JsonObject signedIn(String userType) {
        JsonObject user = new JsonObject();
        user.addProperty("userType", userType);
        synchronized (store) {
            store.insert("users", user);
        }
        // insert gives the user its userId, which becomes the signed-in id.
        SharedPreferencesHelper.setPrefString(app, "userID", Store.str(user, "userId"));
        SharedPreferencesHelper.setPrefString(app, "userType", userType);
        return user;
    }

    /** The list position of the task once the list shows it. */
    private int position(ListView list, JsonObject task) {
        // A list with header views wraps its adapter in a HeaderViewListAdapter; the rows of task
        // data are in the wrapped one.
        Adapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // A one-element array lets the lambda record the index it finds; -1 means the task is not
        // shown yet.
        int[] at = {-1};
        TestServer.await(() -> {
            // The loop has no break, so the last matching row wins.
            for (int i = 0; i < rows.getCount(); i++) {
                if (((TaskBarBean.DataBean.TasksListBean) rows.getItem(i)).getTId() == task.get("tId").getAsInt()) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        });
        // ListView positions count header views first: a task at row 0 behind one header sits at
        // position 1.
        return at[0] + list.getHeaderViewsCount();
    }

    private static ListView list(Activity main, int id) {
        return ((PullToRefreshListView) main.findViewById(id)).getRefreshableView();
    }

    @Test
    public void translatorTakesATaskFromTheTaskBar() {
        JsonObject task = paidTask("菜单翻译");
        JsonObject translator = signedIn("2");
        TranslateMainActivity main = Robolectric.buildActivity(TranslateMainActivity.class).setup().get();
        ListView list = list(main, R.id.ptlv_trans_task);
        // The row view is built from the adapter at the task's position, and its receive button is
        // pressed.
        list.getAdapter().getView(position(list, task), null, list).findViewById(R.id.btn_receive).performClick();

        TextView current = (TextView) main.findViewById(R.id.tv_current_task);
        TestServer.await(() -> current.getText().toString().equals("当前任务：菜单翻译"));
        // Once the current-task label updates, the task's status reads "2" and its transId is the
        // translator's id.
        assertEquals("2", Store.str(task, "status"));
        assertEquals(Store.str(translator, "userId"), Store.str(task, "transId"));
    }

    @Test
    public void translatorFinishesTheCurrentTask() {
        JsonObject task = paidTask("名片翻译");
        JsonObject translator = signedIn("2");
        synchronized (store) {
            // The task is received in the store directly, so the screen opens with it as the
            // current task.
            store.receiveTask(task, translator);
        }
        TranslateMainActivity main = Robolectric.buildActivity(TranslateMainActivity.class).setup().get();
        View finish = main.findViewById(R.id.btn_finish_task);
        TestServer.await(() -> finish.isShown());
        finish.performClick();
        // The finish button being gone marks the finished request; status "3" and the
        // waiting-for-user label follow.
        TestServer.await(() -> finish.getVisibility() == View.GONE);
        assertEquals("3", Store.str(task, "status"));
        assertEquals("当前任务：名片翻译（等待用户确认）", ((TextView) main.findViewById(R.id.tv_current_task)).getText().toString());
    }

    @Test
    public void ownTaskOnTheTaskBarOpensItsDetails() {
        JsonObject task = paidTask("合同摘要");
        // Signed in as user 1, the publisher, so the listed task is the user's own.
        SharedPreferencesHelper.setPrefString(app, "userID", "1");
        SharedPreferencesHelper.setPrefString(app, "userType", "1");
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(300));  // the first query waits 300 ms
        ListView list = list(main, R.id.ptlv_user_task);
        int at = position(list, task);
        list.performItemClick(list.getAdapter().getView(at, null, list), at, 0);
        assertEquals(TasksDetailsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tickerShowsRecentPublications() {
        paidTask("说明书摘要");
        signedIn("1");
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        ViewGroup ticker = (ViewGroup) main.findViewById(R.id.upmv_task_news);
        TestServer.await(() -> ticker.isShown());
        String first = ((TextView) ticker.getChildAt(0).findViewById(R.id.tv_content)).getText().toString();
        // The ticker's first item must mention a translation task once the ticker is shown.
        assertTrue(first.contains("翻译任务"));
    }

    @Test
    public void leavingTheTaskBarBeforeItsFirstQueryIsSafe() {
        signedIn("1");
        Robolectric.buildActivity(UserMainActivity.class).setup().pause().stop().destroy();
        // No assertion: the test passes if idling past the delay with the screen already destroyed
        // throws nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));  // past the 300 ms wait
    }

    @After
    public void settle() {
        TestServer.settle();
    }
}
