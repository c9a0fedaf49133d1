/*
 * Opens the culture-history screen with share extras and checks that its web view loads the share
 * address with the type appended and that the tag name becomes the title. It then opens the share
 * popup, taps QQ, and checks the recorded share and the success toast; each test ends with
 * TestServer.settle.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.TestServer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CultureHistoryActivityTest {

    @Test
    public void thePageLoadsItsAddressAndIsSharedToQq() {
        String page = TestServer.get().baseUrl() + "/culture?id=3";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CultureHistoryActivity.class)
                .putExtra("share_url", page)
                .putExtra("type", "0")
                .putExtra("tagName", "茶文化")
                .putExtra("share_content", "中国茶的历史");
        CultureHistoryActivity activity = Robolectric.buildActivity(CultureHistoryActivity.class, intent).setup().get();
        // The loaded URL is share_url followed by "&type=" and the type extra, so
        // ".../culture?id=3" with type "0" becomes ".../culture?id=3&type=0".
        assertEquals(page + "&type=0", shadowOf(activity.mWebView).getLastLoadedUrl());
        assertEquals("茶文化", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        activity.findViewById(R.id.tv_right).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_share_qq).performClick();
        // Draining the main looper runs the work posted by the QQ click, so the share record and
        // the toast exist before the asserts read them.
        shadowOf(Looper.getMainLooper()).idle();

        // Reads back the last ShareAction recorded for this activity, which holds the platform,
        // text and target URL that the screen handed over.
        ShareAction share = UMShareAPI.get(activity).getLastShare();
        assertEquals(SHARE_MEDIA.QQ, share.getPlatform());
        assertEquals("中国茶的历史", share.getText());
        assertEquals(page + "&type=0", share.getTargetUrl());
        assertEquals("分享成功啦！", ShadowToast.getTextOfLatestToast());
    }

    @After
    public void settle() {
        TestServer.settle();
    }
}
