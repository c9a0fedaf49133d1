/*
 * Exercises a company account's member pages: the member list with its swipe menu for renaming and
 * removing, adding members by phone, adding translator accounts by name, and picking members from
 * the phone's contacts. Before each test the company's user row is inserted and the same identity
 * is written to SharedPreferences, so screens act as that company against the store. Contacts is a
 * content provider registered under the ContactsContract authority; phoneContacts fills it, and
 * the contact screens read their rows from it. Screens hand results to each other through
 * startActivityForResult, and the tests deliver those results by hand with receiveResult.
 */
package com.example.swp.suiyiliao.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.TestServer;
import com.example.swp.suiyiliao.customview.swipemenulistview.SwipeMenuListView;
import com.google.gson.JsonObject;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompanyMembersTest {
    private final Store store = TestServer.get().store();
    private JsonObject company;

    /** A tap on a view ButterKnife wired: its debounce lets the next tap through once the looper ran. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void signInAsCompany() throws Exception {
        // ButterKnife's debouncer keeps a static enabled flag, so reflection sets it with a null
        // target. Setting it true means the first tap of each test is not swallowed by a flag left
        // false by a tap whose re-enable never ran.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        company = new JsonObject();
        company.addProperty("userType", "3");
        company.addProperty("nickName", "企业昵称");
        company.addProperty("compName", "测试企业");
        synchronized (store) {
            // The insert gives the row its userId, which the preferences below and each member's
            // parentId then read.
            store.insert("users", company);
        }
        // Each pair is a preference key and its value. userID must match the inserted row so the
        // server answers for this company.
        for (String[] p : new String[][]{{"userID", Store.str(company, "userId")}, {"userType", "3"},
                {"compName", "测试企业"}, {"nickName", "企业昵称"}}) {
            SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), p[0], p[1]);
        }
    }

    /**
     * A member is a userType 1 row whose parentId is the company's userId, with the name in both
     * nickName and compUserName. The row is returned so a test can later read what the server
     * changed in it.
     */
    private JsonObject member(String phone, String name) {
        JsonObject m = new JsonObject();
        m.addProperty("userType", "1");
        m.addProperty("phone", phone);
        m.addProperty("nickName", name);
        m.addProperty("compUserName", name);
        m.addProperty("parentId", Store.str(company, "userId"));
        synchronized (store) {
            store.insert("users", m);
        }
        return m;
    }

    /** The member list once its first page (asked 1 s after the screen resumes) is shown. */
    private SwipeMenuListView memberList(int rows) {
        EnterpriseManagementMemberActivity screen = Robolectric.buildActivity(EnterpriseManagementMemberActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SwipeMenuListView list = (SwipeMenuListView) screen.findViewById(R.id.lv_member);
        // Returns only once exactly rows row views exist.
        TestServer.await(() -> list.getChildCount() == rows);
        return list;
    }

    private static String name(ListView list, int position) {
        // position is a child index among the row views on screen, not an adapter position.
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_name)).getText().toString();
    }

    /** Swipes the row to the left and taps the menu button at index. */
    private static void swipeAndTap(ListView list, int position, int index) {
        ViewGroup row = (ViewGroup) list.getChildAt(position);
        // All gesture events run along the row's vertical middle.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Worked trace for a 320 px wide list: down at x 315, moves at 295, 275 and so on in 20 px
        // steps to 15, then up at 5. The 310 px leftward drag opens the row's menu.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, list.getWidth() - 5, y, 0));
        for (int x = list.getWidth() - 25; x > 5; x -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 5, y, 0));
        // Child 1 of the row is its content, shifted left once the menu opens. Child 0 holds the
        // menu buttons: in the tests below, index 0 edits and index 1 deletes.
        assertTrue(row.getChildAt(1).getTranslationX() < 0);
        ((ViewGroup) row.getChildAt(0)).getChildAt(index).performClick();
    }

    /** Types the name in the edit dialog and commits it. */
    private static void enterName(String name) {
        // Works on the most recent dialog, so it must follow the tap that opened the edit dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(name);
        dialog.findViewById(R.id.tv_commit).performClick();
    }

    @Test
    public void membersAreListed() {
        member("13777770001", "甲成员");
        member("13777770002", "乙成员");
        SwipeMenuListView list = memberList(2);
        assertEquals("甲成员", name(list, 0));
        assertEquals("13777770002", ((TextView) list.getChildAt(1).findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void memberIsRenamed() {
        JsonObject m = member("13777770003", "旧名字");
        SwipeMenuListView list = memberList(1);
        swipeAndTap(list, 0, 0);
        // The edit dialog opens already filled with the current name.
        assertEquals("旧名字", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).getText().toString());
        enterName("新名字");
        TestServer.await(() -> name(list, 0).equals("新名字"));
        synchronized (store) {
            assertEquals("新名字", Store.str(m, "compUserName"));
        }
    }

    @Test
    public void memberIsDeleted() {
        JsonObject m = member("13777770004", "要删除");
        member("13777770005", "留下");
        SwipeMenuListView list = memberList(2);
        swipeAndTap(list, 0, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        // The row leaves the adapter. In the store the member is unlinked by setting parentId to
        // "0", not removed.
        TestServer.await(() -> list.getAdapter().getCount() == 1);
        synchronized (store) {
            assertEquals("0", Store.str(m, "parentId"));
        }
    }

    /**
     * The member row is found by phone. It must be linked to the company, carry the entered name
     * as compUserName and carry the company's compName.
     */
    private void assertAdded(String phone, String name) {
        synchronized (store) {
            JsonObject u = store.find("users", "phone", phone);
            assertEquals(Store.str(company, "userId"), Store.str(u, "parentId"));
            assertEquals(name, Store.str(u, "compUserName"));
            assertEquals("测试企业", Store.str(u, "compName"));
        }
    }

    @Test
    public void memberIsAddedByPhone() {
        // With type 2, members are added by phone number.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMemberActivity.class).putExtra("type", "2");
        AddMemberActivity add = Robolectric.buildActivity(AddMemberActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.et_phone)).setText("13777770006");
        click(add.findViewById(R.id.tv_add));
        ListView list = (ListView) add.findViewById(R.id.lv_member);
        TestServer.await(() -> list.getChildCount() == 1);
        click(add.findViewById(R.id.btn_commit));
        // Committing while a listed member has no name is refused with a toast and the screen
        // stays open. The name is then given through the row's swipe menu.
        assertEquals("请为成员填写名字", ShadowToast.getTextOfLatestToast());
        swipeAndTap(list, 0, 0);
        enterName("丙成员");
        click(add.findViewById(R.id.btn_commit));
        TestServer.await(add::isFinishing);
        assertAdded("13777770006", "丙成员");
    }

    @Test
    public void translatorAccountIsAddedByName() {
        // With type 1 the et_phone field takes a name. The server creates an account named
        // compName, an underscore and that name (here 测试企业_小李), with userType 4 under the company.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMemberActivity.class).putExtra("type", "1");
        AddMemberActivity add = Robolectric.buildActivity(AddMemberActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.et_phone)).setText("小李");
        click(add.findViewById(R.id.tv_add));
        click(add.findViewById(R.id.btn_commit));
        TestServer.await(add::isFinishing);
        synchronized (store) {
            JsonObject u = store.find("users", "account", "测试企业_小李");
            assertEquals(Store.str(company, "userId"), Store.str(u, "parentId"));
            assertEquals("4", Store.str(u, "userType"));
        }
    }

    /** The phone's contacts: rows inserted into the data of ContactsContract.CommonDataKinds.Phone. */
    public static class Contacts extends ContentProvider {
        private final MatrixCursor rows = new MatrixCursor(new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.addRow(new Object[]{values.getAsString(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME),
                    values.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER)});
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void memberIsAddedFromAContact() {
        // Only row 0 is picked later, so exactly one member is expected on the add screen.
        phoneContacts(new String[][]{{"王小二", "137 7777 0007"}, {"10086", "10086"}});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMemberActivity.class).putExtra("type", "2");
        AddMemberActivity add = Robolectric.buildActivity(AddMemberActivity.class, intent).setup().get();

        // tv_right opens the contact list for a result, and the intent Robolectric recorded is
        // used to build that screen.
        click(add.findViewById(R.id.tv_right));
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        AllContactActivity contacts = Robolectric.buildActivity(AllContactActivity.class, pick).setup().get();
        ListView rows = (ListView) contacts.findViewById(R.id.lv_contact);
        TestServer.await(() -> rows.getAdapter() != null);
        assertEquals("王小二", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_name)).getText().toString());
        // A tap on row 0 opens that contact's detail screen, again for a result.
        shadowOf(rows).performItemClick(0);

        Intent show = shadowOf(contacts).getNextStartedActivityForResult().intent;
        ContactsDetailActivity detail = Robolectric.buildActivity(ContactsDetailActivity.class, show).setup().get();
        click(detail.findViewById(R.id.rlt_checked));
        click(detail.findViewById(R.id.btn_commit));
        // Results are not passed between separately built activities here, so each screen's result
        // intent is handed to its opener by hand: detail to contacts, then contacts to the add
        // screen.
        shadowOf(contacts).receiveResult(show, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        click(contacts.findViewById(R.id.tv_right));
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(contacts).getResultIntent());

        ListView list = (ListView) add.findViewById(R.id.lv_member);
        assertEquals(1, list.getAdapter().getCount());
        click(add.findViewById(R.id.btn_commit));
        TestServer.await(add::isFinishing);
        // The number inserted with spaces, 137 7777 0007, must be stored as 13777770007.
        assertAdded("13777770007", "王小二");
    }

    @Test
    public void contactsAreListedWhenSearchedEarlyOrNameless() {
        // The second contact has no name. The list must still show it, with its number 13777770009
        // in the name field at position 1.
        phoneContacts(new String[][]{{"张三", "13777770008"}, {null, "13777770009"}});
        AllContactActivity contacts;
        synchronized (store) { // holds the server's reply back: a search and a touch on the letter bar before it
            contacts = Robolectric.buildActivity(AllContactActivity.class).setup().get();
            ((EditText) contacts.findViewById(R.id.et_search)).setText("张");
            long t = SystemClock.uptimeMillis();
            contacts.findViewById(R.id.side_bar).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        }
        ListView rows = (ListView) contacts.findViewById(R.id.lv_contact);
        TestServer.await(() -> rows.getAdapter() != null);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("13777770009", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_name)).getText().toString());
    }

    /** Puts name and number pairs into the phone's contacts. */
    private static void phoneContacts(String[][] contacts) {
        // Registers a new Contacts under the contacts authority. Inserts to Phone.CONTENT_URI,
        // which lives under that authority, land in it, and the screens' queries read them back.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        for (String[] c : contacts) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, c[0]);
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, c[1]);
            RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, values);
        }
    }

    @Test
    public void contactsUnderHashKeepThePhonesOrder() {
        // Both names begin with digits. The contact inserted first, 10086, must stay at position 0
        // instead of being re-sorted.
        phoneContacts(new String[][]{{"10086", "10086"}, {"10010", "10010"}});
        AllContactActivity contacts = Robolectric.buildActivity(AllContactActivity.class).setup().get();
        ListView rows = (ListView) contacts.findViewById(R.id.lv_contact);
        TestServer.await(() -> rows.getAdapter() != null);
        assertEquals("10086", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_name)).getText().toString());
    }

    @After
    public void settle() {
        TestServer.settle();
    }
}
