/*
 * Opens a team chat session in the NIM UI kit and shows its title and label. start packs into the
 * intent the team id, the optional customization and anchor message, and the label, language and
 * call extras. fragment later hands all those extras to a MessageFragment with the session type
 * forced to Team. onResume rebuilds the title from the team name and the label line from labelName
 * and language each time the screen returns.
 */
package com.example.swp.suiyiliao.view.activity.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.session.constant.Extras;
import com.netease.nim.uikit.session.fragment.MessageFragment;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.List;

/**
 * 群聊界面（与企业的会话）
 */
public class TeamMessageActivity extends BaseMessageActivity {

    /**
     * tid becomes the session account, while tId is stored as a separate extra. The Boolean
     * arguments match the Serializable overload of putExtra, so a null passes through as a null
     * extra.
     */
    public static void start(Context context, String tid, SessionCustomization customization, Class<? extends Activity> backToClass,
                             IMMessage anchor, Boolean isVisit, List<CountryVideoBean.DataBean.LangsBean> data, String language,
                             String tId, String labelName, String labelId, String accId, String icon, long currentTime,
                             Boolean isCharging, Boolean needCall) {
        Intent intent = new Intent(context, TeamMessageActivity.class);
        intent.putExtra(Extras.EXTRA_ACCOUNT, tid);
        intent.putExtra(Extras.EXTRA_CUSTOMIZATION, customization);
        // The anchor extra is only added when a message to jump to is given.
        if (anchor != null) {
            intent.putExtra(Extras.EXTRA_ANCHOR, anchor);
        }
        intent.putExtra("isVisit", isVisit);
        // The language list is cast to Serializable, so a non-null list passed in must be
        // serializable.
        intent.putExtra("language_list", (Serializable) data);
        intent.putExtra("language", language);
        intent.putExtra("tId", tId);
        intent.putExtra("labelName", labelName);
        intent.putExtra("labelId", labelId);
        intent.putExtra("accId", accId);
        intent.putExtra("icon", icon);
        intent.putExtra("currentTime", currentTime);
        intent.putExtra("isCharging", isCharging);
        intent.putExtra("needCall", needCall);
        // SINGLE_TOP reuses an instance already on top of the stack instead of opening a second
        // chat over it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Starting an activity from a non-Activity context requires NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_team_message;
    }

    @Override
    protected void initToolBar() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((TextView) findViewById(R.id.tv_title)).setText(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.Team));
        String labelName = getIntent().getStringExtra("labelName");
        String language = getIntent().getStringExtra("language");
        TextView tvLabel = (TextView) findViewById(R.id.tv_label);
        // The label is hidden only when both values are empty. Otherwise a missing one becomes "":
        // labelName "Law" with a null language shows "Law  ".
        tvLabel.setVisibility(TextUtils.isEmpty(labelName) && TextUtils.isEmpty(language) ? View.GONE : View.VISIBLE);
        tvLabel.setText((labelName == null ? "" : labelName) + "  " + (language == null ? "" : language));
    }

    @Override
    protected MessageFragment fragment() {
        // The launching extras become the fragment arguments, so every extra set in start reaches
        // MessageFragment. The empty Bundle covers an intent with no extras.
        Bundle arguments = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        // Sets the session type to Team, replacing any type already in the extras.
        arguments.putSerializable(Extras.EXTRA_TYPE, SessionTypeEnum.Team);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(arguments);
        // This container id must exist in activity_team_message.
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }
}
