/*
 * Drives a company's label editing on its profile, a type 1 user's way from the company list on
 * RecommendEnterpriseActivity to calling a company, the paging of the company intro pictures, and
 * a call placed to a company. These run against the store TestServer exposes. find locates views
 * by their exact text, so rows are reached without knowing the layout, and label reads grid
 * entries through the adapter. Results between screens are passed by hand with receiveResult, and
 * TestServer.settle runs after each test.
 */
package com.example.swp.suiyiliao.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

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

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompanyPagesTest {
    private final Store store = TestServer.get().store();

    /** The view showing the text, searched under root. */
    static View find(View root, String text) {
        // Searches depth-first, root first, then children in index order. Returns the first
        // TextView whose text equals text exactly, or null if nothing under root matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String label(GridView grid, int position) {
        // getView with a null convertView builds a fresh view for the position, so the adapter's
        // data is read even for cells not laid out.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.tv_language)).getText().toString();
    }

    @Test
    public void labelsArePickedForTheCompanyData() {
        JsonObject company = new JsonObject();
        company.addProperty("userType", "3");
        company.addProperty("compName", "标签企业");
        company.addProperty("tags", "外贸");
        synchronized (store) {
            store.insert("users", company);
        }
        // These preferences make the inserted company the signed-in user; its userId exists only
        // after the insert.
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "userID", Store.str(company, "userId"));
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "userType", "3");
        EnterpriseDataActivity data = Robolectric.buildActivity(EnterpriseDataActivity.class).setup().get();
        GridView grid = (GridView) data.findViewById(R.id.gv_label);
        // Two grid entries: the company's one saved tag at position 0 and, at position 1, the
        // entry whose tap opens the label picker.
        TestServer.await(() -> grid.getAdapter().getCount() == 2);
        assertEquals("外贸", label(grid, 0));

        shadowOf(grid).performItemClick(1);
        Intent pick = shadowOf(data).getNextStartedActivityForResult().intent;
        EnterLabelActivity labels = Robolectric.buildActivity(EnterLabelActivity.class, pick).setup().get();
        ListView list = (ListView) labels.findViewById(R.id.lv_label);
        // The picker must show the saved tag 外贸 already checked, and tapping 法律 checks it too.
        TestServer.await(() -> list.getChildCount() > 0 && find(list, "法律") != null);
        assertTrue(((CheckBox) find(list, "外贸")).isChecked());
        find(list, "法律").performClick();
        assertTrue(((CheckBox) find(list, "法律")).isChecked());
        find(labels.getWindow().getDecorView(), "完成").performClick();
        shadowOf(data).receiveResult(pick, Activity.RESULT_OK, shadowOf(labels).getResultIntent());
        // The picked label takes position 1, after the saved one.
        assertEquals("法律", label(grid, 1));

        data.findViewById(R.id.tv_right).performClick();
        TestServer.await(data::isFinishing);
        synchronized (store) {
            // Saving stores the tags joined by a comma, in the order shown.
            assertEquals("外贸,法律", Store.str(company, "tags"));
        }
    }
    @Test
    public void aCompanyPageLeadsToContactCompanyWithAPrice() {
        for (String[] p : new String[][]{{"userID", "1"}, {"userType", "1"}, {"yx_accid", "syl1"}}) {
            SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), p[0], p[1]);
        }
        Activity recommended = Robolectric.buildActivity(RecommendEnterpriseActivity.class).setup().get();
        ListView companies = (ListView) recommended.findViewById(R.id.lv_enterprise);
        TestServer.await(() -> companies.getChildCount() > 0 && find(companies, "译通翻译有限公司") != null);
        // The TextView's grandparent is the row view. Its child index plus the first visible
        // position gives the adapter position to click.
        int row = companies.indexOfChild((View) find(companies, "译通翻译有限公司").getParent().getParent());
        shadowOf(companies).performItemClick(companies.getFirstVisiblePosition() + row);

        Intent open = shadowOf(recommended).getNextStartedActivity();
        assertEquals("syl4", open.getStringExtra("entAccid"));
        Activity page = Robolectric.buildActivity(EnterpriseDisplayActivity.class, open).setup().get();
        // The call button opens a language popup, and its commit opens a level popup; the latest
        // popup window is read each time.
        CompanyMembersTest.click(page.findViewById(R.id.btn_call));
        View languages = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        languages.findViewById(R.id.btn_commit).performClick();
        View levels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView price = (TextView) levels.findViewById(R.id.tv_price);
        // The default level shows 1元/分钟, and rb2 changes it to 2元/分钟, a price the next screen must
        // show too.
        TestServer.await(() -> price.getText().toString().equals("1元/分钟"));
        levels.findViewById(R.id.rb2).performClick();
        TestServer.await(() -> price.getText().toString().equals("2元/分钟"));
        levels.findViewById(R.id.btn_commit).performClick();

        Intent contact = shadowOf(page).getNextStartedActivity();
        assertEquals(2, contact.getIntExtra("from_language", 0));
        ContactCompanyActivity call = Robolectric.buildActivity(ContactCompanyActivity.class, contact).setup().get();
        TextView shown = (TextView) call.findViewById(R.id.tv_price);
        TestServer.await(() -> shown.getText().toString().equals("2元/分钟"));
    }

    @Test
    public void theSidePanelsTurnTheEnterPictures() {
        Activity enter = Robolectric.buildActivity(EnterEnterpriseActivity.class).setup().get();
        TextView index = (TextView) enter.findViewById(R.id.tv_index);
        CompanyMembersTest.click(enter.findViewById(R.id.rlt_right));
        // The right panel moves the picture index from 1/4 to 2/4 and the left panel moves it
        // back; taps go through click so the debounce is released between them.
        assertEquals("2/4", index.getText().toString());
        CompanyMembersTest.click(enter.findViewById(R.id.rlt_left));
        assertEquals("1/4", index.getText().toString());
    }

    @Test
    public void aCallToTheCompanyWaitsForItsTranslatorsUntilCancelled() {
        JsonObject company = new JsonObject();
        company.addProperty("userType", "4");
        company.addProperty("yx_accid", "call7company");
        JsonObject translator = new JsonObject();
        translator.addProperty("userType", "4");
        translator.addProperty("yx_accid", "call7translator");
        synchronized (store) {
            store.insert("users", company);
            // The translator's parentId can be set only after the company's insert gives it a
            // userId, and both steps happen under one lock.
            translator.addProperty("parentId", Store.str(company, "userId"));
            store.insert("users", translator);
        }
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "userID", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactCompanyActivity.class)
                .putExtra("from_language", 3).putExtra("to_language", "1").putExtra("level_id", "3")
                .putExtra("accid", "call7company").putExtra("company_nickname", "呼叫企业");
        ContactCompanyActivity call = Robolectric.buildActivity(ContactCompanyActivity.class, intent).setup().get();
        call.findViewById(R.id.btn_call).performClick();
        TextView state = (TextView) call.findViewById(R.id.tv_state);
        TestServer.await(() -> state.getText().toString().equals("正在呼叫企业翻译，请稍候…"));
        JsonObject order;
        synchronized (store) {
            // Of this caller's waiting (status 0) level 3 orders, the last in the list is taken as
            // the one just made. It must be addressed to the company's translator account.
            List<JsonObject> waiting = store.where("orders", o -> Store.str(o, "levelId").equals("3")
                    && Store.str(o, "userId").equals("1") && Store.str(o, "status").equals("0"));
            order = waiting.get(waiting.size() - 1);
            assertEquals("call7translator", Store.str(order, "toAccids"));
        }
        // A second tap on the same button cancels the waiting call, closes the screen and sets the
        // order's status to 5.
        call.findViewById(R.id.btn_call).performClick();
        TestServer.await(call::isFinishing);
        synchronized (store) {
            assertEquals("5", Store.str(order, "status"));
        }
    }

    @After
    public void settle() {
        TestServer.settle();
    }
}
