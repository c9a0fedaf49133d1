/*
 * Runs the orders screen and the payment flow through real activities and fragments under
 * Robolectric. The data are rows each test inserts into the StubServer's store. user() and order()
 * create fresh users and tasks so that tests share no data, and signIn() writes the ids the app
 * reads from preferences. openOrders() builds OrdersActivity and waits until its first tab lists
 * the expected number of orders. The server's threads also touch these rows, so every read and
 * write goes through synchronized (store), which field() wraps. The local await advances the
 * looper clock as it polls, and settle() drains outstanding requests after each test.
 */
package com.example.swp.suiyiliao.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.TestServer;
import com.example.swp.suiyiliao.view.activity.OrderInfoActivity;
import com.example.swp.suiyiliao.view.activity.OrdersActivity;
import com.example.swp.suiyiliao.view.activity.PaymentActivity;
import com.example.swp.suiyiliao.view.activity.PwdBoxActivity;
import com.example.swp.suiyiliao.view.activity.RedPacketActivity;
import com.example.swp.suiyiliao.view.fragment.AllOrdersFragment;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.Store.str;

@RunWith(RobolectricTestRunner.class)
public class OrdersAndPaymentTest {
    /**
     * Rows inserted here are what the app's requests read, so they are created before any screen
     * opens.
     */
    private Store store;
    private Application app;

    @Before
    public void setUp() {
        store = TestServer.get().store();
        app = RuntimeEnvironment.getApplication();
    }

    // ---- fixtures: own rows in the server stand-in ----

    private JsonObject user(String type, JsonObject parent, String wallet) {
        // System.nanoTime() in the account keeps repeated users in one run distinct. Login and pay
        // passwords are both 123456, which the wallet payment test relies on.
        synchronized (store) {
            JsonObject u = new JsonObject();
            u.addProperty("account", "order" + System.nanoTime());
            u.addProperty("password", "123456");
            u.addProperty("userType", type);
            u.addProperty("nickName", "订单测试" + type);
            u.addProperty("face", "");
            // With a parent, the new user's parentId is that parent's userId, tying a member to
            // its company; without one it is "0".
            u.addProperty("parentId", parent == null ? "0" : str(parent, "userId"));
            u.addProperty("isSetPayPwd", "1");
            u.addProperty("payPwd", "123456");
            u.addProperty("userWallet", wallet);
            return store.insert("users", u);
        }
    }

    /**
     * Publishes a task for the user in the store and returns its order row. With a translator, the
     * order is also paid and the task received by that translator. Without one, the order stays
     * unpaid, as the detail and payment tests need.
     */
    private JsonObject order(JsonObject user, JsonObject translator) {
        synchronized (store) {
            JsonObject t = new JsonObject();
            t.add("pubId", user.get("userId"));
            t.addProperty("pubName", str(user, "nickName"));
            t.addProperty("pubTitle", "订单测试");
            t.addProperty("pubContent", "请翻译");
            t.addProperty("pubPrice", "30");
            t.addProperty("compTime", "1天");
            t.addProperty("fromLangId", 1);
            t.addProperty("toLangId", 2);
            JsonObject o = store.publishTask(t);
            if (translator != null) {
                store.payOrder(o, "2");
                store.receiveTask(t, translator);
            }
            return o;
        }
    }

    private void signIn(JsonObject u) {
        // Writes the preference keys the app reads for the signed-in user. isSetPayPwd is "1",
        // matching the row built by user().
        SharedPreferencesHelper.setPrefString(app, "userID", str(u, "userId"));
        SharedPreferencesHelper.setPrefString(app, "userType", str(u, "userType"));
        SharedPreferencesHelper.setPrefString(app, "parentId", str(u, "parentId"));
        SharedPreferencesHelper.setPrefString(app, "isSetPayPwd", "1");
    }

    /**
     * Reads one field under the store lock, since the server may be writing the same row.
     */
    private String field(JsonObject row, String key) {
        synchronized (store) {
            return str(row, key);
        }
    }

    /** Runs the main looper, clock included (the lists load 300 ms after they open), until done. */
    private void await(Callable<Boolean> done) {
        TestServer.await(() -> {
            // Each poll first advances the clock 100 ms, so delayed loads and toasts get their
            // turn. TestServer.await adds the 10-second wall-clock limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.call();
        });
    }

    // ---- the order list ----

    private AllOrdersFragment firstTab(OrdersActivity activity) {
        ViewPager pager = activity.findViewById(R.id.vp_pager);
        return (AllOrdersFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
    }

    /**
     * The pull-to-refresh list wraps its adapter in a HeaderViewListAdapter because of its header
     * row. Order rows are read from the wrapped adapter, where position 0 is the first order.
     */
    private ListAdapter rows(AllOrdersFragment tab) {
        PullToRefreshListView list = tab.getView().findViewById(R.id.lv_order);
        return ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
    }

    /**
     * Each row's order id is read by reflection through getOId, without naming the row's class.
     */
    private Set<Integer> orderIds(AllOrdersFragment tab) throws Exception {
        Set<Integer> ids = new HashSet<>();
        for (int i = 0; i < rows(tab).getCount(); i++) {
            Object row = rows(tab).getItem(i);
            ids.add((Integer) row.getClass().getMethod("getOId").invoke(row));
        }
        return ids;
    }

    /**
     * Waits until the fragment has a view and at least count orders. A list with extra rows passes
     * here; the callers' exact set comparison catches those.
     */
    private AllOrdersFragment openOrders(JsonObject u, int count) throws Exception {
        signIn(u);
        AllOrdersFragment tab = firstTab(Robolectric.buildActivity(OrdersActivity.class).setup().get());
        await(() -> tab.getView() != null && orderIds(tab).size() >= count);
        return tab;
    }

    private int id(JsonObject o) {
        return Integer.parseInt(field(o, "oId"));
    }

    @Test
    public void eachRoleSeesItsOwnOrders() throws Exception {
        JsonObject user = user("1", null, "0");
        JsonObject company = user("3", null, "0");
        JsonObject member = user("1", company, "0");
        JsonObject transCompany = user("4", null, "0");
        JsonObject account = user("4", transCompany, "0");
        JsonObject translator = user("2", null, "0");
        // Order a is between a plain user and a lone translator, and b between a company member
        // and a translation company's account. c is the company's own unpaid order.
        JsonObject a = order(user, translator);
        JsonObject b = order(member, account);
        JsonObject c = order(company, null);

        // The user and the translator must each see only a. The company must see its member's b
        // and its own c, and the translation company must see b through its account.
        assertEquals(new HashSet<>(Arrays.asList(id(a))), orderIds(openOrders(user, 1)));
        assertEquals(new HashSet<>(Arrays.asList(id(a))), orderIds(openOrders(translator, 1)));
        assertEquals(new HashSet<>(Arrays.asList(id(b), id(c))), orderIds(openOrders(company, 2)));
        assertEquals(new HashSet<>(Arrays.asList(id(b))), orderIds(openOrders(transCompany, 1)));
    }

    @Test
    public void deletingAPaidOrderRemovesItOnTheServer() throws Exception {
        JsonObject user = user("1", null, "0");
        JsonObject o = order(user, user("2", null, "0"));
        AllOrdersFragment tab = openOrders(user, 1);

        // Delete on the first row opens a confirm dialog whose commit sends the request. The test
        // waits for the row to be flagged isDelete "1" and then for the list to empty.
        rows(tab).getView(0, null, null).findViewById(R.id.btn_o_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        await(() -> field(o, "isDelete").equals("1"));
        await(() -> rows(tab).getCount() == 0);
    }

    @Test
    public void ratingAPaidOrderIsStoredOnTheServer() throws Exception {
        JsonObject user = user("1", null, "0");
        JsonObject o = order(user, user("2", null, "0"));
        AllOrdersFragment tab = openOrders(user, 1);

        rows(tab).getView(0, null, null).findViewById(R.id.btn_o_assess).performClick();
        // The rating popup appears asynchronously, so the test waits until one is showing before
        // using it.
        await(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        GridView tags = popup.getContentView().findViewById(R.id.gv_evaluation_content);
        // The tag at grid position 1 is checked and 4 stars are set. The stored evaluation must
        // hold that tag's text as content and "4" as star.
        tags.getAdapter().getView(1, null, tags).findViewById(R.id.cb_content).performClick();
        ((RatingBar) popup.getContentView().findViewById(R.id.ratingBar)).setRating(4);
        popup.getContentView().findViewById(R.id.btn_commit).performClick();

        await(() -> field(o, "isAssess").equals("1"));
        synchronized (store) {
            JsonObject e = store.find("evaluations", "orderId", id(o));
            assertEquals("响应及时", str(e, "content"));
            assertEquals("4", str(e, "star"));
        }
    }

    /** Rates the order of this row with the second tag, and with stars unless 0; returns the order id. */
    private int rate(AllOrdersFragment tab, int row, int stars) throws Exception {
        // The current popup is kept so the wait below ends only when a new one has replaced it.
        // Without this, a second rating would act on the first popup.
        PopupWindow before = shadowOf(app).getLatestPopupWindow();
        rows(tab).getView(row, null, null).findViewById(R.id.btn_o_assess).performClick();
        await(() -> shadowOf(app).getLatestPopupWindow() != before);
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        GridView tags = popup.findViewById(R.id.gv_evaluation_content);
        tags.getAdapter().getView(1, null, tags).findViewById(R.id.cb_content).performClick();
        // With stars 0 the rating bar is left as the fresh popup shows it.
        if (stars > 0) {
            ((RatingBar) popup.findViewById(R.id.ratingBar)).setRating(stars);
        }
        popup.findViewById(R.id.btn_commit).performClick();
        // The order id comes from the same row whose button was clicked, and the wait ends once an
        // evaluation for that order is stored.
        Object order = rows(tab).getItem(row);
        int id = (Integer) order.getClass().getMethod("getOId").invoke(order);
        await(() -> {
            synchronized (store) {
                return store.find("evaluations", "orderId", id) != null;
            }
        });
        return id;
    }

    @Test
    public void aSecondRatingDoesNotReuseTheFirstOnesStars() throws Exception {
        JsonObject user = user("1", null, "0");
        JsonObject translator = user("2", null, "0");
        order(user, translator);
        order(user, translator);
        AllOrdersFragment tab = openOrders(user, 2);
        rate(tab, 0, 4);
        // The second rating leaves the stars untouched, so its stored star must be "0", not the 4
        // from the first.
        int second = rate(tab, 1, 0);
        synchronized (store) {
            assertEquals("0", str(store.find("evaluations", "orderId", second), "star"));
        }
    }

    @Test
    public void tappingAnOrderOpensItsDetail() throws Exception {
        JsonObject user = user("1", null, "0");
        JsonObject o = order(user, null);
        AllOrdersFragment tab = openOrders(user, 1);

        PullToRefreshListView list = tab.getView().findViewById(R.id.lv_order);
        list.getRefreshableView().performItemClick(null, 1, 0);  // row 0 is the pull header
        // The detail screen is built from the intent the list's activity started.
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class,
                shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
        TextView number = info.findViewById(R.id.tv_order_no);
        // The detail fills in after its request returns, so the order number is awaited before
        // comparing.
        await(() -> number.getText().length() > 0);
        assertEquals("订单号：" + field(o, "orderNo"), number.getText().toString());
        assertEquals("订单状态：待支付", ((TextView) info.findViewById(R.id.tv_state)).getText().toString());
        info.findViewById(R.id.btn_pay).performClick();
        // The pay button must pass the order's oId as the order_id extra.
        assertEquals(field(o, "oId"), shadowOf(info).getNextStartedActivity().getStringExtra("order_id"));
    }

    @Test
    public void leavingTheOrdersBeforeTheirFirstQueryIsSafe() {
        signIn(user("1", null, "0"));
        // The activity goes through its whole lifecycle before the delayed first query is due. The
        // test passes if idling past that delay throws nothing.
        Robolectric.buildActivity(OrdersActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));  // past the 300 ms wait
    }

    // ---- payment ----

    @Test
    public void walletPaymentLowersTheBalanceAndMarksTheOrderPaid() throws Exception {
        // A wallet of "100" and an order price of "30" mean the balance must read "70" after
        // paying.
        JsonObject user = user("1", null, "100");
        JsonObject o = order(user, null);
        AllOrdersFragment tab = openOrders(user, 1);

        rows(tab).getView(0, null, null).findViewById(R.id.btn_o_pay).performClick();
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class,
                shadowOf(tab.getActivity()).getNextStartedActivity()).setup().get();
        pay.findViewById(R.id.btn_commit).performClick();
        Intent pwdIntent = shadowOf(pay).getNextStartedActivity();
        PwdBoxActivity pwd = Robolectric.buildActivity(PwdBoxActivity.class, pwdIntent).setup().get();
        ((EditText) pwd.findViewById(R.id.et_pay_pwd)).setText("654321");
        pwd.findViewById(R.id.btn_sure).performClick();
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pwd.isFinishing());
        ((EditText) pwd.findViewById(R.id.et_pay_pwd)).setText("123456");
        pwd.findViewById(R.id.btn_sure).performClick();
        await(pwd::isFinishing);

        // Robolectric does not deliver activity results by itself, so the password screen's result
        // is handed to the payment activity here.
        shadowOf(pay).receiveResult(pwdIntent, shadowOf(pwd).getResultCode(), shadowOf(pwd).getResultIntent());
        await(() -> field(o, "payStatus").equals("1"));
        assertEquals("70", field(user, "userWallet"));
        synchronized (store) {
            // Payment must also set the linked task's status to "1".
            assertEquals("1", str(store.byId("tasks", str(o, "taskId")), "status"));
        }
        // the pay-success broadcast reloads the list
        await(() -> rows(tab).getView(0, null, null).findViewById(R.id.btn_o_delete).getVisibility() == View.VISIBLE);
    }

    /**
     * Starts PaymentActivity through its static start from a bare Activity, with the order's own
     * fields. This lets a test open payment without going through the list.
     */
    private PaymentActivity openPayment(JsonObject o) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentActivity.start(from, "2", field(o, "orderPrice"), field(o, "costOrderPrice"), field(o, "discount"),
                field(o, "oId"), field(o, "isNeedPwdFlag"), field(o, "redPacket"), "");
        return Robolectric.buildActivity(PaymentActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void alipayPaymentStaysUnpaid() {
        JsonObject user = user("1", null, "100");
        JsonObject o = order(user, null);
        signIn(user);
        PaymentActivity pay = openPayment(o);

        // With Alipay chosen, the pay-cancel toast is expected, with the order unpaid, the wallet
        // unchanged and the screen still open.
        pay.findViewById(R.id.rb_alipay).performClick();
        pay.findViewById(R.id.btn_commit).performClick();
        await(() -> app.getString(R.string.app_pay_cancel).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", field(o, "payStatus"));
        assertEquals("100", field(user, "userWallet"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void redPacketLowersTheAmountPaid() {
        JsonObject user = user("1", null, "100");
        JsonObject packet = new JsonObject();
        // A packet worth 8 with a minimum price of 20 is inserted for this user, unused and with
        // an expiry far ahead. The order's 30 meets the minimum.
        synchronized (store) {
            packet.add("userId", user.get("userId"));
            packet.addProperty("amount", "8");
            packet.addProperty("minPrice", "20");
            packet.addProperty("name", "测试红包");
            packet.addProperty("expireTime", "2099-12-31 23:59:59");
            packet.addProperty("isUsed", "0");
            store.insert("redPackets", packet);
        }
        JsonObject o = order(user, null);
        synchronized (store) {
            // The order row is changed after creation: discount 0.9 turns the price of 30 into a
            // cost of 27. With isNeedPwdFlag "0", commit completes the payment without opening the
            // password screen.
            o.addProperty("discount", "0.9");
            o.addProperty("costOrderPrice", "27");
            o.addProperty("isNeedPwdFlag", "0");
        }
        signIn(user);
        PaymentActivity pay = openPayment(o);

        pay.findViewById(R.id.rlt_packet).performClick();
        Intent pick = shadowOf(pay).getNextStartedActivity();
        RedPacketActivity packets = Robolectric.buildActivity(RedPacketActivity.class, pick).setup().get();
        ListView list = packets.findViewById(R.id.lv_red_packet);
        // The packet list loads asynchronously. The one packet inserted above must be the only one
        // offered before it is picked.
        await(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        shadowOf(pay).receiveResult(pick, shadowOf(packets).getResultCode(), shadowOf(packets).getResultIntent());
        // The discounted 27 minus the 8 packet leaves 19 to pay.
        assertEquals("您还需支付19元", ((TextView) pay.findViewById(R.id.tv_attention)).getText().toString());

        pay.findViewById(R.id.btn_commit).performClick();
        await(() -> field(o, "payStatus").equals("1"));
        // The wallet of 100 minus the 19 paid gives 81, and the chosen packet must be marked
        // isUsed "1".
        assertEquals("81", field(user, "userWallet"));
        assertEquals("1", field(packet, "isUsed"));
    }

    @After
    public void settle() {
        // Drains this test's outstanding requests and delivers their replies before the next test
        // starts.
        TestServer.settle();
    }
}
