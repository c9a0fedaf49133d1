// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): a user's profile in the store.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.Serializable;

final class NimUser implements NimUserInfo, Serializable {
    private final String account;
    String name;
    String avatar;

    NimUser(String account) {
        this.account = account;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }
}
