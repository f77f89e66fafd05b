package com.taltatro.camerasdk.util;

import android.content.Context;

import java.io.File;

/**
 * Where the camera screens keep pictures and recordings: a folder of the given type (for example
 * Environment.DIRECTORY_PICTURES) in the app's external cache, or in its internal cache when there
 * is no external storage.
 */
public final class CameraCacheUtils {
    private CameraCacheUtils() {
    }

    public static String getDiskFileCacheDir(Context context, String type) {
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            cache = context.getCacheDir();
        }
        return new File(cache, type).getAbsolutePath();
    }
}
