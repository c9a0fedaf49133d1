/*
 * Publishes a task in the Chinese locale as client user 1. It seeds a past task received by
 * translator 2 and writes two pictures to public storage. It then fills the form, picks the target
 * language from a server-fed popup, sets the time on two wheels, picks a translator to remind, and
 * selects both pictures in the real photo picker before committing. It checks that payment starts
 * with the order, and that the store holds the task with two picture urls, the time, the language,
 * the reminded account and the matching order id.
 */
package com.example.swp.suiyiliao.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.TestServer;
import com.google.gson.JsonObject;
import com.lidong.photopicker.PhotoPickerActivity;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Predicate;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class SendTaskActivityTest {

    /** The first view under root that passes the test, depth first. */
    static View find(View root, Predicate<View> test) {
        // The root is tested before its children, so a matching container wins over its
        // descendants; null means nothing in the tree matched.
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A click on a view whose listener lets one click through per main-looper turn. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void drag(View wheel, int rows) {
        // One wheel row is taken as 40 dp converted to pixels; at density 1.0 a drag of 2 rows
        // moves the finger up 80 pixels.
        float h = 40 * wheel.getResources().getDisplayMetrics().density;
        // Down, move and up events at x 10, starting at y 300, with event times 0, 10 and 20 ms,
        // form one upward drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 300 - rows * h, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 300 - rows * h, 0));
    }

    @Test
    public void aTaskWithTwoPhotosIsStoredAndPaymentOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Store store = TestServer.get().store();
        SharedPreferencesHelper.setPrefString(app, "userID", "1");
        SharedPreferencesHelper.setPrefString(app, "userType", "1");
        SharedPreferencesHelper.setPrefString(app, "nickName", "张小明");
        // Storage and camera permissions are granted up front, so the picker and the picture code
        // do not stop to request them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        synchronized (store) {  // translator 2 has served user 1 before, so can be reminded
            JsonObject t = new JsonObject();
            for (String[] kv : new String[][]{{"pubId", "1"}, {"pubTitle", "旧任务"}, {"pubContent", "旧内容"}, {"pubPrice", "10"},
                    {"compTime", "1天"}, {"fromLangId", "1"}, {"toLangId", "2"}}) {
                t.addProperty(kv[0], kv[1]);
            }
            // Publishing the old task and having user 2 receive it links translator 2 to user 1,
            // so translator 2 shows up on the remind screen.
            store.publishTask(t);
            store.receiveTask(t, store.user("2"));
        }
        // The two files go into the public pictures directory, created if absent, where the picker
        // lists images.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File a = new File(pictures, "page_one.jpg");
        File b = new File(pictures, "page_two.jpg");
        Files.write(a.toPath(), new byte[]{1, 2, 3});
        Files.write(b.toPath(), new byte[]{4, 5});

        SendTaskActivity send = Robolectric.buildActivity(SendTaskActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(send);
        ((EditText) send.findViewById(R.id.et_title)).setText("产品手册翻译");
        ((EditText) send.findViewById(R.id.et_content)).setText("把产品手册第一章译成日语");
        ((EditText) send.findViewById(R.id.et_price)).setText("30");

        click(send.findViewById(R.id.rlt_right_language));  // the language list comes from the server
        TestServer.await(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        ListView languages = (ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_language);
        // Position 2 of the popup is 日语, which the stored task later records as toLangId "3".
        languages.performItemClick(null, 2, 2);  // 日语
        assertEquals("日语", ((TextView) send.findViewById(R.id.tv_right_language)).getText().toString());

        click(send.findViewById(R.id.rlt_time));
        View time = shadowOf(app).getLatestPopupWindow().getContentView();
        drag(time.findViewById(R.id.psv_left), 2);
        drag(time.findViewById(R.id.psv_right), 3);
        time.findViewById(R.id.btn_sure).performClick();
        // Wheels moved by 2 and 3 rows give "2 天 3 小时" on screen, while the stored compTime drops
        // the spaces.
        assertEquals("2 天 3 小时", ((TextView) send.findViewById(R.id.tv_time)).getText().toString());

        click(send.findViewById(R.id.llt_remind));
        Intent remindIntent = shadow.getNextStartedActivity();
        RemindActivity remind = Robolectric.buildActivity(RemindActivity.class, remindIntent).setup().get();
        ListView translators = (ListView) remind.findViewById(R.id.lv_remind);
        TestServer.await(() -> translators.getAdapter().getCount() > 0);
        translators.performItemClick(null, 0, 0);
        // The result that the remind screen set after the click is handed to the send screen by
        // hand, because the two activities are built separately.
        shadow.receiveResult(remindIntent, shadowOf(remind).getResultCode(), shadowOf(remind).getResultIntent());
        assertEquals("李译文", ((TextView) send.findViewById(R.id.tv_remind_name)).getText().toString());

        GridView grid = (GridView) send.findViewById(R.id.gv_picture);
        grid.performItemClick(null, 0, 0);
        Intent pickIntent = shadow.getNextStartedActivity();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pickIntent).setup().get();
        // The picker's file list is found as the first ListView in its window.
        ListView files = (ListView) find(picker.getWindow().getDecorView(), v -> v instanceof ListView);
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            // Items are absolute paths, and only the two files written above are selected.
            String path = (String) files.getAdapter().getItem(i);
            if (path.equals(a.getAbsolutePath()) || path.equals(b.getAbsolutePath())) {
                files.performItemClick(null, i, i);
            }
        }
        // The done button is matched by text starting with "完成", since more text may follow that
        // word.
        View done = find(picker.getWindow().getDecorView(), v -> v instanceof Button && ((Button) v).getText().toString().startsWith("完成"));
        done.performClick();
        shadow.receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(3, grid.getAdapter().getCount());  // two photos and the add cell

        click(send.findViewById(R.id.btn_commit));
        // peek waits without taking the intent, so getNextStartedActivity still returns it next.
        TestServer.await(() -> shadow.peekNextStartedActivity() != null);
        Intent pay = shadow.getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("3", pay.getStringExtra("order_which"));
        assertEquals("30", pay.getStringExtra("order_price"));
        synchronized (store) {
            List<JsonObject> rows = store.where("tasks", t -> Store.str(t, "pubTitle").equals("产品手册翻译"));
            assertEquals(1, rows.size());
            JsonObject task = rows.get(0);
            // pubUrl joins the picture urls with commas, so two pictures give two parts.
            assertEquals(2, Store.str(task, "pubUrl").split(",").length);
            assertEquals("2天3小时", Store.str(task, "compTime"));
            assertEquals("3", Store.str(task, "toLangId"));
            // syl2 is the IM account of translator 2, the one chosen on the remind screen.
            assertEquals("syl2", Store.str(task, "remindAccid"));
            assertEquals(Store.str(task, "oId"), pay.getStringExtra("order_id"));
        }
    }

    @After
    public void settle() {
        TestServer.settle();
    }
}
