package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.TestServer;
import com.example.swp.suiyiliao.utils.SerializableMap;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.standin.NimStore;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BeCalledActivityTest {

    /** A company's waiting translation order, and the screen its request opens for translator userId. */
    private BeCalledActivity requestTo(String userId, JsonObject order) {
        Store store = TestServer.get().store();
        synchronized (store) {
            order.addProperty("userId", 3);
            order.addProperty("pubId", 3);
            order.addProperty("transId", 0);
            order.addProperty("status", "1");
            order.addProperty("isTransOrder", 1);
            store.insert("orders", order);
        }
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "userID", userId);
        NIMClient.getService(AuthService.class).login(new LoginInfo("syl" + userId, "token" + userId));
        Map<String, Object> msg = new HashMap<>();
        msg.put("remind", "seekTraslater");
        msg.put("checkTransType", "company_translation");
        msg.put("pubUserId", "3");
        msg.put("fromLangId", "1");
        msg.put("toLangId", "2");
        msg.put("levelId", "2");
        msg.put("oId", Store.str(order, "oId"));
        msg.put("toAccids", "syl" + userId);
        msg.put("yx_accid", "syl3");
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
        return Robolectric.buildActivity(BeCalledActivity.class, intent).setup().get();
    }

    @Test
    public void acceptingReachesTheCallScreen() {
        JsonObject order = new JsonObject();
        BeCalledActivity screen = requestTo("2", order);
        screen.findViewById(R.id.tv_contact).performClick();
        TestServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(AnsweringActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(2, Store.num(order, "transId").intValue());
        assertTrue(NimStore.getInstance().getRoomMembers(call.getStringExtra("RoomF")).contains("syl2"));
    }

    @Test
    public void decliningTellsTheServer() {
        JsonObject order = new JsonObject();
        BeCalledActivity screen = requestTo("8", order);
        screen.findViewById(R.id.tv_hang).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        TestServer.await(screen::isFinishing);
        Store store = TestServer.get().store();
        synchronized (store) {
            assertEquals(1, store.where("orderRefusals", r -> Store.str(r, "oId").equals(Store.str(order, "oId"))
                    && Store.str(r, "userId").equals("8")).size());
        }
    }

    @After
    public void settle() {
        TestServer.settle();
    }
}
