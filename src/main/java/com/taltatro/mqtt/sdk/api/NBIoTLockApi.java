package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockRecord;
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockRemarkUserPublish;
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockUserList;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;
import com.taltatro.mqtt.sdk.constant.CallbackMark;
import com.taltatro.mqtt.sdk.callback.LambdaCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * NB-IoT lock requests (opcmd 01: get_log_list, qry_user, config_user), sent as cmd 1010 on the
 * topic of the id given first. Each call returns the request id.
 */
public final class NBIoTLockApi extends BaseApi {

    /**
     * One page (pageIndex) of the lock's log.
     */
    public static long getRecord(String deviceId, int pageIndex, IBaseCallback<NBLockRecord.Recv> callback) {
        return addCallback(CallbackMark.NB_RECORD, publish(deviceId, "1010", new NBLockRecord.Publish(getUserId(), deviceId, deviceId, pageIndex)), callback, getCallbackType(NBLockRecord.Recv.class));
    }

    public static long getNBLockUserCodeInfo(String hostId, String deviceId, IBaseCallback<NBLockUserList.Recv> callback) {
        return addCallback(CallbackMark.NB_REMARK_LIST, publish(hostId, "1010", new NBLockUserList.Publish(getUserId(), hostId, deviceId)), callback, getCallbackType(NBLockUserList.Recv.class));
    }

    /**
     * Names (remarks) the lock user with the given user code.
     */
    public static long editNBLockUserCodeInfo(String hostId, String deviceId, String userCode, String userName, IBaseCallback<String> callback) {
        return addCallback(CallbackMark.NB_REMARK_USER, publish(hostId, "1010", new NBLockRemarkUserPublish(getUserId(), hostId, deviceId, userCode, userName)), callback, getCallbackType(String.class));
    }

    /** getRecord in the lambda form: (requestId, code, message, data). */
    public static long getRecord(String deviceId, int pageIndex, Function4<Long, Integer, String, NBLockRecord.Recv, Unit> callback) {
        LambdaCallback<NBLockRecord.Recv> lambda = LambdaCallback.of(callback);
        return lambda.id(getRecord(deviceId, pageIndex, lambda));
    }

    /** getNBLockUserCodeInfo in the lambda form: (requestId, code, message, data). */
    public static long getNBLockUserCodeInfo(String hostId, String deviceId, Function4<Long, Integer, String, NBLockUserList.Recv, Unit> callback) {
        LambdaCallback<NBLockUserList.Recv> lambda = LambdaCallback.of(callback);
        return lambda.id(getNBLockUserCodeInfo(hostId, deviceId, lambda));
    }
}
