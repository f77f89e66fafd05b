// Stand-in for Tencent MMKV (com.tencent:mmkv): its native part can't load on the host JVM, so the
// AAR is left out of the pom and this class keeps the members the app calls (initialize,
// defaultMMKV, getString, putString), storing the pairs in the app's SharedPreferences file
// "mmkv.default" so they outlive the process like MMKV's own file.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static Context appContext;
    private static MMKV defaultInstance;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Returns the folder the values live in, as MMKV does. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public MMKV putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
        return this;
    }
}
