/*
 * Immutable holder of one scan result: the constructor stores the four values as passed,
 * unchecked, and each getter returns one.
 */
package com.taltatro.camerasdk.bean;

/**
 * One network from the camera's Wi-Fi scan.
 */
public class WifiScan {
    private final String ssid;
    /**
     * Kept as the raw int given; nothing here maps it to a kind of security.
     */
    private final int security;
    private final int channel;
    private final int dbm0;

    public WifiScan(String ssid, int security, int channel, int dbm0) {
        this.ssid = ssid;
        this.security = security;
        this.channel = channel;
        this.dbm0 = dbm0;
    }

    public String getSsid() {
        return ssid;
    }

    public int getSecurity() {
        return security;
    }

    public int getChannel() {
        return channel;
    }

    public int getDbm0() {
        return dbm0;
    }
}
