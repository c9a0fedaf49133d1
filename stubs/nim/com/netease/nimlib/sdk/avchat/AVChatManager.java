// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): call rooms joined and left in the store, without media; the state observers are told who joins and leaves.
package com.netease.nimlib.sdk.avchat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.standin.MainThread;
import com.netease.nimlib.standin.NimStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AVChatManager {

    private static final AVChatManager INSTANCE = new AVChatManager();

    private boolean rtcEnabled;
    private final List<AVChatStateObserver> stateObservers = new CopyOnWriteArrayList<AVChatStateObserver>();

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    /** Registered observers hear of every account that joins or leaves a room. */
    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        stateObservers.remove(observer);
        if (register) {
            stateObservers.add(observer);
        }
    }

    /** The call permissions this app has not been granted yet. */
    public List<String> checkPermission(Context context) {
        List<String> lack = new ArrayList<String>();
        String[] wanted = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        for (String p : wanted) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                lack.add(p);
            }
        }
        return lack;
    }

    /** Must come before joinRoom2. */
    public synchronized boolean enableRtc() {
        rtcEnabled = true;
        return true;
    }

    public synchronized boolean isRtcEnabled() {
        return rtcEnabled;
    }

    /** Keys from AVChatParameters; no media engine reads them. */
    public void setParameter(String key, Object value) {
    }

    public boolean enableAudienceRole(boolean enable) {
        return true;
    }

    public boolean setSpeaker(boolean on) {
        return true;
    }

    /** Fails with RES_UNLOGIN when no account is logged in, RES_EXIST when the room exists already. */
    public void createRoom(String roomName, String extraMessage, AVChatCallback<AVChatChannelInfo> callback) {
        NimStore store = NimStore.getInstance();
        if (roomName == null || roomName.length() == 0) {
            answer(callback, null, ResponseCode.RES_INVALID);
        } else if (store.getAccount() == null) {
            answer(callback, null, ResponseCode.RES_UNLOGIN);
        } else {
            boolean created = store.createRoom(roomName);
            answer(callback, created ? new AVChatChannelInfo() : null, created ? ResponseCode.RES_SUCCESS : ResponseCode.RES_EXIST);
        }
    }

    /**
     * The logged-in account joins an existing room. Fails with RES_UNLOGIN when rtc is not enabled
     * or nobody is logged in, RES_NOT_EXIST when there is no such room.
     */
    public void joinRoom2(String roomName, AVChatType type, AVChatCallback<AVChatData> callback) {
        NimStore store = NimStore.getInstance();
        if (!isRtcEnabled() || store.getAccount() == null) {
            answer(callback, null, ResponseCode.RES_UNLOGIN);
            return;
        }
        String account = store.getAccount();
        boolean joined = store.joinRoom(roomName);
        answer(callback, joined ? new AVChatData() : null, joined ? ResponseCode.RES_SUCCESS : ResponseCode.RES_NOT_EXIST);
        if (joined) {
            tell(account, true);
        }
    }

    /** Fails with RES_NOT_EXIST when this account is not in that room. */
    public void leaveRoom2(String roomName, AVChatCallback<Void> callback) {
        String account = NimStore.getInstance().getAccount();
        boolean left = NimStore.getInstance().leaveRoom(roomName);
        answer(callback, null, left ? ResponseCode.RES_SUCCESS : ResponseCode.RES_NOT_EXIST);
        if (left) {
            tell(account, false);
        }
    }

    private void tell(final String account, final boolean joined) {
        MainThread.run(new Runnable() {
            @Override
            public void run() {
                for (AVChatStateObserver o : stateObservers) {
                    if (joined) {
                        o.onUserJoined(account);
                    } else {
                        o.onUserLeave(account, 0);
                    }
                }
            }
        });
    }

    private static <T> void answer(final AVChatCallback<T> callback, final T result, final int code) {
        if (callback == null) {
            return;
        }
        MainThread.run(new Runnable() {
            @Override
            public void run() {
                if (code == ResponseCode.RES_SUCCESS) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
