/*
 * Shows the avatar of an IM account or the icon of a team, falling back to a bundled default
 * picture. Both public loaders reduce their input to a URL and a default resource and pass them to
 * load. load either sets the default directly or starts a Glide request that uses the default as
 * placeholder and error image.
 */
package com.example.swp.suiyiliao.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

/**
 * A round avatar of an IM contact or team, loaded from the IM user and team caches.
 */
public class HeadImageView extends CircleImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadBuddyAvatar(String account) {
        // An account missing from the cache gives no URL, and so the user default.
        UserInfoProvider.UserInfo user = NimUserInfoCache.getInstance().getUserInfo(account);
        load(user == null ? null : user.getAvatar(), R.mipmap.user_header);
    }

    public void loadTeamIconByTeam(Team team) {
        load(team == null ? null : team.getIcon(), R.mipmap.team_header);
    }

    private void load(String url, int defaultRes) {
        if (TextUtils.isEmpty(url)) {
            // Clearing any pending Glide request first stops an earlier load on a recycled view
            // from replacing the default later.
            Glide.clear(this);
            setImageResource(defaultRes);
            return;
        }
        Glide.with(getContext())
                .load(url)
                .placeholder(defaultRes)
                .error(defaultRes)
                .centerCrop()
                .into(this);
    }
}
