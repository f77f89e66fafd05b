package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.bean.device._485._485Publish;
import com.taltatro.mqtt.sdk.bean.device._485.air_controller.AirControllerControl;
import com.taltatro.mqtt.sdk.bean.device._485.air_controller.AirControllerState;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;
import com.taltatro.mqtt.sdk.callback.LambdaCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * <p>
 * 空调
 * </p>
 * <br/>
 */
public final class AirConditionerApi extends BaseApi {

    /**
     * Shared sender for every set command. The device is addressed by its type and subtype, and
     * the change by a sub-command name plus a string value. All of these register under code 610
     * with a String callback, so on/off, temperature, fan speed and mode share one result path.
     */
    private static long control(String hostId, String deviceId, String deviceType, String deviceSubtype,
                                String subCmd, String value, IBaseCallback<String> callback) {

        // One key feeds both the comm-mode and the mode-subtype lookups, so both come from the
        // same type/subtype pair.
        final String key = deviceType + deviceSubtype;
        _485Publish publish = new AirControllerControl.Publish(
                getUserId(), hostId, deviceId, deviceType, deviceSubtype,
                getAddDeviceType(key),
                getModeSubtype(key),

                subCmd, value);
        publish.setSeq(getRandomSeq());

        return addCallback(610, publish(hostId, "1010", publish), callback, getCallbackType(String.class));
    }

    /**
     * 开/关空调
     *
     * @param hostId        网关ID
     * @param deviceId      空调ID
     * @param deviceType    空调type
     * @param deviceSubtype 空调subtype
     * @param isOn          是否开
     * @param callback      发送结果回调
     * @return 消息COMMAND
     */
    public static long turnOnOrOff(String hostId, String deviceId, String deviceType, String deviceSubtype,
                                   boolean isOn, IBaseCallback<String> callback) {
        // The boolean is sent as text: true becomes "1" and false becomes "0".
        return control(hostId, deviceId, deviceType, deviceSubtype,
                "onoff",
                isOn ? "1" : "0",
                callback);
    }

    /**
     * 空调调温
     *
     * @param hostId        网关ID
     * @param deviceId      空调ID
     * @param deviceType    空调type
     * @param deviceSubtype 空调subtype
     * @param temp          温度
     * @param callback      发送结果回调
     * @return 消息COMMAND
     */
    public static long setTemp(String hostId, String deviceId, String deviceType, String deviceSubtype,
                               String temp, IBaseCallback<String> callback) {
        // The temperature string is forwarded unchanged, with no range or format check here.
        return control(hostId, deviceId, deviceType, deviceSubtype,
                "temp", temp, callback);
    }

    /**
     * 空调风速调节
     *
     * @param hostId        网关ID
     * @param deviceId      空调ID
     * @param deviceType    空调type
     * @param deviceSubtype 空调subtype
     * @param speed         风速
     * @param callback      发送结果回调
     * @return 消息COMMAND
     */
    public static long setFanSpeed(String hostId, String deviceId, String deviceType, String deviceSubtype,
                                   String speed, IBaseCallback<String> callback) {
        return control(hostId, deviceId, deviceType, deviceSubtype,
                "fanspeed", speed, callback);
    }

    /**
     * 空调模式调节
     *
     * @param hostId        网关ID
     * @param deviceId      空调ID
     * @param deviceType    空调type
     * @param deviceSubtype 空调subtype
     * @param mode          模式
     * @param callback      发送结果回调
     * @return 消息COMMAND
     */
    public static long setMode(String hostId, String deviceId, String deviceType, String deviceSubtype,
                               String mode, IBaseCallback<String> callback) {
        return control(hostId, deviceId, deviceType, deviceSubtype,
                "mode", mode, callback);
    }

    /**
     * 获取空调状态
     *
     * @param hostId        网关ID
     * @param deviceId      空调ID
     * @param deviceType    空调type
     * @param deviceSubtype 空调subtype
     * @param callback      消息接收回调
     * @return 消息COMMAND
     */
    public static long getStatus(String hostId, String deviceId, String deviceType, String deviceSubtype,
                                 final IBaseCallback<AirControllerState.Recv> callback) {
        // A status read carries no sub-command or value. It registers under 611 so the reply is
        // parsed as AirControllerState.Recv rather than a String.
        final String key = deviceType + deviceSubtype;
        _485Publish publish = new AirControllerState.Publish(
                getUserId(), hostId, deviceId, deviceType, deviceSubtype,
                getAddDeviceType(key),
                getModeSubtype(key));
        publish.setSeq(getRandomSeq());

        return addCallback(611, publish(hostId, "1010", publish), callback, getCallbackType(AirControllerState.Recv.class));
    }

    /** turnOnOrOff in the lambda form: (requestId, code, message, Unit). */
    public static long turnOnOrOff(String hostId, String deviceId, String deviceType, String deviceSubtype, boolean isOn, Function4<Long, Integer, String, Unit, Unit> callback) {
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(turnOnOrOff(hostId, deviceId, deviceType, deviceSubtype, isOn, lambda));
    }

    /** getStatus in the lambda form: (requestId, code, message, data). */
    public static long getStatus(String hostId, String deviceId, String deviceType, String deviceSubtype, Function4<Long, Integer, String, AirControllerState.Recv, Unit> callback) {
        LambdaCallback<AirControllerState.Recv> lambda = LambdaCallback.of(callback);
        return lambda.id(getStatus(hostId, deviceId, deviceType, deviceSubtype, lambda));
    }

    /** setFanSpeed in the lambda form: (requestId, code, message, Unit). */
    public static long setFanSpeed(String hostId, String deviceId, String deviceType, String deviceSubtype, String speed, Function4<Long, Integer, String, Unit, Unit> callback) {
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(setFanSpeed(hostId, deviceId, deviceType, deviceSubtype, speed, lambda));
    }

    /** setMode in the lambda form: (requestId, code, message, Unit). */
    public static long setMode(String hostId, String deviceId, String deviceType, String deviceSubtype, String mode, Function4<Long, Integer, String, Unit, Unit> callback) {
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(setMode(hostId, deviceId, deviceType, deviceSubtype, mode, lambda));
    }

    /** setTemp in the lambda form: (requestId, code, message, Unit). */
    public static long setTemp(String hostId, String deviceId, String deviceType, String deviceSubtype, String temp, Function4<Long, Integer, String, Unit, Unit> callback) {
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(setTemp(hostId, deviceId, deviceType, deviceSubtype, temp, lambda));
    }
}
