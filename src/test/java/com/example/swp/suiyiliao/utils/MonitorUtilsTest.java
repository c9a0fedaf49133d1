/*
 * Checks how MonitorUtils reacts to messages delivered through NimStore.receiveText, depending on
 * the "remind" field of each message's extension map. Each test resets the MonitorUtils singleton
 * to bind it to the current application. It then asserts on what Robolectric's shadows record:
 * started activities, posted notifications, saved preferences and MediaPlayer state. A
 * saveTaskOrder message is expected to open DialogActivity in the foreground and post a
 * notification in the background. _addMyCompUser is expected to store the parent id. seekTraslater
 * is expected to open BeCalledActivity and, when a ringtone is set, to play it and have the player
 * ended within 31 seconds.
 */
package com.example.swp.suiyiliao.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.TestServer;
import com.example.swp.suiyiliao.view.activity.BeCalledActivity;
import com.example.swp.suiyiliao.view.activity.DialogActivity;
import com.example.swp.suiyiliao.view.activity.TasksDetailsActivity;
import com.netease.nimlib.standin.NimStore;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MonitorUtilsTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // MonitorUtils is a process-wide singleton: let it listen with this test's application.
        Field f = MonitorUtils.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        // An instance left from an earlier test is first stopped with out() and then cleared, so
        // that getInstance builds a fresh one for this application.
        if (f.get(null) != null) {
            ((MonitorUtils) f.get(null)).out();
            f.set(null, null);
        }
        // init() runs on the new instance before any message is delivered by a test.
        MonitorUtils.getInstance(app).init();
    }

    /**
     * Builds the extension map of a task message, with an empty face and the task id as a string.
     */
    private Map<String, Object> task(String remind, String taskId) {
        Map<String, Object> ext = new HashMap<>();
        ext.put("remind", remind);
        ext.put("face", "");
        ext.put("taskId", taskId);
        return ext;
    }

    @Test
    public void saveTaskOrderInForegroundOpensItsPopup() {
        NimStore.getInstance().receiveText("syl2", "李译文抢到了您的任务", task("saveTaskOrder", "41"));
        // Without the background process list set in the next test, the message is expected to
        // start DialogActivity directly.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), intent.getComponent().getClassName());
        // The popup is built from the captured intent, so it shows the text that intent carries.
        DialogActivity popup = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        assertEquals("李译文抢到了您的任务", ((TextView) popup.findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void saveTaskOrderInBackgroundPostsANotification() {
        // Reporting the app's own process as IMPORTANCE_CACHED makes it background, so the message
        // must post a notification instead of starting an activity.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));

        NimStore.getInstance().receiveText("syl2", "李译文抢到了您的任务", task("saveTaskOrder", "42"));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("李译文抢到了您的任务", n.extras.getString(Notification.EXTRA_TEXT));
        // The notification's pending intent must open the task detail with the message's task id,
        // here "42", as EXTRA_TASK_DATA.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(TasksDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("42", open.getStringExtra("EXTRA_TASK_DATA"));
    }

    @Test
    public void addMyCompUserStoresTheCompanyAsParent() {
        Map<String, Object> ext = new HashMap<>();
        ext.put("remind", "_addMyCompUser");
        ext.put("userId", "3");
        NimStore.getInstance().receiveText("syl3", "环球贸易已将您添加为企业成员", ext);
        // The sender's userId "3" must be saved as parentId, and the activity started next must
        // carry type "4".
        assertEquals("3", SharedPreferencesHelper.getPrefString(app, "parentId", ""));
        assertEquals("4", shadowOf(app).getNextStartedActivity().getStringExtra("type"));
    }

    /**
     * Delivers a company translator search and requires the call screen to be the next started
     * activity. Both search tests share it.
     */
    private void searchForATranslator() {
        Map<String, Object> ext = new HashMap<>();
        ext.put("remind", "seekTraslater");
        ext.put("checkTransType", "company_translation");
        NimStore.getInstance().receiveText("syl3", "环球贸易正在寻找翻译官", ext);
        assertEquals(BeCalledActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSearchOpensTheCallScreenWhenNoRingtoneIsSet() {
        searchForATranslator();
    }

    @Test
    public void aLaterSearchRingsForThirtySecondsAgainAfterAnAcceptedOne() {
        Uri ringtone = Uri.parse("content://media/internal/audio/media/1");
        // A ringtone is registered in system settings and given 5000 ms of media, so a player can
        // be prepared and started on it.
        Settings.System.putString(app.getContentResolver(), Settings.System.RINGTONE, ringtone.toString());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ringtone), new ShadowMediaPlayer.MediaInfo(5000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Each MediaPlayer created from here on is captured in order, so players.get(1) is the one
        // made by the second search.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        searchForATranslator();
        // the translator accepts on the call screen
        MonitorUtils.getInstance(app).stopTime();
        MonitorUtils.getInstance(app).stopPlayer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        searchForATranslator();
        // The second search must start its own player, and 31 seconds of looper time later that
        // player must be in State.END.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }
}
