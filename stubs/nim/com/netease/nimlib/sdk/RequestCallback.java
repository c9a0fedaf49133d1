// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): the answer of an InvocationFuture.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
