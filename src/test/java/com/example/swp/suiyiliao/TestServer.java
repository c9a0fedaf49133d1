package com.example.swp.suiyiliao;

import android.os.Looper;

import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;

import com.zhy.http.okhttp.OkHttpUtils;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once for the test run and points the app's Constant at it.
 */
public final class TestServer {
    private static StubServer server;

    public static synchronized StubServer get() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("suiyiliao.server", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (replies come back on the main thread). */
    public static void await(Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!done.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the requests still under way finish and hands their replies over, so none reaches a later test. */
    public static void settle() {
        okhttp3.Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        await(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the step with every request of the app failing as without a network, then reconnects. */
    public static void offline(Runnable step) {
        okhttp3.OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        OkHttpUtils.initClient(client.newBuilder().addInterceptor(chain -> {
            throw new java.io.IOException("offline");
        }).build());
        try {
            step.run();
        } finally {
            OkHttpUtils.initClient(client);
        }
    }

    /** A model listener that keeps what its *Success or *Failed method is handed. */
    public static final class Reply<T> {
        public T value;
        public Exception error;

        @SuppressWarnings("unchecked")
        public <L> L listener(Class<L> type) {
            return (L) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
                if (method.getName().endsWith("Failed")) {
                    error = (Exception) args[0];
                } else if (method.getDeclaringClass() != Object.class) {
                    value = (T) args[0];
                }
                return null;
            });
        }

        public T await() {
            TestServer.await(() -> value != null || error != null);
            if (error != null) {
                throw new AssertionError(error);
            }
            return value;
        }
    }
}
