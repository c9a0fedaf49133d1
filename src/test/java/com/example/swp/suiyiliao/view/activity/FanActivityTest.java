/*
 * Signs in as user 1 through shared preferences, opens the fan list, waits for rows from the stub
 * server, and checks that the row for 王芳 offers the follow-back label.
 */
package com.example.swp.suiyiliao.view.activity;

import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.TestServer;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FanActivityTest {

    @Test
    public void fansListShowsASeededFan() {
        // The server is obtained before the activity is built, so it is in place for the screen's
        // first request.
        TestServer.get();
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "userID", "1");
        FanActivity activity = Robolectric.buildActivity(FanActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv_fan_follow)).getRefreshableView();
        // The pull-to-refresh list wraps its data adapter in a HeaderViewListAdapter; unwrapping
        // it gives only the fan rows, without header positions.
        Adapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // seed: 王芳 (user 5) follows user 1, who does not follow her back
        TestServer.await(() -> rows.getCount() > 0);
        View fan = null;
        // Every row is inflated with getView and the last row named 王芳 is kept; if none matches,
        // fan stays null and the assert below throws NullPointerException.
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, list);
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals("王芳")) {
                fan = row;
            }
        }
        assertEquals("回粉", ((TextView) fan.findViewById(R.id.tv_follow)).getText().toString());
    }

    @After
    public void settle() {
        TestServer.settle();
    }
}
