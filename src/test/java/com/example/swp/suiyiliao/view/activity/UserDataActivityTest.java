/*
 * Checks the profile edit screen. open inserts a new user of type 1 with an old nickname into the
 * store, signs it in through shared preferences and starts UserDataActivity, returning once the
 * nickname field shows the stored name; save types a nickname and an address and presses the
 * title-bar button. One test expects the edit in the store and in preferences, the other a refused
 * blank nickname.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.widget.EditText;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.TestServer;
import com.google.gson.JsonObject;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class UserDataActivityTest {

    /** A new user's profile screen, once it shows the stored nickname. */
    private static UserDataActivity open(JsonObject user) {
        Store store = TestServer.get().store();
        synchronized (store) {
            user.addProperty("userType", "1");
            user.addProperty("nickName", "旧昵称");
            // insert gives the user its userId, which the sign-in below reads.
            store.insert("users", user);
        }
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "userID", Store.str(user, "userId"));
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "userType", "1");
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "nickName", "旧昵称");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDataActivity.class).putExtra("completeData", "mFrom");
        UserDataActivity activity = Robolectric.buildActivity(UserDataActivity.class, intent).setup().get();
        EditText nickname = (EditText) activity.findViewById(R.id.et_nickname);
        // Editing starts only after the loaded nickname is shown in the field.
        TestServer.await(() -> nickname.getText().toString().equals("旧昵称"));
        return activity;
    }

    private static void save(UserDataActivity activity, String nickname, String addr) {
        ((EditText) activity.findViewById(R.id.et_nickname)).setText(nickname);
        ((EditText) activity.findViewById(R.id.et_addr)).setText(addr);
        activity.findViewById(R.id.tv_right).performClick();
    }

    @Test
    public void editedProfileIsStored() {
        JsonObject user = new JsonObject();
        UserDataActivity activity = open(user);
        save(activity, "新昵称", "杭州");
        // The screen finishing marks a completed save.
        TestServer.await(activity::isFinishing);

        synchronized (TestServer.get().store()) {
            // The inserted object itself is read back, so the assertions see the store's update of
            // that user.
            assertEquals("新昵称", Store.str(user, "nickName"));
            assertEquals("杭州", Store.str(user, "addr"));
        }
        assertEquals("新昵称", SharedPreferencesHelper.getPrefString(activity, "nickName", ""));
    }

    @Test
    public void emptyNicknameIsRefusedAndNothingSent() {
        JsonObject user = new JsonObject();
        UserDataActivity activity = open(user);
        // A single space counts as no nickname.
        save(activity, " ", "杭州");
        // Settling before the asserts gives any request time to have run, so an addr that still
        // reads empty shows nothing was sent.
        TestServer.settle();

        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        synchronized (TestServer.get().store()) {
            assertEquals("", Store.str(user, "addr"));
        }
        // The nickname in preferences also stays the old one.
        assertEquals("旧昵称", SharedPreferencesHelper.getPrefString(activity, "nickName", ""));
    }

    @After
    public void settle() {
        TestServer.settle();
    }
}
