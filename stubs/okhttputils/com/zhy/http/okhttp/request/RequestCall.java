// Stand-in for the okhttputils library (com.zhy.http.okhttp): one built request with its
// timeouts; execute() enqueues it on okhttp and hands the result to the Callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final PostFormBuilder mBuilder;
    private long mConnTimeOut;
    private long mReadTimeOut;
    private long mWriteTimeOut;
    /**
     * The id is always 0 in this stub, unlike okhttputils, where the builder's id(int) sets it.
     */
    private final int mId = 0;

    public RequestCall(PostFormBuilder builder) {
        mBuilder = builder;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        mConnTimeOut = connTimeOut;
        return this;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        mReadTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        mWriteTimeOut = writeTimeOut;
        return this;
    }

    /**
     * Only parseNetworkResponse, then onResponse or onError, reach the callback here; okhttputils
     * also calls onBefore, onAfter and inProgress.
     */
    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final Request request;
        try {
            request = mBuilder.buildRequest();
        } catch (Exception e) {
            // A bad URL or a null form value: report it instead of throwing at the caller.
            sendError(utils, null, e, callback);
            return;
        }
        OkHttpClient client = utils.getOkHttpClient();
        if (mConnTimeOut > 0 || mReadTimeOut > 0 || mWriteTimeOut > 0) {
            OkHttpClient.Builder b = client.newBuilder();
            if (mConnTimeOut > 0) b.connectTimeout(mConnTimeOut, TimeUnit.MILLISECONDS);
            if (mReadTimeOut > 0) b.readTimeout(mReadTimeOut, TimeUnit.MILLISECONDS);
            if (mWriteTimeOut > 0) b.writeTimeout(mWriteTimeOut, TimeUnit.MILLISECONDS);
            client = b.build();
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(utils, call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendError(utils, call, new IOException("Canceled"), callback);
                    } else if (!response.isSuccessful()) {
                        sendError(utils, call, new IOException("request failed, response code is: " + response.code()), callback);
                    } else {
                        final T result = callback.parseNetworkResponse(response, mId);
                        utils.runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(result, mId);
                            }
                        });
                    }
                } catch (Exception e) {
                    sendError(utils, call, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void sendError(OkHttpUtils utils, final Call call, final Exception e, final Callback<?> callback) {
        utils.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, mId);
            }
        });
    }
}
