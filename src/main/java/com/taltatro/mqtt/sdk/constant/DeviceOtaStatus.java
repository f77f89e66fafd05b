/*
 * String values for the states of a device firmware update. They are literal and case-sensitive,
 * and their shapes differ: OTA_STATE_MD5_ERROR has no ota prefix and OTA_NO_RESPONSE lacks the
 * STATE part of the other names, so match only against the exact strings.
 */
package com.taltatro.mqtt.sdk.constant;

@SuppressWarnings("ALL")
public class DeviceOtaStatus {

    public static final String OTA_STATE_START = "otaStarted";
    public static final String OTA_STATE_UPDATING = "otaUpdating";
    public static final String OTA_STATE_FAILED = "otaFailed";
    public static final String OTA_STATE_FINISHED = "otaFinished";
    public static final String OTA_STATE_RESTARTING = "otaRestarting";
    public static final String OTA_NO_RESPONSE = "otaNoresponse";
    public static final String OTA_STATE_NO_UPDATE = "otaNoupdate";
    public static final String OTA_STATE_SUCCESS = "otaSuccess";
    public static final String OTA_STATE_MD5_ERROR = "md5error";
    public static final String OTA_STATE_RESTART_TIMEOUT = "otaReTimeout";

}
