// Stands in for the NetEase IM UI kit (a cloud service, not rebuilt): the permission request; the stand-in needs no media, so a request is granted at once.
package com.netease.nim.uikit.permission;

import android.app.Activity;

import com.netease.nim.uikit.permission.annotation.OnMPermissionGranted;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MPermission {
    private final Object target;
    private int requestCode;

    private MPermission(Object target) {
        this.target = target;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /**
     * The listed permissions are dropped here, and request() never checks or asks Android for
     * them, whereas the UI kit's MPermission asks for any permission not yet granted before
     * calling the granted method.
     */
    public MPermission permissions(String... permissions) {
        return this;
    }

    /** Calls the target's methods marked @OnMPermissionGranted(requestCode). */
    public void request() {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                OnMPermissionGranted granted = m.getAnnotation(OnMPermissionGranted.class);
                if (granted != null && granted.value() == requestCode && m.getParameterTypes().length == 0) {
                    try {
                        m.setAccessible(true);
                        m.invoke(target);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        throw new IllegalStateException(cause);
                    }
                    return;
                }
            }
        }
    }
}
