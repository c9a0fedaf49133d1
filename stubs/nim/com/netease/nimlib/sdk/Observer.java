// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): the observer every observe* call takes.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}
