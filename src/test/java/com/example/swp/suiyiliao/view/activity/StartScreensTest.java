/*
 * Robolectric tests that walk the app's start screens (splash, sign-in, registration, nickname and
 * role selection) against the in-process TestServer. Each test checks which activity is started
 * next and what ends up in shared preferences or in the server's Store. setUp obtains the server
 * and caches the Application before every test. The helpers write the sign-in preferences, pop the
 * next started intent, drive the sign-in form, and flatten a dialog's text. settle runs after
 * every test.
 */
package com.example.swp.suiyiliao.view.activity;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.TestServer;
import com.google.gson.JsonObject;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    private Application app;

    @Before
    public void setUp() {
        // Obtained before any activity is built; its return value is not needed here.
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Writes the two preference keys the screens are expected to read. In these tests "0" is used
     * for a visitor, "2" leads to TranslateMainActivity and "3" to CompanyUserMainActivity.
     */
    private void signedIn(String userId, String userType) {
        SharedPreferencesHelper.setPrefString(app, "userID", userId);
        SharedPreferencesHelper.setPrefString(app, "userType", userType);
    }

    private String next() {
        // Peeking does not consume the intent, so it is safe to poll. getNextStartedActivity then
        // pops it, so two calls in a row expect two separate starts.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The same form serves both flows: button is R.id.btn_login to sign in or R.id.btn_register to
     * create an account with those credentials.
     */
    private LoginActivity login(String phone, String password, int button) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(button).performClick();
        return login;
    }

    /**
     * Concatenates the text of every TextView in depth-first order. Views that are neither a
     * TextView nor a ViewGroup add "", so a dialog whose only text is "abc" flattens to exactly
     * "abc".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        // The instanceof test sits in the loop condition, so a plain View never reaches the cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void launcherRoutesAStoredRoleToItsMainScreen() {
        signedIn("2", "2");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Idling the main looper for 3 seconds runs any work the splash screen posted with a delay
        // up to that long, which is where its routing happens.
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(TranslateMainActivity.class.getName(), next());
    }

    @Test
    public void seededAccountSignsInToTheMainScreenOfItsRole() {
        login("13800000003", "123456", R.id.btn_login);
        assertEquals(CompanyUserMainActivity.class.getName(), next());
        assertEquals("3", SharedPreferencesHelper.getPrefString(app, "userType", ""));
        assertEquals("环球贸易有限公司", SharedPreferencesHelper.getPrefString(app, "compName", ""));
    }

    @Test
    public void wrongPasswordStaysWithTheServersText() {
        LoginActivity login = login("13800000001", "654321", R.id.btn_login);
        // The whole flattened dialog text must equal the server's message, so any extra text in
        // the dialog would keep this wait from succeeding.
        TestServer.await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).equals("账号或密码错误"));
        assertFalse(login.isFinishing());
        // A null here means the failed sign-in started no screen at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void newPhoneRegistersAndSetsItsNickname() {
        login("13911112222", "abc123", R.id.btn_register);
        assertEquals(SetNicknameActivity.class.getName(), next());
        assertEquals("0", SharedPreferencesHelper.getPrefString(app, "userType", ""));
        // Built directly rather than from the started intent, so it depends only on state left
        // behind by registration, not on intent extras.
        SetNicknameActivity nickname = Robolectric.buildActivity(SetNicknameActivity.class).setup().get();
        ((EditText) nickname.findViewById(R.id.et_nickname)).setText("小新");
        nickname.findViewById(R.id.btn_commit).performClick();
        assertEquals(UserMainActivity.class.getName(), next());
        Store store = TestServer.get().store();
        // The Store is also used by the server, so reads and writes are made while holding its
        // monitor, as everywhere in these tests.
        synchronized (store) {
            assertEquals("小新", Store.str(store.find("users", "phone", "13911112222"), "nickName"));
        }
    }

    @Test
    public void visitorIsSentToRoleSelection() {
        signedIn("1", "0");
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        main.findViewById(R.id.tv_right).performClick();
        assertEquals(UserSelectionActivity.class.getName(), next());
    }

    @Test
    public void visitorChoosesTranslatorAndGetsItsMainScreen() {
        Store store = TestServer.get().store();
        JsonObject visitor = new JsonObject();
        visitor.addProperty("userType", "0");
        synchronized (store) {
            // The Store assigns the userId on insert; it is read back from the same object on the
            // next line.
            store.insert("users", visitor);
        }
        signedIn(Store.str(visitor, "userId"), "0");
        Activity select = Robolectric.buildActivity(UserSelectionActivity.class).setup().get();
        select.findViewById(R.id.btn_identity_translator).performClick();
        assertEquals(TranslateMainActivity.class.getName(), next());
        assertEquals("2", SharedPreferencesHelper.getPrefString(app, "userType", ""));
        // The object inserted earlier is checked, not a fresh lookup, so the server's role change
        // is visible on it.
        assertEquals("2", Store.str(visitor, "userType"));
    }

    @After
    public void settle() {
        TestServer.settle();
    }
}
