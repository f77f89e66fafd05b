/*
 * Reads the system display metrics on every call, so no Context is needed and results follow the
 * current configuration.
 */
package com.taltatro.camerasdk.util;

import android.content.res.Resources;

/**
 * Screen size in pixels and dp to pixel conversion.
 */
public final class CameraDensityUtils {
    private CameraDensityUtils() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds positive values to nearest: 10 dp at density 2.75 is
        // 27.5, giving 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
