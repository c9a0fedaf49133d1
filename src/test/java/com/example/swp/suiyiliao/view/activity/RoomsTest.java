/*
 * Drives the chat-room screens against the stub server as seeded user 1 (张小明, IM account syl1).
 * The tests list and search rooms by area, refuse a full room, enter a room and apply to speak,
 * create a room, invite a fan over the IM SDK, retry a page after a failed pull-up, and stop the
 * list's timer thread on destroy. The helpers open an area and read room names from the list's
 * unwrapped adapter. The Before hook signs in through shared preferences, and the After hook
 * settles the server.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.TestServer;
import com.example.swp.suiyiliao.bean.FanListNoPageBean.DataBean.MyFansListNoPageBean;
import com.example.swp.suiyiliao.bean.QueryRoomBean.DataBean.RoomListBean;
import com.example.swp.suiyiliao.bean.RoomStateBean;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoomsTest {

    @Before
    public void signIn() {
        // Obtains the server before the preferences are written and before any activity sends a
        // request.
        TestServer.get();
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "userID", "1");
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "nickName", "张小明");
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "yx_accid", "syl1");
    }

    /**
     * Passes the area id as "rType", then advances the looper clock past the first query's delay,
     * so the request has been issued when the caller starts waiting.
     */
    private NewestHottestTopicActivity openArea(int area) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewestHottestTopicActivity.class).putExtra("rType", area);
        NewestHottestTopicActivity activity = Robolectric.buildActivity(NewestHottestTopicActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the first query waits 300 ms
        return activity;
    }

    private static ListView list(NewestHottestTopicActivity activity) {
        return ((PullToRefreshListView) activity.findViewById(R.id.lv_room)).getRefreshableView();
    }

    /**
     * Names come from the wrapped adapter, so header rows are skipped; the list is empty until
     * data arrives.
     */
    private static List<String> names(NewestHottestTopicActivity activity) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list(activity).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getWrappedAdapter().getCount(); i++) {
            names.add(((RoomListBean) adapter.getWrappedAdapter().getItem(i)).getRName());
        }
        return names;
    }

    @Test
    public void roomsOfAnAreaAreListedAndSearchedByName() {
        NewestHottestTopicActivity activity = openArea(1);
        TestServer.await(() -> names(activity).contains("日语入门交流"));
        assertTrue(names(activity).contains("英语角·商务口语"));
        // 法语沙龙 belongs to another area, so it must not appear in area 1.
        assertTrue(!names(activity).contains("法语沙龙")); // another area

        ((EditText) activity.findViewById(R.id.et_search)).setText("日语");
        // Typing filters by name; once the English room is gone, the filtered result has arrived,
        // and the Japanese room is first.
        TestServer.await(() -> !names(activity).contains("英语角·商务口语"));
        assertEquals("日语入门交流", names(activity).get(0));
    }

    @Test
    public void aFullRoomIsNotEntered() {
        NewestHottestTopicActivity activity = openArea(1);
        TestServer.await(() -> names(activity).contains("日语入门交流"));
        // ListView positions count the header, so adapter index n is clicked at position n+1;
        // index 0 becomes position 1.
        int row = names(activity).indexOf("日语入门交流") + 1; // after the list's header
        list(activity).performItemClick(null, row, row);
        // For a full room the screen only shows a toast, so no activity is started.
        assertEquals("房间人数已满", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aMemberEntersARoomAndAppliesToSpeak() {
        NewestHottestTopicActivity activity = openArea(1);
        TestServer.await(() -> names(activity).contains("英语角·商务口语"));
        int row = names(activity).indexOf("英语角·商务口语") + 1;
        list(activity).performItemClick(null, row, row);
        // The intent started by the list is used to build the room, so the room opens with the
        // extras the list put in.
        ShowRoomsActivity room = Robolectric.buildActivity(ShowRoomsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView news = room.findViewById(R.id.lv_news);
        TestServer.await(() -> news.getAdapter() != null && news.getAdapter().getCount() > 0);
        // The news list's last entry is the join notice for the signed-in nickname.
        RoomStateBean last = (RoomStateBean) news.getAdapter().getItem(news.getAdapter().getCount() - 1);
        assertEquals("张小明 进入了房间", last.getNickname() + " " + last.getContent());

        TextView speak = room.findViewById(R.id.tv_speak);
        speak.performClick();
        // The speak button turns to 取消申请 once the application has gone through, which is used as
        // the signal to continue.
        TestServer.await(() -> speak.getText().toString().equals("取消申请"));
        ListView speaking = room.findViewById(R.id.lv_speaking);
        // The speaking list's newest row carries the application line for the current nickname.
        TextView applying = speaking.getAdapter().getView(speaking.getAdapter().getCount() - 1, null, speaking).findViewById(R.id.tv_content);
        assertEquals("【张小明】 申请发言", applying.getText().toString());
    }

    @Test
    public void aCreatedRoomIsListedInItsArea() {
        NewestHottestTopicActivity area = openArea(7);
        area.findViewById(R.id.tv_right).performClick();
        CreateRoomsActivity create = Robolectric.buildActivity(CreateRoomsActivity.class, shadowOf(area).getNextStartedActivity()).setup().get();
        ((EditText) create.findViewById(R.id.et_room_name)).setText("西班牙语晨读");
        ((EditText) create.findViewById(R.id.et_room_type)).setText("西班牙语");
        ((EditText) create.findViewById(R.id.et_room_count)).setText("5");
        // Creating the room finishes the create screen and starts the new room, as checked next.
        create.findViewById(R.id.btn_create).performClick();
        TestServer.await(create::isFinishing);
        assertEquals(ShowRoomsActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());

        NewestHottestTopicActivity again = openArea(7);
        TestServer.await(() -> names(again).contains("西班牙语晨读"));
        // Item 0 is read directly, so this relies on the new room being first in area 7.
        RoomListBean room = (RoomListBean) ((HeaderViewListAdapter) list(again).getAdapter()).getWrappedAdapter().getItem(0);
        // Right after creation the room shows its language with one of five places taken.
        assertEquals("西班牙语 1/5", room.getLanguage() + " " + room.getNumber() + "/" + room.getTotalNumber());
    }

    @Test
    public void aMemberInvitesAFanToTheRoom() {
        // Logs in as syl1 so the room can send IM messages; delivery is caught by the receive
        // observer registered next.
        NIMClient.getService(AuthService.class).login(new LoginInfo("syl1", "token1"));
        List<IMMessage> sent = new ArrayList<>(); // MonitorUtils clears an "addShowRoom" message from the history at once
        Observer<List<IMMessage>> observer = sent::addAll;
        // true registers the observer; the finally block passes false to remove it, so later tests
        // do not collect messages.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, true);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowRoomsActivity.class).putExtra("type", "2")
                    .putExtra("roomId", "1").putExtra("rName", "英语角·商务口语").putExtra("face", "")
                    .putExtra("nickName", "李译文").putExtra("userId", "2");
            ShowRoomsActivity room = Robolectric.buildActivity(ShowRoomsActivity.class, intent).setup().get();
            TestServer.await(() -> ((ListView) room.findViewById(R.id.lv_news)).getAdapter() != null);
            room.findViewById(R.id.tv_invite).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ListView fans = dialog.findViewById(R.id.lv_fans);
            TestServer.await(() -> fans.getAdapter() != null);
            // Every fan named 王芳 is clicked, which selects them in the invite dialog.
            for (int i = 0; i < fans.getAdapter().getCount(); i++) {
                if (((MyFansListNoPageBean) fans.getAdapter().getItem(i)).getNickNameFans().equals("王芳")) {
                    fans.performItemClick(null, i, i);
                }
            }
            dialog.findViewById(R.id.btn_send).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // One message must arrive, sent to syl5 (the account of user 5, 王芳), with "remind" set
            // to "addShowRoom" and the room id "1" in its remote extension.
            assertEquals(1, sent.size());
            assertEquals("syl5", sent.get(0).getSessionId());
            assertEquals("addShowRoom", sent.get(0).getRemoteExtension().get("remind"));
            assertEquals("1", sent.get(0).getRemoteExtension().get("roomId"));
        } finally {
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, false);
        }
    }

    @Test
    public void aFailedPullUpIsAskedForAgain() {
        // Twelve rooms are seeded in area 9 with createTime 1 to 12; the first page shows 10, so
        // all 12 appear only after a second page loads.
        Store store = TestServer.get().store();
        synchronized (store) {
            for (int i = 1; i <= 12; i++) {
                JsonObject r = new JsonObject();
                r.addProperty("areaId", "9");
                r.addProperty("userId", 2);
                r.addProperty("rName", "分页房间" + i);
                r.addProperty("totalNumber", 10);
                r.addProperty("createTime", i);
                store.insert("rooms", r);
            }
        }
        NewestHottestTopicActivity activity = openArea(9);
        TestServer.await(() -> names(activity).size() == 10);
        // The pull-up runs while the server is offline, so its page request fails; settling inside
        // waits for that failure to be handled before the server is back.
        TestServer.offline(() -> {
            activity.onPullUpToRefresh(null);
            TestServer.settle();
        });
        // The second pull-up must ask for the same page again; if the failure had advanced the
        // page, the list would not reach 12 rows.
        activity.onPullUpToRefresh(null);
        TestServer.await(() -> names(activity).size() == 12);
        // With the newest first, the last of the twelve rows is the room with createTime 1.
        assertEquals("分页房间1", names(activity).get(11));
    }

    /** The live threads now running code of the room list's clock. */
    private static Set<Thread> clocks() {
        Set<Thread> clocks = new HashSet<>();
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            // A thread matches when any of its frames names the activity class, inner classes
            // included, since their names start with it.
            if (Arrays.toString(t.getValue()).contains("NewestHottestTopicActivity")) {
                clocks.add(t.getKey());
            }
        }
        return clocks;
    }

    @Test
    public void leavingTheRoomListStopsItsClock() throws Exception {
        // Threads that already match, for example from earlier tests, are set aside so only this
        // screen's clock is counted.
        Set<Thread> before = clocks();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewestHottestTopicActivity.class).putExtra("rType", 1);
        ActivityController<NewestHottestTopicActivity> screen = Robolectric.buildActivity(NewestHottestTopicActivity.class, intent).setup();
        Set<Thread> clock = new HashSet<>();
        TestServer.await(() -> {
            clock.addAll(clocks());
            clock.removeAll(before);
            // The set keeps growing until exactly one new matching thread has appeared.
            return clock.size() == 1;
        });
        screen.pause().stop().destroy();
        Thread tick = clock.iterator().next();
        // Waits up to 3 seconds for the thread to end after destroy; join returns as soon as the
        // thread exits.
        tick.join(3000);
        assertFalse(tick.isAlive());
    }

    @After
    public void settle() {
        TestServer.settle();
    }
}
