/*
 * Writes the camera's current Wi-Fi state into currentWifiText; when enabled, it also stores the
 * SSID as the activity title.
 */
package com.taltatro.camerasdk.ui;

public class WifiInfoDisplayer implements Runnable {
    public final CameraWifiSettingsActivity.WifiCallback owner;

    public WifiInfoDisplayer(CameraWifiSettingsActivity.WifiCallback wifiCallback) {
        this.owner = wifiCallback;
    }

    @Override
    public void run() {
        if (this.owner.activity.currentWifi.getEnable() == 1) {
            int authType = this.owner.activity.currentWifi.getAuthType();
            // Auth types 1 to 5 map to named schemes (for example, 3 gives WPA_PSK(TKIP)), 0 gets
            // a fixed label, and any other value shows unknown.
            String authName = authType != 0 ? authType != 1 ? authType != 2 ? authType != 3 ? authType != 4 ? authType != 5 ? "unknown" : "WPA2_PSK(TKIP)" : "WPA2_PSK(AES)" : "WPA_PSK(TKIP)" : "WPA_PSK(AES)" : "WEP" : "\u65e0";
            this.owner.activity.title = this.owner.activity.currentWifi.getSsid();
            this.owner.activity.currentWifiText.setText(String.format("\u5f53\u524d\u65e0\u7ebf\u7f51\u7edc: %s (%s)\n\u5df2\u8fde\u63a5",
                    this.owner.activity.title, authName));
            return;
        }
        // Reached whenever getEnable() is anything but 1.
        this.owner.activity.currentWifiText.setText("\u65e0\n\u672a\u8fde\u63a5");
    }
}
