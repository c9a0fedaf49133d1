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

import stubserver.Store;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UserDataActivityTest {

    @Test
    public void editedProfileIsStored() {
        Store store = TestServer.get().store();
        JsonObject user = new JsonObject();
        synchronized (store) {
            user.addProperty("userType", "1");
            user.addProperty("nickName", "旧昵称");
            store.insert("users", user);
        }
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "userID", Store.str(user, "userId"));
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "userType", "1");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDataActivity.class).putExtra("completeData", "mFrom");
        UserDataActivity activity = Robolectric.buildActivity(UserDataActivity.class, intent).setup().get();
        EditText nickname = (EditText) activity.findViewById(R.id.et_nickname);
        TestServer.await(() -> nickname.getText().toString().equals("旧昵称"));
        nickname.setText("新昵称");
        ((EditText) activity.findViewById(R.id.et_addr)).setText("杭州");
        activity.findViewById(R.id.tv_right).performClick();
        TestServer.await(activity::isFinishing);

        synchronized (store) {
            assertEquals("新昵称", Store.str(user, "nickName"));
            assertEquals("杭州", Store.str(user, "addr"));
        }
        assertEquals("新昵称", SharedPreferencesHelper.getPrefString(activity, "nickName", ""));
    }

    @After
    public void settle() {
        TestServer.settle();
    }
}
