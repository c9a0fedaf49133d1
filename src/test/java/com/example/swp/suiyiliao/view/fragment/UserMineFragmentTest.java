/*
 * Tests the Mine tab of the user main screen and the withdrawal records list. signIn inserts a
 * user of type 1 with given wallet and bonus figures and signs it in through shared preferences;
 * mainScreen opens UserMainActivity with switch 1, and mineTab finds the UserMineFragment's view
 * among the attached fragments. The tests check the shown money and follow counts, the switch to
 * the translator role, that the QR code decodes to the signed-in id, and that a failed pull-up of
 * withdrawal records loses no page.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.TestServer;
import com.example.swp.suiyiliao.view.activity.QrCodeActivity;
import com.example.swp.suiyiliao.view.activity.TranslateMainActivity;
import com.example.swp.suiyiliao.view.activity.TranslationRecordActivity;
import com.example.swp.suiyiliao.view.activity.UserMainActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserMineFragmentTest {

    /** A new user of the user role, signed in. */
    private static JsonObject signIn(Store store, String wallet, String bonus) {
        JsonObject user = new JsonObject();
        // The fields are set and the user is inserted under one lock; insert gives it the userId
        // stored below.
        synchronized (store) {
            user.addProperty("userType", "1");
            user.addProperty("nickName", "我的页");
            user.addProperty("url", "http://127.0.0.1/cert.jpg");
            user.addProperty("userWallet", wallet);
            user.addProperty("nMunTg", bonus);
            store.insert("users", user);
        }
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "userID", Store.str(user, "userId"));
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "userType", "1");
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "url", Store.str(user, "url"));
        return user;
    }

    /** The user's main screen opened on its Mine tab. */
    private static UserMainActivity mainScreen() {
        // The switch extra of 1 is what opens the screen on the Mine tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserMainActivity.class).putExtra("switch", 1);
        return Robolectric.buildActivity(UserMainActivity.class, intent).setup().get();
    }

    private static View mineTab(UserMainActivity main) {
        // Returns null when no UserMineFragment is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserMineFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Adds a row in which userId follows otherId; callers hold the store lock.
     */
    private static void follow(Store store, String userId, String otherId) {
        JsonObject f = new JsonObject();
        f.addProperty("userId", userId);
        f.addProperty("otherId", otherId);
        store.insert("follows", f);
    }

    @Test
    public void walletFiguresAndCountsShowTheServerValues() {
        Store store = TestServer.get().store();
        String id = Store.str(signIn(store, "88", "6"), "userId");
        synchronized (store) {
            // The user follows 1 and 2 and is followed by 3, so the tab must show 2 follows and 1
            // fan.
            follow(store, id, "1");
            follow(store, id, "2");
            follow(store, "3", id);
        }
        View mine = mineTab(mainScreen());
        TextView fans = (TextView) mine.findViewById(R.id.tv_fan_count);
        TextView money = (TextView) mine.findViewById(R.id.tv_user_money);
        // Waiting for both the fan count and the wallet means both kinds of figures have loaded.
        TestServer.await(() -> fans.getText().toString().equals("1") && money.getText().length() > 0);
        // The wallet "88" and the bonus "6" come back with their unit suffixes.
        assertEquals("88聊币", money.getText().toString());
        assertEquals("6元", ((TextView) mine.findViewById(R.id.tv_bonus_money)).getText().toString());
        assertEquals("2", ((TextView) mine.findViewById(R.id.tv_follow_count)).getText().toString());
    }

    @Test
    public void roleSwitchOpensTheTranslatorScreenAndStoresTheRole() {
        Store store = TestServer.get().store();
        JsonObject user = signIn(store, "0", "0");
        UserMainActivity main = mainScreen();
        // The title-bar button asks for confirmation in a dialog, and its commit button confirms.
        mineTab(main).findViewById(R.id.tv_right).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_commit).performClick();

        // The stored role turning to "2" marks the switch; then the started intent and the store
        // are checked.
        TestServer.await(() -> "2".equals(SharedPreferencesHelper.getPrefString(main, "userType", "")));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TranslateMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("switch", 0));
        synchronized (store) {
            assertEquals("2", Store.str(user, "userType"));
        }
    }

    /** What the code that the Mine tab's QR entry opens decodes to, for a new VIP user signed in. */
    private static String qrCodeText(Store store) {
        JsonObject user = signIn(store, "0", "0");
        synchronized (store) {
            // isVip is set after insert, under the lock, and the QR entry is awaited until it
            // becomes visible.
            user.addProperty("isVip", "1");
        }
        UserMainActivity main = mainScreen();
        View entry = mineTab(main).findViewById(R.id.llt_qr_code);
        TestServer.await(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        QrCodeActivity screen = Robolectric.buildActivity(QrCodeActivity.class, next).setup().get();
        Bitmap code = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int width = code.getWidth();
        int[] pixels = new int[width * code.getHeight()];
        // getPixels fills one ARGB int per pixel, row by row, as RGBLuminanceSource expects;
        // HybridBinarizer turns luminance into black and white for the reader.
        code.getPixels(pixels, 0, width, 0, 0, width, code.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, code.getHeight(), pixels)))).getText();
        } catch (ReaderException e) {
            // A code that cannot be read fails the test, with the reader's exception as the cause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void qrCodeCarriesTheSignedInAccount() {
        Store store = TestServer.get().store();
        String first = qrCodeText(store);
        assertEquals(SharedPreferencesHelper.getPrefString(RuntimeEnvironment.getApplication(), "userID", ""), first);
        // The second call signs in a new user, so the two decoded ids differ only if the code
        // follows the current sign-in.
        String second = qrCodeText(store);
        assertEquals(SharedPreferencesHelper.getPrefString(RuntimeEnvironment.getApplication(), "userID", ""), second);
        assertNotEquals(first, second);
    }

    @Test
    public void aFailedPullUpOfTheWithdrawalRecordsSkipsNoPage() {
        Store store = TestServer.get().store();
        JsonObject user = signIn(store, "0", "0");
        synchronized (store) {
            for (int i = 0; i < 15; i++) {
                // 15 withdrawal entries, so a first page of 10 leaves 5 for a second page.
                store.addMoney(user, "nMunWage", -1, "101", "6", "提现");
            }
        }
        TranslationRecordActivity records = Robolectric.buildActivity(TranslationRecordActivity.class).setup().get();
        // Runs the main looper 400 ms ahead before looking for the fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        WithdrawalsRecordFragment[] page = {null};
        TestServer.await(() -> {
            for (Fragment f : records.getSupportFragmentManager().getFragments()) {
                // The fragments are looked up again on each poll; the last
                // WithdrawalsRecordFragment found is kept.
                page[0] = f instanceof WithdrawalsRecordFragment ? (WithdrawalsRecordFragment) f : page[0];
            }
            return page[0] != null;
        });
        PullToRefreshListView list = (PullToRefreshListView) page[0].getView().findViewById(R.id.lv_translation);
        Adapter rows = ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
        // The first page holds 10 of the 15 entries.
        TestServer.await(() -> rows.getCount() == 10);

        TestServer.offline(() -> {  // the network is down for this pull-up
            // This pull-up runs while offline and fails; settle lets it complete before the
            // network is back.
            page[0].onPullUpToRefresh(list);
            TestServer.settle();
        });
        page[0].onPullUpToRefresh(list);
        // Reaching 15 rows, 10 plus the last 5, shows the online pull-up fetched the second page
        // after the failed one.
        TestServer.await(() -> rows.getCount() == 15);
    }

    @After
    public void settle() {
        TestServer.settle();
    }
}
