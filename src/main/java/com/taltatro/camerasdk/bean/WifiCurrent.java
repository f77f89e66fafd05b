/*
 * A plain mutable holder for one camera's Wi-Fi values: every field has a getter and a setter that
 * store and return the value unchanged, with no checks or conversions. Fields that no one has set
 * keep Java's defaults, so an unset number reads as 0 and an unset string as null. A reader cannot
 * tell those defaults from values that were actually set to 0 or null.
 */
package com.taltatro.camerasdk.bean;

/**
 * The Wi-Fi settings of one camera, as the camera reports them and as PPPPWifiSetting sends them.
 */
public class WifiCurrent {
    /**
     * The only field naming which camera these values belong to; it is stored like the rest,
     * unchecked.
     */
    private String cameraId;
    /**
     * Kept as an int, not a boolean, so whatever number is set is returned as it is.
     */
    private int enable;
    private String ssid;
    private int channel;
    private int mode;
    private int authType;
    private int encrypt;
    private int keyFormat;
    private int defKey;
    /**
     * The four key strings and the four bit counts below are separate fields; setting one key
     * changes neither its bit count nor defKey.
     */
    private String key1;
    private String key2;
    private String key3;
    private String key4;
    private int key1Bits;
    private int key2Bits;
    private int key3Bits;
    private int key4Bits;
    /**
     * Null until set, like every string field here.
     */
    private String wpaPsk;
    /**
     * Stored as given; its setter applies no range.
     */
    private int dbm0;

    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public int getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(int encrypt) {
        this.encrypt = encrypt;
    }

    public int getKeyFormat() {
        return keyFormat;
    }

    public void setKeyFormat(int keyFormat) {
        this.keyFormat = keyFormat;
    }

    public int getDefKey() {
        return defKey;
    }

    public void setDefKey(int defKey) {
        this.defKey = defKey;
    }

    public String getKey1() {
        return key1;
    }

    public void setKey1(String key1) {
        this.key1 = key1;
    }

    public String getKey2() {
        return key2;
    }

    public void setKey2(String key2) {
        this.key2 = key2;
    }

    public String getKey3() {
        return key3;
    }

    public void setKey3(String key3) {
        this.key3 = key3;
    }

    public String getKey4() {
        return key4;
    }

    public void setKey4(String key4) {
        this.key4 = key4;
    }

    public int getKey1Bits() {
        return key1Bits;
    }

    public void setKey1Bits(int key1Bits) {
        this.key1Bits = key1Bits;
    }

    public int getKey2Bits() {
        return key2Bits;
    }

    public void setKey2Bits(int key2Bits) {
        this.key2Bits = key2Bits;
    }

    public int getKey3Bits() {
        return key3Bits;
    }

    public void setKey3Bits(int key3Bits) {
        this.key3Bits = key3Bits;
    }

    public int getKey4Bits() {
        return key4Bits;
    }

    public void setKey4Bits(int key4Bits) {
        this.key4Bits = key4Bits;
    }

    public String getWpaPsk() {
        return wpaPsk;
    }

    public void setWpaPsk(String wpaPsk) {
        this.wpaPsk = wpaPsk;
    }

    public int getDbm0() {
        return dbm0;
    }

    public void setDbm0(int dbm0) {
        this.dbm0 = dbm0;
    }
}
