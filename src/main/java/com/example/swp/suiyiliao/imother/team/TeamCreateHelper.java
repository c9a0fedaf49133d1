/*
 * Creates an advanced NIM team from a list of accounts. When the SDK reports success, it opens a
 * team chat session that carries the company's language list and labels passed in by the caller.
 * The single static method builds the team fields and calls TeamService.createTeam. Success and
 * failure both arrive later through the RequestCallback, so nothing is returned to the caller.
 */
package com.example.swp.suiyiliao.imother.team;

import android.content.Context;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.bean.CountryVideoBean;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.example.swp.suiyiliao.view.activity.chat.NimUIKitChat;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建与企业的群聊
 */
public class TeamCreateHelper {

    /**
     * Creates a team of the signed-in account and the given accounts, then opens its chat with the
     * company's languages and levels.
     */
    public static void createEnterpriseTeam(final Context context, List<String> accounts, String teamIcon,
                                            final List<CountryVideoBean.DataBean.LangsBean> data, final String language,
                                            final String tId, final String labelName, final String labelId,
                                            final String accId, final String icon) {
        // The name comes from a string resource, so every team created here gets the same display
        // name; the icon is whatever teamIcon the caller passes.
        Map<TeamFieldEnum, Serializable> fields = new HashMap<>();
        fields.put(TeamFieldEnum.Name, context.getString(R.string.app_enterprise_team));
        fields.put(TeamFieldEnum.Icon, teamIcon);
        // Advanced team type with an empty postscript, inviting the given accounts. The call
        // returns at once and the outcome arrives in the callback below.
        NIMClient.getService(TeamService.class).createTeam(fields, TeamTypeEnum.Advanced, "", accounts)
                .setCallback(new RequestCallback<Team>() {
                    @Override
                    public void onSuccess(Team team) {
                        // The new team's id opens the session. The remaining arguments are the
                        // caller's values passed through unchanged, plus the current time in
                        // milliseconds.
                        NimUIKitChat.startTeamSession(context, team.getId(), null, false, data, language, tId,
                                labelName, labelId, accId, icon, System.currentTimeMillis(), false, false);
                    }

                    @Override
                    public void onFailed(int code) {
                        // The numeric failure code is not shown; the user only sees the generic
                        // creation-failed text.
                        ToastUtils.showShort(context, context.getString(R.string.app_create_team_failed));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // An exception gets the same message as a failure code, so the user cannot
                        // tell the two cases apart.
                        ToastUtils.showShort(context, context.getString(R.string.app_create_team_failed));
                    }
                });
    }
}
