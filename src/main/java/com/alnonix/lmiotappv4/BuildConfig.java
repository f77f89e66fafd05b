package com.alnonix.lmiotappv4;

/**
 * The build's constants, as the Android build would generate them for a debug build of the app.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.alnonix.lmiotappv4";
}
