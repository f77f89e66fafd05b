/*
 * Static helpers that find the Activity behind a Context in order to toggle the action bar and
 * fullscreen mode. It also provides device memory and SDK-level checks used to choose playback
 * behaviour.
 */
package com.taltatro.camerasdk.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.view.ContextThemeWrapper;

public class CameraUtils {
    private CameraUtils() {
    }

    public static void hideActionBar(Context context) {
        // The context must resolve to an AppCompatActivity, because a null result would throw
        // here.
        ActionBar actionBar = getAppCompatActivity(context).getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();
        // FLAG_FULLSCREEN also hides the status bar, and showActionBar clears it again.
        scanForActivity(context).getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void showActionBar(Context context) {
        ActionBar actionBar = getAppCompatActivity(context).getSupportActionBar();
        if (actionBar != null)
            actionBar.show();
        scanForActivity(context).getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Unwraps nested theme wrappers recursively until an AppCompatActivity or a non-wrapper is
     * reached.
     */
    private static AppCompatActivity getAppCompatActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextThemeWrapper) {
            // Only ContextThemeWrapper is unwrapped here, whereas scanForActivity unwraps any ContextWrapper.
            return getAppCompatActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Walks the getBaseContext chain and returns null for contexts with no Activity behind them,
     * such as the application context.
     */
    public static Activity scanForActivity(Context context) {
        if (context == null)
            return null;
        else if (context instanceof Activity)
            return (Activity) context;
        else if (context instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) context).getBaseContext());

        return null;
    }

    // 返回当前手机的物理内存总大小
    public static long getPhoneRAMTotalSize(Context context) {
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null)
            return 0;
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        // totalMem is in bytes, and the result is 0 when the service is unavailable.
        return info.totalMem;
    }

    // 检查SDK版本和手机内存
    public static int getPhoneMemoryForPlayBack(Context context) {
        // Divides by 10^9 (decimal GB). For example, 3 GiB = 3,221,225,472 bytes gives 3.22, which
        // returns 1 on API 23+, while 2 GiB gives 2.15, which returns 0.
        float totalMem = getPhoneRAMTotalSize(context) / 1000_000_000f;
        if (totalMem >= 2.8f && Build.VERSION.SDK_INT >= 23)
            return 1;
        else
            return 0;
    }

    // 获取SDK版本号
    public static int getSDKIntForPlayBack() {
        // 判断手机品牌是否是小米
        if (Build.BRAND.toLowerCase().contains("xiaomi"))
            return 24;
        else
            return Build.VERSION.SDK_INT;
    }
}
