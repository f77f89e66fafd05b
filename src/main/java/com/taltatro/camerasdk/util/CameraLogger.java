/*
 * Static wrappers over android.util.Log that fix one tag, so the screens' lines can be filtered
 * together.
 */
package com.taltatro.camerasdk.util;

import android.util.Log;

/**
 * Log lines of the camera screens, under one tag.
 */
public final class CameraLogger {
    private static final String TAG = "CameraSdk";

    private CameraLogger() {
    }

    /**
     * Log.e takes the Throwable last and appends its stack trace after msg.
     */
    public static void e(Throwable e, String msg) {
        Log.e(TAG, msg, e);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
