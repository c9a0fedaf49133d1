/*
 * Opens the summer-camp day list, checks the row count and the first row's media summary, then
 * follows the first day into its picture screen. It ends by fetching one picture URL over HTTP to
 * confirm the server serves a JPEG.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.TestServer;
import com.example.swp.suiyiliao.adapter.ShowPictureAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SummerCampTest {

    @Test
    public void campDaysAreListedAndADayShowsItsPictures() throws Exception {
        TestServer.get();
        SummerCampDayActivity days = Robolectric.buildActivity(SummerCampDayActivity.class).setup().get();
        ListView list = days.findViewById(R.id.lv_summer_camp);
        TestServer.await(() -> list.getAdapter() != null);
        // seed: three days; the first has two pictures and a video
        assertEquals(3, list.getAdapter().getCount());
        // Passing a null convertView makes the adapter inflate a fresh row for position 0.
        TextView count = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_count);
        assertEquals("图片 2 张    视频 1 个", count.getText().toString());

        list.performItemClick(null, 0, 0);
        // The started intent is reused to build the picture screen, so its "date" extra is what
        // selects the day.
        Intent day = shadowOf(days).getNextStartedActivity();
        assertEquals("2018-07-16", day.getStringExtra("date"));
        SummerCampActivity pictures = Robolectric.buildActivity(SummerCampActivity.class, day).setup().get();
        ViewPager pager = pictures.findViewById(R.id.vp_small);
        TestServer.await(() -> pager.getAdapter() != null);
        // fileList holds the picture URLs as one comma-separated string; two entries match the
        // first day's two pictures.
        String[] urls = ((ShowPictureAdapter) pager.getAdapter()).fileList.split(",");
        assertEquals(2, urls.length);
        // A real HTTP request to the first URL, so this checks the server's response rather than
        // anything the app rendered.
        HttpURLConnection picture = (HttpURLConnection) new URL(urls[0]).openConnection();
        assertEquals(200, picture.getResponseCode());
        assertEquals("image/jpeg", picture.getContentType());
    }

    @After
    public void settle() {
        TestServer.settle();
    }
}
