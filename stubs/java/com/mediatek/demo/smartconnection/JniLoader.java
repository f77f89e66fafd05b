/*
 * Stand-in for MediaTek's smart-connection library (com.mediatek.demo.smartconnection.JniLoader, a
 * JNI class): it broadcasts Wi-Fi credentials to an unconfigured camera. Only the members the app
 * calls. Here nothing is sent over the air: the credentials being sent are kept so a test can see
 * what the app handed over.
 */
package com.mediatek.demo.smartconnection;

public class JniLoader {

    private static volatile JniLoader sending;

    private String key;
    private String target;
    private float oldInterval;
    private float newInterval;
    private String ssidOrBssid;
    private String password;
    private boolean started;

    /** The native library does not exist here; there is nothing to load. */
    public static boolean LoadLib() {
        return true;
    }

    public int InitSmartConnection(String key, String target, int sendV1, int sendV4, int sendV5) {
        this.key = key;
        this.target = target;
        return 0;
    }

    public int SetSendInterval(float oldInterval, float newInterval) {
        this.oldInterval = oldInterval;
        this.newInterval = newInterval;
        return 0;
    }

    public int StartSmartConnection(String ssidOrBssid, String password, String custom) {
        this.ssidOrBssid = ssidOrBssid;
        this.password = password;
        this.started = true;
        sending = this;
        return 0;
    }

    public int StopSmartConnection() {
        started = false;
        if (sending == this) {
            sending = null;
        }
        return 0;
    }

    /** The connection currently sending, or null. */
    public static JniLoader sending() {
        return sending;
    }

    public String ssidOrBssid() {
        return ssidOrBssid;
    }

    public String password() {
        return password;
    }
}
