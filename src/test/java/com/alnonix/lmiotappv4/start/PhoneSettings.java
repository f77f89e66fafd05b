package com.alnonix.lmiotappv4.start;

import android.provider.Settings;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * What a phone has from its first boot and Robolectric leaves out: a 16-hex Settings.Secure.ANDROID_ID
 * (the program's user id is made from it, DeviceIdentity.generateDeviceId). Robolectric calls this
 * before it makes each run's Application, whose onCreate first reads it, so the start command and
 * every test start from it (registered in META-INF/services).
 */
public final class PhoneSettings implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f3a9c1e7b2d4086");
    }
}
