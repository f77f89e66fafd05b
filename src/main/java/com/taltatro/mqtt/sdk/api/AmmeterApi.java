/*
 * Builds a write command that gives a 485 sub-device a new bus address. It publishes the command
 * to the gateway on "1010" and registers the callback under code 649. The lambda overload adapts a
 * Kotlin function to the same path and tags it with the returned command id.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.bean.device._485._485Publish;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;
import com.taltatro.mqtt.sdk.callback.LambdaCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * <p>
 * 电表
 * </p>
 * <br/>
 */
public final class AmmeterApi extends BaseApi {

    /**
     * 配置485子设备地址
     *
     * @param hostId        网关ID
     * @param deviceId      电表ID
     * @param deviceType    电表type
     * @param deviceSubtype 电表subtype
     * @param newAddress    新地址
     * @param callback      发送结果回调
     * @return 消息COMMAND
     */
    public static long configAddress(String hostId, String deviceId, String deviceType, String deviceSubtype,
                                     int newAddress, IBaseCallback<String> callback) {
        // The publish is filled field by field here instead of going through a dedicated subclass
        // constructor, so every field the gateway needs has to be set below.
        _485Publish publish = new _485Publish();
        // The lookup key is type and subtype joined with no separator, e.g. "12" + "3" gives
        // "123". It drives both the comm mode and the subtype lookups.
        final String key = deviceType + deviceSubtype;
        publish.setCommMode(getAddDeviceType(key));
        publish.setDeviceId(deviceId);
        publish.setDeviceSubtype(deviceSubtype);
        publish.setDeviceType(deviceType);
        publish.setSeq(getRandomSeq());
        publish.setOpCmd("10000");
        publish.setOpCode("w");
        publish.setSubCmd("addr");
        // The address is sent as unpadded lowercase hex: 17 becomes "11", 255 becomes "ff", and a
        // negative int such as -1 becomes "ffffffff".
        publish.setValue(Integer.toHexString(newAddress));

        publish.setType("app");
        publish.setSubtype(getModeSubtype(key));
        publish.setUserId(getUserId());
        publish.setHostId(hostId);

        return addCallback(649, publish(hostId, "1010", publish), callback, getCallbackType(String.class));
    }

    /** configAddress in the lambda form: (requestId, code, message, Unit). */
    public static long configAddress(String hostId, String deviceId, String deviceType, String deviceSubtype, int newAddress, Function4<Long, Integer, String, Unit, Unit> callback) {
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        // The id returned by the String-callback overload is handed to the lambda wrapper, and the
        // same id is returned to the caller.
        return lambda.id(configAddress(hostId, deviceId, deviceType, deviceSubtype, newAddress, lambda));
    }
}
