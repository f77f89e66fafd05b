/*
 * Each method builds a request bean from its arguments and the current user id from getUserId().
 * It publishes the bean to the gateway's topic as cmd "1010" and registers the caller's callback
 * with addCallback, under a CallbackMark and with the reply class the result is parsed into.
 * Methods whose reply carries no data use String as that class. studyInfrared differs: it also
 * keeps its request id and callback on the ReportDispatcher singleton and registers a wrapper
 * callback, so only one learning session is held there at a time. The Function4 overload of
 * getSubDeviceList wraps a Kotlin lambda in a LambdaCallback and then calls the IBaseCallback
 * form.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredDevice;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderAddDevicePublish;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderCode;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderControlDevicePublish;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderDeviceList;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderFit;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearing;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearnRemoveKeyPublish;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearnSettingKeyNamePublish;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearnedKeys;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderRemoveDevicePublish;
import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderSettingDeviceNamePublish;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;
import com.taltatro.mqtt.sdk.constant.CallbackMark;

import java.util.List;

import app.mqtt.dispatch.ReportDispatcher;
import com.taltatro.mqtt.sdk.callback.LambdaCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Infrared forwarder (repeater) requests to a gateway (cmd 1010): its child remotes (10041), the
 * learned keys (10042), key presses and learning (01005), and the code library queries (01
 * Infrared_qry / Infrared_fit). The first argument is always the gateway id; each call returns
 * the request id that removeCallback takes.
 */
public final class InfraredRepeaterApi extends BaseApi {

    /**
     * Adds a child remote. The full device record (user, host, device, type id and name, and a
     * timestamp from getCurrentTime) is built first and then nested in the publish bean. The user
     * and host ids therefore appear twice, once on the envelope bean and once on the record.
     */
    public static long addSubDevice(String hostId, String deviceId, String typeId, String typeName, IBaseCallback<String> callback) {
        InfraredDevice device = new InfraredDevice();
        device.setUserId(getUserId());
        device.setHostId(hostId);
        device.setDeviceId(deviceId);
        device.setTypeId(typeId);
        device.setTypeName(typeName);
        device.setDateTime(getCurrentTime());
        return addCallback(CallbackMark.INFRARED_FORWARDER_ADD_DEVICE, publish(hostId, "1010", new InfraredForwarderAddDevicePublish(getUserId(), hostId, deviceId, device)), callback, getCallbackType(String.class));
    }

    /**
     * Sends one code (a key of the code library) through the forwarder.
     */
    public static long controlKeyValue(String hostId, String deviceId, String code, IBaseCallback<String> callback) {
        // Uses the same bean and mark as controlSubDeviceKey, but passes an empty type id and puts
        // the library code where that method puts the learned key id.
        return addCallback(CallbackMark.INFRARED_FORWARDER_CONTROL, publish(hostId, "1010", new InfraredForwarderControlDevicePublish(getUserId(), hostId, deviceId, "", code)), callback, getCallbackType(String.class));
    }

    /**
     * Presses a learned key of a child remote.
     */
    public static long controlSubDeviceKey(String hostId, String deviceId, String typeId, String keyId, IBaseCallback<String> callback) {
        // The type id and key id fill the two slots that controlKeyValue fills with "" and the
        // code.
        return addCallback(CallbackMark.INFRARED_FORWARDER_CONTROL, publish(hostId, "1010", new InfraredForwarderControlDevicePublish(getUserId(), hostId, deviceId, typeId, keyId)), callback, getCallbackType(String.class));
    }

    /**
     * Lists the child remotes of one forwarder device; the reply is parsed into
     * InfraredForwarderDeviceList.Recv.
     */
    public static long getSubDeviceList(String hostId, String deviceId, IBaseCallback<InfraredForwarderDeviceList.Recv> callback) {
        return addCallback(CallbackMark.INFRARED_FORWARDER_DEVICE_LIST, publish(hostId, "1010", new InfraredForwarderDeviceList.Publish(getUserId(), hostId, deviceId)), callback, getCallbackType(InfraredForwarderDeviceList.Recv.class));
    }

    public static long getInfraredCodeList(String hostId, String typeId, String brandId, String remoteId, String keyId, IBaseCallback<InfraredForwarderCode.Recv> callback) {
        // The constructor takes only the user and host. Each filter is set one by one afterwards,
        // so the four query values are copied in exactly as the caller passes them.
        InfraredForwarderCode.Publish publish = new InfraredForwarderCode.Publish(getUserId(), hostId);
        publish.setTypeId(typeId);
        publish.setBrandId(brandId);
        publish.setRemoteId(remoteId);
        publish.setKeyId(keyId);
        return addCallback(CallbackMark.INFRARED_FORWARDER_CODE, publish(hostId, "1010", publish), callback, getCallbackType(InfraredForwarderCode.Recv.class));
    }

    /**
     * Lists the learned keys of one child remote, identified by its device id and type id.
     */
    public static long getStudyInfraredKeyList(String hostId, String deviceId, String typeId, IBaseCallback<InfraredForwarderLearnedKeys.Recv> callback) {
        return addCallback(CallbackMark.INFRARED_FORWARDER_LEARNED_KEY, publish(hostId, "1010", new InfraredForwarderLearnedKeys.Publish(getUserId(), hostId, deviceId, typeId)), callback, getCallbackType(InfraredForwarderLearnedKeys.Recv.class));
    }

    /**
     * Unlike the other queries, this one names no device: it asks by type, brand and remote id
     * only.
     */
    public static long getSubDeviceConfigStep(String hostId, String typeId, String brandId, String remoteId, IBaseCallback<InfraredForwarderFit.Recv> callback) {
        return addCallback(CallbackMark.INFRARED_FORWARDER_FIT, publish(hostId, "1010", new InfraredForwarderFit.Publish(getUserId(), hostId, typeId, brandId, remoteId)), callback, getCallbackType(InfraredForwarderFit.Recv.class));
    }

    /**
     * Removes a child remote, identified by device id and type id, with a String (data-less)
     * reply.
     */
    public static long deleteSubDevice(String hostId, String deviceId, String typeId, IBaseCallback<String> callback) {
        return addCallback(CallbackMark.INFRARED_FORWARDER_REMOVE_DEVICE, publish(hostId, "1010", new InfraredForwarderRemoveDevicePublish(getUserId(), hostId, deviceId, typeId)), callback, getCallbackType(String.class));
    }

    /**
     * Removes one learned key, identified by device, type and key id.
     */
    public static long deleteStudyInfraredKey(String hostId, String deviceId, String typeId, String keyId, IBaseCallback<String> callback) {
        return addCallback(CallbackMark.INFRARED_FORWARDER_LEARNED_REMOVE_KEY, publish(hostId, "1010", new InfraredForwarderLearnRemoveKeyPublish(getUserId(), hostId, deviceId, typeId, keyId)), callback, getCallbackType(String.class));
    }

    /**
     * typeName is the new name; the remote is identified by deviceId and typeId.
     */
    public static long editSubDeviceName(String hostId, String deviceId, String typeId, String typeName, IBaseCallback<String> callback) {
        return addCallback(CallbackMark.INFRARED_FORWARDER_SETTING_NAME, publish(hostId, "1010", new InfraredForwarderSettingDeviceNamePublish(getUserId(), hostId, deviceId, typeId, typeName)), callback, getCallbackType(String.class));
    }

    /**
     * All key settings go in one request, one datas entry each.
     */
    public static long editStudyInfraredKey(String hostId, List<InfraredForwarderLearnSettingKeyNamePublish> keys, IBaseCallback<String> callback) {
        // The list goes to publish as an Object array, not as a single bean. Nothing here fills in
        // the user or host id, so each entry must be built complete, as editStudyInfraredKeyName
        // does for one key.
        return addCallback(CallbackMark.INFRARED_FORWARDER_LEARNED_SETTING_KEY_NAME, publish(hostId, "1010", keys.toArray()), callback, getCallbackType(String.class));
    }

    public static long editStudyInfraredKeyName(String hostId, String deviceId, String typeId, String keyId, String keyName, IBaseCallback<String> callback) {
        // Builds the single-key form of the setting used by editStudyInfraredKey and shares its
        // CallbackMark.
        InfraredForwarderLearnSettingKeyNamePublish publish = new InfraredForwarderLearnSettingKeyNamePublish(getUserId(), hostId);
        publish.setDeviceId(deviceId);
        publish.setTypeId(typeId);
        publish.setKeyId(keyId);
        publish.setKeyName(keyName);
        return addCallback(CallbackMark.INFRARED_FORWARDER_LEARNED_SETTING_KEY_NAME, publish(hostId, "1010", publish), callback, getCallbackType(String.class));
    }

    /**
     * Opens (isStart) or closes learning of one key. The gateway answers with a 2004/0100E
     * open_study or close_study report, which ReportDispatcher hands to the callback kept here.
     */
    public static long studyInfrared(String hostId, String deviceId, String deviceType, String zoneId, String typeId, String keyId, String keyName, boolean isStart, final IBaseCallback<InfraredForwarderLearing.Recv> callback) {
        // The learning request carries the zone and device type as well as the key to learn.
        // isStart picks the state string.
        InfraredForwarderLearing.Publish publish = new InfraredForwarderLearing.Publish(getUserId(), hostId);
        publish.setDeviceId(deviceId);
        publish.setDeviceType(deviceType);
        publish.setZoneId(zoneId);
        publish.setTypeId(typeId);
        publish.setKeyId(keyId);
        publish.setKeyName(keyName);
        publish.setState(isStart ? "open_study" : "close_study");
        // publish is called on its own here, not inside addCallback, because its return value is
        // needed twice: once for the dispatcher and once for the registration.
        long callbackMark = publish(hostId, "1010", publish);
        // Both fields are shared state on the singleton. A second studyInfrared call overwrites
        // the id and callback of the first before any report for it arrives.
        ReportDispatcher dispatcher = ReportDispatcher.InstanceHolder.INSTANCE;
        dispatcher.infraredRequestId = String.valueOf(callbackMark);
        dispatcher.infraredStudyCallback = callback;
        // A wrapper is registered instead of the caller's callback. Its onSuccess does nothing, so
        // a success reply alone never reaches the caller.
        return addCallback(CallbackMark.INFRARED_FORWARDER_OPEN_CLOSE_LEARNING, callbackMark, new IBaseCallback<InfraredForwarderLearing.Recv>() {
            @Override
            public void onSuccess(InfraredForwarderLearing.Recv data, int code, String msg) {
                // the result comes through the callback kept by ReportDispatcher
            }

            @Override
            public void onFailure(int code, String msg) {
                // The caller hears of the failure first. Both dispatcher fields are then set to
                // null, so the failed session is no longer held on the singleton.
                callback.onFailure(code, msg);
                ReportDispatcher rdispatcher = ReportDispatcher.InstanceHolder.INSTANCE;
                rdispatcher.infraredRequestId = null;
                rdispatcher.infraredStudyCallback = null;
            }
        }, getCallbackType(InfraredForwarderLearing.Recv.class));
    }

    /** getSubDeviceList in the lambda form: (requestId, code, message, data). */
    public static long getSubDeviceList(String hostId, String deviceId, Function4<Long, Integer, String, InfraredForwarderDeviceList.Recv, Unit> callback) {
        // The LambdaCallback is passed to the IBaseCallback overload. That overload returns the
        // request id, which id() stores for the lambda's first argument and also returns.
        LambdaCallback<InfraredForwarderDeviceList.Recv> lambda = LambdaCallback.of(callback);
        return lambda.id(getSubDeviceList(hostId, deviceId, lambda));
    }
}
