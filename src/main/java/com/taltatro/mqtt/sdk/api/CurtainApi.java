/*
 * Curtain commands, each delegating to DeviceApi.control with the attribute "onoff" and one value.
 * open, close and stop send those fixed words, while progress sends the caller's value string
 * under the same attribute.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

/**
 * 窗帘
 */
public final class CurtainApi extends BaseApi {

    /**
     * Arguments pass straight through in order, and DeviceApi.control's result is returned
     * unchanged.
     */
    public static long open(String hostId, String deviceProductType, String deviceSubProductType, String deviceCode, IBaseCallback<String> callback) {
        return DeviceApi.control(hostId, deviceProductType, deviceSubProductType, deviceCode, "onoff", "open", callback);
    }

    public static long close(String hostId, String deviceProductType, String deviceSubProductType, String deviceCode, IBaseCallback<String> callback) {
        return DeviceApi.control(hostId, deviceProductType, deviceSubProductType, deviceCode, "onoff", "close", callback);
    }

    public static long stop(String hostId, String deviceProductType, String deviceSubProductType, String deviceCode, IBaseCallback<String> callback) {
        return DeviceApi.control(hostId, deviceProductType, deviceSubProductType, deviceCode, "onoff", "stop", callback);
    }

    /**
     * The position shares the "onoff" attribute with open, close and stop, so "50" is sent as the
     * onoff value "50"; it is not checked or limited here.
     */
    public static long progress(String hostId, String deviceProductType, String deviceSubProductType, String deviceCode, String value, IBaseCallback<String> callback) {
        return DeviceApi.control(hostId, deviceProductType, deviceSubProductType, deviceCode, "onoff", value, callback);
    }

}
