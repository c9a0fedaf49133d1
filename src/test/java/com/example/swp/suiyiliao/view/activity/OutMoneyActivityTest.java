/*
 * Inserts a translator whose wage is 100, withdraws 30 through the withdrawal form, and checks
 * that the stored wage becomes 70. It then opens the translation records, moves to the withdrawal
 * page, and checks that the first row shows -30. Store reads and writes hold the store's lock
 * because the server thread uses the same object.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.TestServer;
import com.example.swp.suiyiliao.view.fragment.WithdrawalsRecordFragment;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OutMoneyActivityTest {

    @Test
    public void withdrawalLowersTheWageAndShowsInTheRecords() {
        Store store = TestServer.get().store();
        JsonObject user = new JsonObject();
        synchronized (store) {
            user.addProperty("userType", "2");
            user.addProperty("nickName", "提现译员");
            user.addProperty("nMunWage", "100");
            // insert fills in the new user's userId, which is read back next and stored as the
            // signed-in user.
            store.insert("users", user);
        }
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "userID", Store.str(user, "userId"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OutMoneyActivity.class)
                .putExtra("userWallet", "100").putExtra("moneyType", "salary");
        OutMoneyActivity out = Robolectric.buildActivity(OutMoneyActivity.class, intent).setup().get();
        ((EditText) out.findViewById(R.id.et_real_name)).setText("周文");
        ((EditText) out.findViewById(R.id.et_id_card)).setText("110101199001011234");
        ((EditText) out.findViewById(R.id.et_card_no)).setText("6222020200112233445");
        ((EditText) out.findViewById(R.id.et_open_bank)).setText("工商银行");
        ((EditText) out.findViewById(R.id.et_amount)).setText("30");
        out.findViewById(R.id.btn_withdraw).performClick();
        TestServer.await(out::isFinishing);
        synchronized (store) {
            // 100 minus the 30 withdrawn gives 70, which the store keeps as a string.
            assertEquals("70", Store.str(user, "nMunWage"));
        }

        TranslationRecordActivity records = Robolectric.buildActivity(TranslationRecordActivity.class).setup().get();
        ((ViewPager) records.findViewById(R.id.vp_pager)).setCurrentItem(1);
        // the record fragments ask for their first page 300 ms after they start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // More than one fragment means the second page has been added next to the first.
        TestServer.await(() -> records.getSupportFragmentManager().getFragments().size() > 1);
        View page = null;
        // The page is picked by fragment class; if no WithdrawalsRecordFragment exists, page stays
        // null and the lookup below throws.
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (f instanceof WithdrawalsRecordFragment) {
                page = f.getView();
            }
        }
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.lv_translation)).getRefreshableView();
        Adapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        TestServer.await(() -> rows.getCount() > 0);
        TextView amount = (TextView) rows.getView(0, null, list).findViewById(R.id.Tview_jinqianx);
        // The first row of the withdrawal records shows the 30 withdrawn as "-30".
        assertEquals("-30", amount.getText().toString());
    }

    @After
    public void settle() {
        TestServer.settle();
    }
}
