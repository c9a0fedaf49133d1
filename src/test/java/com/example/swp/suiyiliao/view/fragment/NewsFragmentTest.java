/*
 * Checks that a text message sent through the IM service appears as a conversation row in the user
 * main screen's messages tab, and that tapping the row starts P2PMessageActivity. The IM store is
 * reset and given a profile for the peer account, and both the app and the IM side are signed in
 * before the screen is built.
 */
package com.example.swp.suiyiliao.view.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.TestServer;
import com.example.swp.suiyiliao.view.activity.UserMainActivity;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.standin.NimStore;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Test
    public void aSentMessageShowsInTheMessagesTab() {
        TestServer.get();
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "userID", "1");
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "userType", "1");
        // Resetting clears what earlier tests left in the IM store, so exactly one conversation is
        // expected.
        NimStore.getInstance().reset();
        NimStore.getInstance().putUser("syl2", "李译文", null);
        NIMClient.getService(AuthService.class).login(new LoginInfo("syl1", "token1"));
        UserMainActivity main = Robolectric.buildActivity(UserMainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_news).performClick();
        // Idling the main looper lets the tab switch finish before the message is sent.
        shadowOf(main.getMainLooper()).idle();

        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage("syl2", SessionTypeEnum.P2P, "明天上午九点开始翻译"), false);
        ListView list = (ListView) main.findViewById(R.id.lv_news);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The row title is the peer's profile name from the IM store, not the account syl2.
        assertEquals("李译文", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("明天上午九点开始翻译", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        // A click at position 0 must lead to a chat screen started from the main activity.
        list.performItemClick(row, 0, 0);
        assertEquals(P2PMessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @After
    public void settle() {
        TestServer.settle();
    }
}
