// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): an InvocationFuture whose outcome is known when the call returns; the callback gets it on the main thread.
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;

public final class SimpleFuture<T> implements InvocationFuture<T> {
    private final boolean success;
    private final T result;
    private final int code;

    private SimpleFuture(boolean success, T result, int code) {
        this.success = success;
        this.result = result;
        this.code = code;
    }

    public static <T> SimpleFuture<T> success(T result) {
        return new SimpleFuture<T>(true, result, ResponseCode.RES_SUCCESS);
    }

    public static <T> SimpleFuture<T> failed(int code) {
        return new SimpleFuture<T>(false, null, code);
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        MainThread.run(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
