// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): the answer of a call-room operation.
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {
    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
