// Stands in for the NetEase IM UI kit (a cloud service, not rebuilt): names of accounts and sessions, and profile-change observers.
package com.netease.nim.uikit.uinfo;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public final class UserInfoHelper {

    private static UserInfoObservable observable;

    private UserInfoHelper() {
    }

    /** The profile name the IM store holds, else the account itself. */
    public static String getUserDisplayName(String account) {
        // No alias is looked up here; the UI kit asks its contact provider for an alias before
        // falling back to the profile name.
        UserInfoProvider.UserInfo info = NimUserInfoCache.getInstance().getUserInfo(account);
        if (info != null && info.getName() != null && info.getName().length() > 0) {
            return info.getName();
        }
        return account;
    }

    /** A P2P session's title is the other account's display name; a team's, the team name. */
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        if (sessionType == SessionTypeEnum.P2P) {
            return getUserDisplayName(id);
        }
        if (sessionType == SessionTypeEnum.Team) {
            Team team = TeamDataCache.getInstance().getTeamById(id);
            if (team != null && team.getName() != null && team.getName().length() > 0) {
                return team.getName();
            }
        }
        return id;
    }

    public static synchronized void registerObserver(UserInfoObservable.UserInfoObserver observer) {
        if (observable == null) {
            observable = new UserInfoObservable();
            NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(new Observer<List<NimUserInfo>>() {
                @Override
                public void onEvent(List<NimUserInfo> users) {
                    List<String> accounts = new ArrayList<String>();
                    for (NimUserInfo u : users) {
                        accounts.add(u.getAccount());
                    }
                    observable.notifyObservers(accounts);
                }
            }, true);
        }
        observable.registerObserver(observer);
    }

    public static synchronized void unregisterObserver(UserInfoObservable.UserInfoObserver observer) {
        if (observable != null) {
            observable.unregisterObserver(observer);
        }
    }
}
