/*
 * Reads and switches an electric box device by building _485Publish messages, giving each a fresh
 * value from getRandomSeq and publishing it to the host with "1010". The caller's callback is
 * attached under report code 620 for status or 621 for switching. Both calls put the raw type id
 * and zone id into the message and also use them, through getModeType, for the type fields; the
 * Function4 overloads wrap their function in a LambdaCallback and delegate.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.bean.device._485._485Publish;
import com.taltatro.mqtt.sdk.bean.device._485.electric_box.ElectricBoxControl;
import com.taltatro.mqtt.sdk.bean.device._485.electric_box.ElectricBoxState;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;
import com.taltatro.mqtt.sdk.callback.LambdaCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ElectricBoxApi extends BaseApi {


    /**
     * 电表数据查询数据
     */
    public static long getStatus(String hostId, String deviceId, String deviceTypeId, String zoneId,
                                 IBaseCallback<ElectricBoxState.Recv> callback) {

        // The type id and zone id are joined into the mode; for example, "0301" and "02" give
        // "030102".
        String mode = deviceTypeId + zoneId;

        String type = getModeType(mode);
        String subType = getModeSubtype(type);

        _485Publish publish = new ElectricBoxState.Publish(getUserId(), hostId,
                deviceId, deviceTypeId, zoneId,
                getAddDeviceType(type), subType);
        // A new sequence value is set on each message before publishing, so it is part of what is
        // sent.
        String seq = getRandomSeq();
        publish.setSeq(seq);
        return addCallback(620, publish(hostId, "1010", publish), callback, getCallbackType(ElectricBoxState.Recv.class));

    }

    /**
     * 电表的开关控制
     */
    public static long turnOnOrOff(String hostId, String deviceId, String deviceTypeId, String zoneId, boolean turnOn,
                                   IBaseCallback<String> callback) {
        String mode = deviceTypeId + zoneId;
        String type = getModeType(mode);
        _485Publish publish = new ElectricBoxControl.Publish(getUserId(), hostId,
                deviceId, deviceTypeId, zoneId,
                getAddDeviceType(type), getModeSubtype(type),
                "onoff", turnOn ? "1" : "0");
        String seq = getRandomSeq();
        publish.setSeq(seq);
        return addCallback(621, publish(hostId, "1010", publish), callback, getCallbackType(String.class));
    }

    /** turnOnOrOff in the lambda form: (requestId, code, message, Unit). */
    public static long turnOnOrOff(String hostId, String deviceId, String deviceTypeId, String zoneId, boolean turnOn, Function4<Long, Integer, String, Unit, Unit> callback) {
        // The Unit-typed Function4 is adapted with acknowledgement because switching returns only
        // a String result.
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(turnOnOrOff(hostId, deviceId, deviceTypeId, zoneId, turnOn, lambda));
    }

    /** getStatus in the lambda form: (requestId, code, message, data). */
    public static long getStatus(String hostId, String deviceId, String deviceTypeId, String zoneId, Function4<Long, Integer, String, ElectricBoxState.Recv, Unit> callback) {
        LambdaCallback<ElectricBoxState.Recv> lambda = LambdaCallback.of(callback);
        return lambda.id(getStatus(hostId, deviceId, deviceTypeId, zoneId, lambda));
    }
}
