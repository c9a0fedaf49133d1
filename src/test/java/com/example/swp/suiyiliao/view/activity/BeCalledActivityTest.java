/*
 * Drives the translator's incoming-order screen against the store TestServer exposes, playing both
 * devices in one process by switching the signed-in NIM account before each side acts. requestTo
 * sets the screen's SharedPreferences identity and builds the order message the screen opens with.
 * The tests then accept, decline or cancel, and read the outcome back from the order row. Every
 * read or write of a store row happens under the store's own lock, and TestServer.settle runs
 * after each test.
 */
package com.example.swp.suiyiliao.view.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.TestServer;
import com.example.swp.suiyiliao.utils.SerializableMap;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.standin.NimStore;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BeCalledActivityTest {

    private final Store store = TestServer.get().store();
    /**
     * Controller of the screen most recently built by requestTo. It is kept so a test can drive
     * the lifecycle further, as the caller-cancel test does with pause, stop and destroy. Test
     * methods that declare a local named screen hide this field.
     */
    private ActivityController<BeCalledActivity> screen;

    /** The screen a waiting translation order's request opens for translator userId; a new order is the company's (3). */
    private BeCalledActivity requestTo(String userId, JsonObject order) {
        synchronized (store) {
            // An order that already carries an oId, such as one a caller's screen created, is used
            // as it is. Otherwise the row is completed here and inserted, and the oId and userId
            // read below come from the row after the insert.
            if (!order.has("oId")) {
                order.addProperty("userId", 3);
                order.addProperty("pubId", 3);
                order.addProperty("transId", 0);
                order.addProperty("status", "1");
                order.addProperty("isTransOrder", 1);
                store.insert("orders", order);
            }
        }
        // The screen reads the signed-in user from the userID preference, and the NIM login makes
        // "syl" plus the same id the current account, so both name translator userId.
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "userID", userId);
        NIMClient.getService(AuthService.class).login(new LoginInfo("syl" + userId, "token" + userId));
        // The keys mirror the translation request message: pubUserId and yx_accid point at the
        // order's publisher, and toAccids at the translator being asked.
        Map<String, Object> msg = new HashMap<>();
        msg.put("remind", "seekTraslater");
        msg.put("checkTransType", "company_translation");
        msg.put("pubUserId", Store.str(order, "userId"));
        msg.put("fromLangId", "1");
        msg.put("toLangId", "2");
        msg.put("levelId", "2");
        msg.put("oId", Store.str(order, "oId"));
        msg.put("toAccids", "syl" + userId);
        msg.put("yx_accid", "syl" + Store.str(order, "userId"));
        msg.put("teamId", "");
        msg.put("nickName", "环球贸易");
        msg.put("levelName", "专业翻译");
        msg.put("fromLangName", "中文");
        msg.put("toLangName", "英语");
        msg.put("face", "");
        SerializableMap map = new SerializableMap();
        map.setMap(msg);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeCalledActivity.class);
        intent.putExtra("translate_message", map);
        // setup runs create, start and resume, so the returned screen is already showing.
        screen = Robolectric.buildActivity(BeCalledActivity.class, intent).setup();
        return screen.get();
    }

    private String field(JsonObject row, String key) {
        synchronized (store) {
            return Store.str(row, key);
        }
    }

    /**
     * Takes the next started activity from the application's queue and checks its class. Each call
     * consumes one entry, so calls must follow the order in which the screens were started.
     */
    private Intent next(Class<?> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void anAcceptedCallIsChargedByTheMinuteAndShownForPayment() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper.setPrefString(app, "userID", "1");
        ContactCompanyActivity caller = Robolectric.buildActivity(ContactCompanyActivity.class, new Intent(app, ContactCompanyActivity.class)
                .putExtra("from_language", 2).putExtra("to_language", "1").putExtra("level_id", "2").putExtra("accid", "syl4")).setup().get();
        caller.findViewById(R.id.btn_call).performClick();
        // The caller's screen gets its order id from the server. The row it names is handed to
        // requestTo, so the translator answers that same order.
        TestServer.await(() -> caller.getOrderId() != null);
        JsonObject order;
        synchronized (store) {
            order = store.byId("orders", caller.getOrderId());
        }

        BeCalledActivity screen = requestTo("7", order);
        screen.findViewById(R.id.tv_contact).performClick();
        TestServer.await(screen::isFinishing);
        AnsweringActivity translator = Robolectric.buildActivity(AnsweringActivity.class, next(AnsweringActivity.class)).setup().get();
        // The translator's AnsweringActivity was started before the caller's CallActivity, which
        // is why the two next calls come in this order.
        Intent join = next(CallActivity.class);
        // the caller's device joins the room that the translator's message names
        NIMClient.getService(AuthService.class).login(new LoginInfo("syl1", "token1"));
        CallActivity call = Robolectric.buildActivity(CallActivity.class, join).setup().get();
        // Once the caller's call screen is set up, both accounts must be members of the room named
        // by the RoomF extra.
        assertEquals(new HashSet<>(Arrays.asList("syl7", "syl1")), NimStore.getInstance().getRoomMembers(join.getStringExtra("RoomF")));
        TestServer.await(() -> !field(order, "startTime").isEmpty());
        synchronized (store) {
            // After the server sets startTime, it is moved 150000 ms (2.5 minutes) into the past.
            // The asserts below expect this to be billed as 3分钟, and at 2元/分钟 the payment screen
            // shows 6元.
            order.addProperty("startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 150000)));
        }

        call.findViewById(R.id.tv_hang_up).performClick();
        TestServer.await(translator::isFinishing);
        assertEquals("3分钟", field(order, "costTime"));
        // stopType is 1 here, where the caller hung up, against 2 in the next test, where the
        // translator hangs up.
        assertEquals("1", field(order, "stopType"));
        // PaymentActivity is started from the caller with the order's fields as the server left
        // them; next then takes that start request from the queue.
        PaymentActivity.start(caller, "2", field(order, "orderPrice"), field(order, "costOrderPrice"), field(order, "discount"),
                field(order, "oId"), field(order, "isNeedPwdFlag"), field(order, "redPacket"), "");
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, next(PaymentActivity.class)).setup().get();
        TextView time = (TextView) pay.findViewById(R.id.tv_translation_time);
        TestServer.await(() -> time.getText().toString().equals("翻译时长：3分钟"));
        assertEquals("翻译价格：2元/分钟", ((TextView) pay.findViewById(R.id.tv_translation_price)).getText().toString());
        assertEquals("6元", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void theTranslatorHangingUpChargesAtLeastAMinute() {
        JsonObject order = new JsonObject();
        order.addProperty("price", "5");
        // A new order priced 5, published by user 3 and asked of translator 8.
        BeCalledActivity screen = requestTo("8", order);
        screen.findViewById(R.id.tv_contact).performClick();
        TestServer.await(screen::isFinishing);
        Intent answer = next(AnsweringActivity.class);
        AnsweringActivity translator = Robolectric.buildActivity(AnsweringActivity.class, answer).setup().get();
        // Account syl3, the order's publisher, joins the room from the AnsweringActivity intent,
        // so the call starts and the server records startTime.
        NIMClient.getService(AuthService.class).login(new LoginInfo("syl3", "token3"));
        AVChatManager.getInstance().joinRoom2(answer.getStringExtra("RoomF"), AVChatType.AUDIO, null);
        TestServer.await(() -> !field(order, "startTime").isEmpty());

        // Switching back to syl8 makes the hang-up come from the translator's account.
        NIMClient.getService(AuthService.class).login(new LoginInfo("syl8", "token8"));
        translator.findViewById(R.id.tv_hang_up).performClick();
        TestServer.await(translator::isFinishing);
        assertEquals("2", field(order, "stopType"));
        // Almost no time passes between start and hang-up, yet one minute is charged, so
        // costOrderPrice is 1 × 5 = 5.
        assertEquals("1分钟", field(order, "costTime"));
        assertEquals("5", field(order, "costOrderPrice"));
    }

    @Test
    public void decliningTellsTheServer() {
        JsonObject order = new JsonObject();
        BeCalledActivity screen = requestTo("8", order);
        // Declining first asks for confirmation in a dialog; the refusal is checked only after the
        // commit tap.
        screen.findViewById(R.id.tv_hang).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        TestServer.await(screen::isFinishing);
        synchronized (store) {
            assertEquals(1, store.where("orderRefusals", r -> Store.str(r, "oId").equals(Store.str(order, "oId"))
                    && Store.str(r, "userId").equals("8")).size());
        }
    }

    /**
     * Counts refusals of the order from any translator, unlike the check in
     * decliningTellsTheServer, which also requires userId 8.
     */
    private int refusals(JsonObject order) {
        synchronized (store) {
            return store.where("orderRefusals", r -> Store.str(r, "oId").equals(Store.str(order, "oId"))).size();
        }
    }

    @Test
    public void aCallTheCallerCancelsClosesAndIsNotDeclinedLater() {
        JsonObject order = new JsonObject();
        BeCalledActivity called = requestTo("8", order);
        // A text from the publisher whose extra lacks the cancel remind must leave the screen
        // open.
        NimStore.getInstance().receiveText("syl3", "你好", Collections.singletonMap("roomId", "1"));
        assertFalse(called.isFinishing());
        NimStore.getInstance().receiveText("syl3", "用户已取消订单", Collections.singletonMap("remind", "cancelOrderByPubUserBeforeReceived"));
        assertTrue(called.isFinishing());
        // After the screen is torn down, the main looper is idled 31 seconds so any delayed task
        // the screen posted has run. A refusal sent then for the cancelled order would show up in
        // the count.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        TestServer.settle();
        assertEquals(0, refusals(order));
    }

    @Test
    public void aCallRoomThatCannotBeMadeIsReported() {
        BeCalledActivity called = requestTo("8", new JsonObject());
        // With no NIM account signed in, accepting cannot join a call room. The screen must report
        // this with the toast and stay open.
        NIMClient.getService(AuthService.class).logout();
        called.findViewById(R.id.tv_contact).performClick();
        TestServer.await(() -> "加入通话失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(called.isFinishing());
    }

    @After
    public void settle() {
        TestServer.settle();
    }
}
