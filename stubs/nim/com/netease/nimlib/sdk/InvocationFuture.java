// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): the result of a service call, handed to its callback on the main thread.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
