/*
 * Turns a switch on, turns it off or toggles it by delegating to DeviceApi.control with the
 * "onoff" attribute and the value "on", "off" or "toggle".
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

public final class SwitchApi extends BaseApi {

    /**
     * Sends "toggle" so the device flips its current state. The caller does not need to know
     * whether it is on or off.
     */
    public static long toggle(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<String> callback) {
        return DeviceApi.control(hostId, deviceId, deviceType, deviceSubtype, "onoff", "toggle", callback);
    }

    public static long turnOff(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<String> callback) {
        return DeviceApi.control(hostId, deviceId, deviceType, deviceSubtype, "onoff", "off", callback);
    }

    public static long turnOn(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<String> callback) {
        return DeviceApi.control(hostId, deviceId, deviceType, deviceSubtype, "onoff", "on", callback);
    }
}
