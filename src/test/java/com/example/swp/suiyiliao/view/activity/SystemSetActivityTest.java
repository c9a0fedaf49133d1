/*
 * Robolectric tests of the settings screen: changing the login password, changing the phone
 * number, the update check, do-not-disturb and logout. open writes three sign-in preferences and
 * builds the screen. click re-enables the view binder's click debouncing before each click.
 * nextStarted waits for and pops the next started intent. Accounts for a test are inserted into
 * the server's Store under its monitor, and results are read back from the Store, the preferences,
 * the audio service or the started intents. settle runs after every test.
 */
package com.example.swp.suiyiliao.view.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.EditText;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.TestServer;
import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SystemSetActivityTest {
    /**
     * JUnit creates a new instance for each test, so this is fetched once per test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private SystemSetActivity open(String userId, String userType, String account) {
        TestServer.get();
        SharedPreferencesHelper.setPrefString(app, "userID", userId);
        SharedPreferencesHelper.setPrefString(app, "userType", userType);
        // The account name is written as userPhone even when it is not a phone number, as in the
        // password test.
        SharedPreferencesHelper.setPrefString(app, "userPhone", account);
        return Robolectric.buildActivity(SystemSetActivity.class).setup().get();
    }

    private static Intent nextStarted(SystemSetActivity set) {
        // A one-element array lets the lambda keep the intent it popped. Calling
        // getNextStartedActivity again after the check would return the following start, or null.
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(set).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void click(SystemSetActivity set, int id) throws Exception {
        // the binder's listeners take one click per frame; a frame of an earlier test may never have ended
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // enabled is static, which is why setBoolean takes a null receiver; one write re-enables
        // every listener.
        enabled.setBoolean(null, true);
        set.findViewById(id).performClick();
    }

    @Test
    public void changedPasswordSignsInAndTheOldOneNoLonger() throws Exception {
        Store store = TestServer.get().store();
        String name = "译通翻译有限公司_设置测试账号";
        JsonObject account = new JsonObject();
        synchronized (store) {
            account.addProperty("account", name);
            // An empty phone means only the account name can identify this user at sign-in, which
            // is why the sign-in below uses the name.
            account.addProperty("phone", "");
            account.addProperty("password", "1234");
            account.addProperty("userType", "4");
            account.addProperty("parentId", "4");
            store.insert("users", account);
        }
        // The userId comes from the Store, which assigned it when the account was inserted.
        SystemSetActivity set = open(Store.str(account, "userId"), "4", name);

        // still on the first password: the probe signs in, so only a new password is asked for
        click(set, R.id.rlt_change_login_password);
        Intent first = nextStarted(set);
        assertEquals(PasswordModifyActivity.class.getName(), first.getComponent().getClassName());
        PasswordModifyActivity modify = Robolectric.buildActivity(PasswordModifyActivity.class, first).setup().get();
        ((EditText) modify.findViewById(R.id.et_new_password)).setText("654321");
        ((EditText) modify.findViewById(R.id.et_confirm_password)).setText("654321");
        modify.findViewById(R.id.btn_commit).performClick();
        // Finishing signals that the new password was accepted.
        TestServer.await(modify::isFinishing);

        // the old password no longer signs in: the probe now leads to the screen that asks for it
        click(set, R.id.rlt_change_login_password);
        assertEquals(ModifyPassWordActivity.class.getName(), nextStarted(set).getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText("654321");
        login.findViewById(R.id.btn_login).performClick();
        // Finishing the sign-in screen is taken as proof that the new password signs in.
        TestServer.await(login::isFinishing);
    }

    @Test
    public void phoneChangeNeedsTheLoginPasswordAndIsStored() throws Exception {
        Store store = TestServer.get().store();
        JsonObject user = new JsonObject();
        synchronized (store) {
            user.addProperty("account", "13700000011");
            user.addProperty("phone", "13700000011");
            user.addProperty("password", "123456");
            user.addProperty("userType", "1");
            store.insert("users", user);
        }
        // open writes only userID, userType and userPhone, so parentId is set separately, before
        // the screen is built.
        SharedPreferencesHelper.setPrefString(app, "parentId", "0");
        SystemSetActivity set = open(Store.str(user, "userId"), "1", "13700000011");
        click(set, R.id.rlt_change_phone);
        SetPasswordActivity change = Robolectric.buildActivity(SetPasswordActivity.class, nextStarted(set)).setup().get();
        ((EditText) change.findViewById(R.id.et_phone)).setText("13700000012");
        ((EditText) change.findViewById(R.id.et_old_pwd)).setText("123456");
        change.findViewById(R.id.btn_sure).performClick();
        TestServer.await(change::isFinishing);
        synchronized (store) {
            // The inserted object itself is checked, so the server's update is seen on it
            // directly.
            assertEquals("13700000012", Store.str(user, "phone"));
        }
        assertEquals("13700000012", SharedPreferencesHelper.getPrefString(app, "userPhone", ""));
    }

    @Test
    public void updateCheckOffersTheSeededVersion() throws Exception {
        // Granted before the screen opens, so the update flow's permission check already sees it
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SystemSetActivity set = open("1", "1", "13800000001");
        click(set, R.id.rlt_version);
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
        assertTrue(message, message.contains("suiyiliao-1.4.9.apk"));
        dialog.findViewById(R.id.tv_commit).performClick();
        // String.valueOf turns a missing toast's null into "null", so endsWith can be polled
        // before any toast has shown.
        TestServer.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("suiyiliao-1.4.9.apk"));
    }

    @Test
    public void doNotDisturbMutesAndRestoresTheVolumes() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int[] streams = {AudioManager.STREAM_ALARM, AudioManager.STREAM_SYSTEM, AudioManager.STREAM_RING, AudioManager.STREAM_MUSIC};
        // Distinct non-zero volumes per stream let the restore check tell each stream's saved
        // value apart. The flag 0 shows no volume UI.
        int[] volumes = {5, 4, 6, 8};
        for (int i = 0; i < streams.length; i++) {
            audio.setStreamVolume(streams[i], volumes[i], 0);
        }
        SystemSetActivity set = open("1", "1", "13800000001");
        SwitchButton on = (SwitchButton) set.findViewById(R.id.switch_button);
        assertFalse(on.isChecked());
        on.performClick();
        for (int stream : streams) {
            assertEquals(0, audio.getStreamVolume(stream));
        }
        // Finished before a second screen opens, so the second one starts only from the stored
        // switch state.
        set.finish();

        // a screen opened later shows the switch on without muting again, and turning it off restores
        SystemSetActivity again = open("1", "1", "13800000001");
        SwitchButton off = (SwitchButton) again.findViewById(R.id.switch_button);
        assertTrue(off.isChecked());
        off.performClick();
        for (int i = 0; i < streams.length; i++) {
            assertEquals(volumes[i], audio.getStreamVolume(streams[i]));
        }
        // The default is true, so reading false proves the key was actually written as false
        // rather than left unset.
        assertFalse(SharedPreferencesHelper.getPrefBoolean(app, "isDisturb", true));
    }

    @Test
    public void logoutForgetsTheAccountAndOpensSignIn() throws Exception {
        // Signs in to the messaging service first, so the check below shows that logout cleared a
        // real account.
        NIMClient.getService(AuthService.class).login(new LoginInfo("syl1", "token1"));
        SystemSetActivity set = open("1", "1", "13800000001");
        click(set, R.id.btn_exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();

        // A null default means "" can only come from the key having been written as empty, not
        // removed.
        assertEquals("", SharedPreferencesHelper.getPrefString(app, "userID", null));
        assertEquals("", SharedPreferencesHelper.getPrefString(app, "userType", null));
        assertNull(NimStore.getInstance().getAccount());
        Intent login = shadowOf(set).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("13800000001", login.getStringExtra("account"));
        assertTrue(set.isFinishing());
    }

    @After
    public void settle() {
        TestServer.settle();
    }
}
