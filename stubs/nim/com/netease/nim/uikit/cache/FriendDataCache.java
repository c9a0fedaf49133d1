// Stands in for the NetEase IM UI kit (a cloud service, not rebuilt): observers of the friend list (no friend service runs in-process, so no change is ever told).
package com.netease.nim.uikit.cache;

import java.util.List;

public class FriendDataCache {
    private static final FriendDataCache INSTANCE = new FriendDataCache();

    public interface FriendDataChangedObserver {
        void onAddedOrUpdatedFriends(List<String> accounts);

        void onDeletedFriends(List<String> accounts);

        void onAddUserToBlackList(List<String> accounts);

        void onRemoveUserFromBlackList(List<String> accounts);
    }

    public static FriendDataCache getInstance() {
        return INSTANCE;
    }

    public void registerFriendDataChangedObserver(FriendDataChangedObserver observer, boolean register) {
    }
}
