/*
 * Controls a thermostat through DeviceApi.control, with one method per attribute: cooling and
 * heating set points, mode, temperature, power and fan speed. Each method fixes only the attribute
 * name and passes the caller's string value through unchanged, so this class does no checking of
 * ranges or formats.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

public final class ThermostatApi extends BaseApi {

    /**
     * The cool and heat set points go to the separate "cool_temp" and "heat_temp" attributes.
     * temperature writes "temp" instead.
     */
    public static long coolTemperature(String hostId, String deviceId, String deviceType, String deviceSubtype, String value, IBaseCallback<String> callback) {
        return DeviceApi.control(hostId, deviceId, deviceType, deviceSubtype, "cool_temp", value, callback);
    }

    public static long heatTemperature(String hostId, String deviceId, String deviceType, String deviceSubtype, String value, IBaseCallback<String> callback) {
        return DeviceApi.control(hostId, deviceId, deviceType, deviceSubtype, "heat_temp", value, callback);
    }

    /**
     * The mode value is sent as given under the attribute name "model".
     */
    public static long model(String hostId, String deviceId, String deviceType, String deviceSubtype, String value, IBaseCallback<String> callback) {
        return DeviceApi.control(hostId, deviceId, deviceType, deviceSubtype, "model", value, callback);
    }

    public static long temperature(String hostId, String deviceId, String deviceType, String deviceSubtype, String value, IBaseCallback<String> callback) {
        return DeviceApi.control(hostId, deviceId, deviceType, deviceSubtype, "temp", value, callback);
    }

    /**
     * Power control uses the same "onoff" attribute and "on" or "off" values as SwitchApi.
     */
    public static long turnOff(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<String> callback) {
        return DeviceApi.control(hostId, deviceId, deviceType, deviceSubtype, "onoff", "off", callback);
    }

    public static long turnOn(String hostId, String deviceId, String deviceType, String deviceSubtype, IBaseCallback<String> callback) {
        return DeviceApi.control(hostId, deviceId, deviceType, deviceSubtype, "onoff", "on", callback);
    }

    /**
     * The fan speed value is forwarded unchanged under "wind_speed".
     */
    public static long windSpeed(String hostId, String deviceId, String deviceType, String deviceSubtype, String value, IBaseCallback<String> callback) {
        return DeviceApi.control(hostId, deviceId, deviceType, deviceSubtype, "wind_speed", value, callback);
    }

}
