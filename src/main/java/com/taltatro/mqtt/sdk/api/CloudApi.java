/*
 * Wraps cloud-side account, notification, Wi-Fi device and backup requests as static calls. The
 * usual call builds a request bean, sends it through BaseApi.publish with a command string, and
 * registers the caller's IBaseCallback with addCallback under a fixed mark, returning
 * addCallback's result. Most requests stamp the current user id from getUserId. login is the one
 * call that changes shared state: it stores the cloud session id and subscribes through
 * TaltatroMqtt before reporting success. Overloads with a trailing publishTopic send the same
 * payloads to a given topic. Function4 overloads adapt Kotlin lambdas onto the IBaseCallback
 * overloads through LambdaCallback.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.TaltatroMqtt;
import com.taltatro.mqtt.sdk.bean.cloud.CloudBackup;
import com.taltatro.mqtt.sdk.bean.cloud.CloudHostList;
import com.taltatro.mqtt.sdk.bean.cloud.CloudLogin;
import com.taltatro.mqtt.sdk.bean.cloud.CloudRegister;
import com.taltatro.mqtt.sdk.bean.device.WifiDevice;
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceAdd;
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceAdmin;
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceAuthorizationPublish;
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceList;
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceRecord;
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceRemovePublish;
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceSettingNamePublish;
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceStatus;
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceUserList;
import com.taltatro.mqtt.sdk.bean.msg.Msg;
import com.taltatro.mqtt.sdk.bean.msg.MsgDealAllPublish;
import com.taltatro.mqtt.sdk.bean.msg.MsgDealPublish;
import com.taltatro.mqtt.sdk.bean.msg.MsgDevicePushSettingPublish;
import com.taltatro.mqtt.sdk.bean.msg.MsgList;
import com.taltatro.mqtt.sdk.bean.msg.MsgPushSettingList;
import com.taltatro.mqtt.sdk.bean.msg.MsgUnDealCount;
import com.taltatro.mqtt.sdk.bean.user.UserBindUnbind;
import com.taltatro.mqtt.sdk.bean.user.UserGetIdByPhoneNumber;
import com.taltatro.mqtt.sdk.bean.user.UserInfo;
import com.taltatro.mqtt.sdk.bean.user.UserVerificationCode;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;
import com.taltatro.mqtt.sdk.callback.OnMqttActionListener;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonParser;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.taltatro.mqtt.sdk.callback.LambdaCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 *
 * 1、注册、登录
 * 2、绑定手机号
 * 3、中心管理
 * 4、通知
 *
 */
public final class CloudApi extends BaseApi {

    /**
     * 注册
     */
    public static long register(String phoneNumber, IBaseCallback<CloudRegister.Recv> callback) {
        // The account kind "phone" and region "CN" are fixed, so no other kind or region can be
        // chosen through this call.
        return addCallback(100, publish("3001", new CloudRegister.Publish(getUserId(), phoneNumber, "phone", "CN")), callback, getCallbackType(CloudRegister.Recv.class));
    }

    /**
     * 登录
     */
    public static long login(String phoneNumber, IBaseCallback<CloudLogin.Recv> callback) {
        // Unlike the other calls, a wrapper is registered instead of the caller's callback.
        // Success is passed on only after the follow-up subscription also succeeds. Login failures
        // are forwarded unchanged with their own mark and code.
        return addCallback(101, publish("3002", new CloudLogin.Publish(getUserId(), phoneNumber, "phone", "CN")), new IBaseCallback<CloudLogin.Recv>() {
            @Override
            public void onFailure(int mark, String errorCode) {
                callback.onFailure(mark, errorCode);
            }

            @Override
            public void onSuccess(CloudLogin.Recv data, int callBackMark, String errorCode) {
                String cloudSessionId = data.getSessionId();
                // The session id is stored before subscribing, so it stays set even if the
                // subscription below fails and the caller is told login failed.
                setCloudSessionId(cloudSessionId);
                // subscribeAuto gets an empty first argument and the new session id; its outcome
                // decides which of the caller's two methods runs.
                TaltatroMqtt.getInstance().subscribeAuto("", cloudSessionId, new OnMqttActionListener() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        // A subscription failure becomes onFailure with the login's mark and error
                        // code "-1"; the Throwable itself is dropped.
                        callback.onFailure(callBackMark, "-1");
                    }

                    @Override
                    public void onSuccess() {
                        // Success is reported with the original login reply, mark and code, once
                        // the subscription has completed.
                        callback.onSuccess(data, callBackMark, errorCode);
                    }
                });
            }
        }, getCallbackType(CloudLogin.Recv.class));
    }

    /**
     * 获取信息
     */
    public static long getPhoneInfo(IBaseCallback<UserInfo.Recv> callback) {
        return addCallback(103, publish("3006", new UserInfo.Publish(getUserId())), callback, getCallbackType(UserInfo.Recv.class));
    }

    /**
     * 通过手机号获取用户ID
     */
    public static long getUserId(String phoneNumber, IBaseCallback<UserGetIdByPhoneNumber.Recv> callback) {
        // This overload takes a phone number and sends it alone, without the current user id. The
        // no-argument getUserId used elsewhere in this class is the one inherited from BaseApi.
        return addCallback(139, publish("3004", new UserGetIdByPhoneNumber.Publish(phoneNumber)), callback, getCallbackType(UserGetIdByPhoneNumber.Recv.class));
    }

    /**
     * 绑定手机号
     */
    public static long bindPhone(String phoneNumber, IBaseCallback<UserBindUnbind.Recv> callback) {
        // Bind and unbind send the same bean type, told apart by the action string and the command
        // ("3003" versus "3005").
        return addCallback(104, publish("3003", new UserBindUnbind.Publish(getUserId(), "bind_user", phoneNumber)), callback, getCallbackType(UserBindUnbind.Recv.class));
    }

    /**
     * 解绑手机号
     */
    public static long unbindPhone(IBaseCallback<UserBindUnbind.Recv> callback) {
        // Unbind takes no phone number and sends an empty string in its place.
        return addCallback(105, publish("3005", new UserBindUnbind.Publish(getUserId(), "unbind_user", "")), callback, getCallbackType(UserBindUnbind.Recv.class));
    }

    /**
     * 获取验证码
     */
    public static long getCheckCode(String countryCode, IBaseCallback<UserVerificationCode.Recv> callback) {
        // Only the country code is sent; no phone number or user id goes with this request.
        return addCallback(106, publish("5001", new UserVerificationCode.Publish(countryCode)), callback, getCallbackType(UserVerificationCode.Recv.class));
    }

    /**
     * 获取中心列表
     */
    public static long getHostList(IBaseCallback<CloudHostList.Recv> callback) {
        return addCallback(102, publish("3010", new CloudHostList.Publish(getUserId())), callback, getCallbackType(CloudHostList.Recv.class));
    }

    /**
     * 获取通知未读信息
     */
    public static long getRecordUnreadCount(String hostId, IBaseCallback<MsgUnDealCount.Recv> callback) {
        return addCallback(108, publish("5008", new MsgUnDealCount.Publish(getUserId(), hostId)), callback, getCallbackType(MsgUnDealCount.Recv.class));
    }

    /**
     * 清除全部未读
     */
    public static long editRecordReadAll(String hostId, IBaseCallback<String> callback) {
        return addCallback(109, publish("5009", new MsgDealAllPublish(getUserId(), hostId)), callback, getCallbackType(String.class));
    }

    /**
     * 清除单条未读
     */
    public static long editRecordRead(String hostId, List<Msg> data, IBaseCallback<String> callback) {
        // A null or empty list is rejected before anything is published. The callback gets
        // onFailure synchronously on the caller's thread, with the same mark 110 the request would
        // use and code "-30003". Then -1 is returned instead of an addCallback result.
        if (data == null || data.isEmpty()) {
            callback.onFailure(110, "-30003");
            return -1;
        }
        return addCallback(110, publish("5006", new MsgDealPublish(getUserId(), hostId, data)), callback, getCallbackType(String.class));
    }

    /**
     * 获取消息设置
     */
    public static long getNotificationStatus(String hostId, IBaseCallback<MsgPushSettingList.Recv> callback) {
        return addCallback(111, publish("5003", new MsgPushSettingList.Publish(getUserId(), hostId)), callback, getCallbackType(MsgPushSettingList.Recv.class));
    }

    /**
     * 修改消息设置
     */
    public static long editNotificationStatus(String hostId, MsgDevicePushSettingPublish.Config config, IBaseCallback<String> callback) {
        // The message bean takes a list, so the single config is wrapped in a one-element list. A
        // null config is not rejected here and becomes a list holding null.
        ArrayList<MsgDevicePushSettingPublish.Config> list = new ArrayList<>();
        list.add(config);
        return addCallback(112, publish("5002", new MsgDevicePushSettingPublish(getUserId(), hostId, list)), callback, getCallbackType(String.class));
    }

    /**
     * 获取通知列表
     */
    public static long getRecordList(String hostId, String messageType, int page, IBaseCallback<MsgList.Recv> callback) {
        // page is passed through as given; nothing here checks its range or where numbering
        // starts.
        return addCallback(1072, publish("5005", new MsgList.Publish(getUserId(), hostId, messageType, page)), callback, getCallbackType(MsgList.Recv.class));
    }

    /**
     * 添加设备
     */
    public static long addWifiDevice(String hostId, String deviceId, String deviceType, String deviceSubType, IBaseCallback<WifiDeviceAdd.Recv> callback) {
        // Builds a one-element device list. This overload and the WifiDevice overload both send
        // command "6001" under mark 116, so their replies are reported alike.
        List<WifiDevice> deviceList = new ArrayList<>();
        deviceList.add(new WifiDevice(getUserId(), hostId, deviceId, deviceType, deviceSubType));
        return addCallback(116, publish("6001", new WifiDeviceAdd.Publish(getUserId(), hostId, deviceList)), callback, getCallbackType(WifiDeviceAdd.Recv.class));
    }

    /**
     * 添加设备
     */
    public static long addWifiDevice(String hostId, WifiDevice device, IBaseCallback<WifiDeviceAdd.Recv> callback) {
        // device is added as given, so any user id or host id inside it comes from the caller.
        // These may differ from the hostId argument, which goes separately into the outer message.
        List<WifiDevice> deviceList = new ArrayList<>();
        deviceList.add(device);
        return addCallback(116, publish("6001", new WifiDeviceAdd.Publish(getUserId(), hostId, deviceList)), callback, getCallbackType(WifiDeviceAdd.Recv.class));
    }

    /**
     * 删除设备
     */
    public static long deleteWifiDevice(String hostId, String deviceId, IBaseCallback<String> callback) {
        // The current user id is passed twice, in the first and third constructor positions; the
        // topic overload below builds the same bean.
        return addCallback(118, publish("6004", new WifiDeviceRemovePublish(getUserId(), hostId, getUserId(), deviceId)), callback, getCallbackType(String.class));
    }

    /**
     * 设备状态查询
     */
    public static long getWifiDeviceStatus(String hostId, String deviceId, IBaseCallback<WifiDeviceStatus.Recv> callback) {
        return addCallback(124, publish("6009", new WifiDeviceStatus.Publish(getUserId(), hostId, deviceId)), callback, getCallbackType(WifiDeviceStatus.Recv.class));
    }

    /**
     * 设备记录查询
     */
    public static long getWifiDeviceRecord(String hostId, String deviceId, int page, IBaseCallback<String> callback) {
        // Unlike most queries here, the reply is kept as a raw String rather than parsed into a
        // bean.
        return addCallback(125, publish("6008", new WifiDeviceRecord.Publish(getUserId(), hostId, deviceId, page)), callback, getCallbackType(String.class));
    }

    /**
     * 设备信息修改
     */
    public static long editWifiDeviceName(String hostId, String deviceId, String name, IBaseCallback<String> callback) {
        // Shares mark 117 and command "6003" with both editWifiDeviceAttributes overloads, so
        // callbacks cannot tell these requests apart by mark alone.
        return addCallback(117, publish("6003", new WifiDeviceSettingNamePublish(getUserId(), hostId, deviceId, name)), callback, getCallbackType(String.class));
    }

    /**
     * 设备属性修改
     */
    public static long editWifiDeviceAttributes(String hostId, String deviceId, String key, String value, IBaseCallback<String> callback) {
        // The three-argument bean, without a name, is serialized with toJson and parsed back into
        // a JsonObject so an arbitrary key can be added. Gson's JsonObject.add replaces an
        // existing member, so a key equal to one of the bean's own field names overwrites that
        // field rather than adding a second one.
        JsonObject publish = JsonParser.parseString(toJson(new WifiDeviceSettingNamePublish(getUserId(), hostId, deviceId))).getAsJsonObject();
        // 追加自定义属性，空值写为 JSON null
        JsonElement valueTree = toJsonTree(value);
        publish.add(key, valueTree == null ? JsonNull.INSTANCE : valueTree);
        // The JsonObject itself is the payload handed to publish, not a bean.
        return addCallback(117, publish("6003", publish), callback, getCallbackType(String.class));
    }

    /**
     * 设备授权
     */
    public static long dealWifiDeviceAuthorization(String hostId, String deviceId, String toUserId, boolean action, IBaseCallback<String> callback) {
        // true sends "refuse" and false sends "agree"; no other decision value can be sent. This
        // bean takes deviceId and toUserId before hostId, unlike the other beans here, where
        // hostId follows the user id.
        String authorization = action ? "refuse" : "agree";
        return addCallback(121, publish("6005", new WifiDeviceAuthorizationPublish(getUserId(), deviceId, toUserId, hostId, authorization)), callback, getCallbackType(String.class));
    }

    /**
     * 获取授权列表
     */
    public static long getWifiDeviceManager(String hostId, String deviceId, IBaseCallback<WifiDeviceAdmin.Recv> callback) {
        return addCallback(119, publish("6006", new WifiDeviceAdmin.Publish(getUserId(), hostId, deviceId)), callback, getCallbackType(WifiDeviceAdmin.Recv.class));
    }

    /**
     * 获取用户列表
     */
    public static long getWifiDeviceUserList(String hostId, String deviceId, IBaseCallback<WifiDeviceUserList.Recv> callback) {
        return addCallback(120, publish("6007", new WifiDeviceUserList.Publish(getUserId(), hostId, deviceId)), callback, getCallbackType(WifiDeviceUserList.Recv.class));
    }

    /**
     * 获取设备列表
     */
    public static long getWifiDevice(String hostId, IBaseCallback<WifiDeviceList.Recv> callback) {
        // Mark 1152 is shared with the topic and lambda overloads of getWifiDevice.
        return addCallback(1152, publish("6002", new WifiDeviceList.Publish(getUserId(), hostId)), callback, getCallbackType(WifiDeviceList.Recv.class));
    }

    /**
     * 上传
     */
    public static long uploadBackupData(String backupName, String dataList, String dataGroup, IBaseCallback<CloudBackup.UploadRecv> callback) {
        // Only the current user id, the name and the two strings are sent, unchanged; no hostId
        // goes with an upload.
        return addCallback(134, publish("7001", new CloudBackup.UploadPublish(getUserId(), backupName, dataList, dataGroup)), callback, getCallbackType(CloudBackup.UploadRecv.class));
    }

    /**
     * 检查数据
     */
    public static long getBackupDataList(String hostId, IBaseCallback<CloudBackup.CheckRecv> callback) {
        return addCallback(136, publish("7002", new CloudBackup.CheckPublish(getUserId(), hostId)), callback, getCallbackType(CloudBackup.CheckRecv.class));
    }

    /**
     * 删除数据
     */
    public static long deleteBackupData(String backupId, IBaseCallback<String> callback) {
        // Delete and detail requests send only the backup id, with no user id attached.
        return addCallback(137, publish("7003", new CloudBackup.DeletePublish(backupId)), callback, getCallbackType(String.class));
    }

    /**
     * 查看详细数据
     */
    public static long getBackupDataDetail(String backupId, IBaseCallback<CloudBackup.DownloadRecv> callback) {
        return addCallback(138, publish("7004", new CloudBackup.DownloadPublish(backupId)), callback, getCallbackType(CloudBackup.DownloadRecv.class));
    }

    // 拓展

    /**
     * 删除设备
     */
    public static long deleteWifiDevice(String hostId, String deviceId, IBaseCallback<String> callback, String publishTopic) {
        WifiDeviceRemovePublish data = new WifiDeviceRemovePublish(getUserId(), hostId, getUserId(), deviceId);
        // The topic overloads publish to the given topic, with an empty second argument and the OS
        // reported by TaltatroMqtt. They keep the same command code and mark as the default
        // overloads.
        return addCallback(118, publish(publishTopic, "", TaltatroMqtt.getInstance().getOs(), "6004", data), callback, getCallbackType(String.class));
    }

    /**
     * 设备信息修改
     */
    public static long editWifiDeviceName(String hostId, String deviceId, String name, IBaseCallback<String> callback, String publishTopic) {
        // Built exactly as in the default editWifiDeviceName; only the publish target and the
        // extra publish arguments differ.
        WifiDeviceSettingNamePublish data = new WifiDeviceSettingNamePublish(getUserId(), hostId, deviceId, name);
        return addCallback(117, publish(publishTopic, "", TaltatroMqtt.getInstance().getOs(), "6003", data), callback, getCallbackType(String.class));
    }

    /**
     * 设备属性修改
     */
    public static long editWifiDeviceAttributes(String hostId, String deviceId, String key, String value, IBaseCallback<String> callback, String publishTopic) {
        // Same serialize, parse and add steps as the default attributes overload, including
        // replacement of an existing key.
        JsonObject data = JsonParser.parseString(toJson(new WifiDeviceSettingNamePublish(getUserId(), hostId, deviceId))).getAsJsonObject();
        // 追加自定义属性，空值写为 JSON null
        JsonElement valueTree = toJsonTree(value);
        data.add(key, valueTree == null ? JsonNull.INSTANCE : valueTree);
        return addCallback(117, publish(publishTopic, "", TaltatroMqtt.getInstance().getOs(), "6003", data), callback, getCallbackType(String.class));
    }

    /**
     * 获取设备列表
     */
    public static long getWifiDevice(String hostId, IBaseCallback<WifiDeviceList.Recv> callback, String publishTopic) {
        // Same bean and mark as the default getWifiDevice; only the target topic changes.
        WifiDeviceList.Publish data = new WifiDeviceList.Publish(getUserId(), hostId);
        return addCallback(1152, publish(publishTopic, "", TaltatroMqtt.getInstance().getOs(), "6002", data), callback, getCallbackType(WifiDeviceList.Recv.class));
    }

    /**
     * 添加设备
     */
    public static long addWifiDevice(String hostId, String deviceId, String deviceType, String deviceSubType, IBaseCallback<WifiDeviceAdd.Recv> callback, String publishTopic) {
        // Repeats the default overload's one-element list instead of calling it, because the
        // default publishes to its own target.
        List<WifiDevice> deviceList = new ArrayList<>();
        deviceList.add(new WifiDevice(getUserId(), hostId, deviceId, deviceType, deviceSubType));
        WifiDeviceAdd.Publish data = new WifiDeviceAdd.Publish(getUserId(), hostId, deviceList);
        return addCallback(116, publish(publishTopic, "", TaltatroMqtt.getInstance().getOs(), "6001", data), callback, getCallbackType(WifiDeviceAdd.Recv.class));
    }

    /**
     * 添加设备
     */
    public static long addWifiDevice(String hostId, WifiDevice device, IBaseCallback<WifiDeviceAdd.Recv> callback, String publishTopic) {
        List<WifiDevice> deviceList = new ArrayList<>();
        deviceList.add(device);
        WifiDeviceAdd.Publish data = new WifiDeviceAdd.Publish(getUserId(), hostId, deviceList);
        return addCallback(116, publish(publishTopic, "", TaltatroMqtt.getInstance().getOs(), "6001", data), callback, getCallbackType(WifiDeviceAdd.Recv.class));
    }

    /** addWifiDevice in the lambda form: (requestId, code, message, data). */
    public static long addWifiDevice(String hostId, String deviceId, String deviceType, String deviceSubType, Function4<Long, Integer, String, WifiDeviceAdd.Recv, Unit> callback) {
        // The LambdaCallback is created first because one object plays two roles. It is registered
        // as the IBaseCallback, and its id method then receives the value returned by that call;
        // the result of id is what the caller gets.
        LambdaCallback<WifiDeviceAdd.Recv> lambda = LambdaCallback.of(callback);
        return lambda.id(addWifiDevice(hostId, deviceId, deviceType, deviceSubType, lambda));
    }

    /** getWifiDevice in the lambda form: (requestId, code, message, data). */
    public static long getWifiDevice(String hostId, Function4<Long, Integer, String, WifiDeviceList.Recv, Unit> callback) {
        LambdaCallback<WifiDeviceList.Recv> lambda = LambdaCallback.of(callback);
        return lambda.id(getWifiDevice(hostId, lambda));
    }

    /** deleteWifiDevice in the lambda form: (requestId, code, message, Unit). */
    public static long deleteWifiDevice(String hostId, String deviceId, Function4<Long, Integer, String, Unit, Unit> callback) {
        // acknowledgement is used instead of of because these replies are plain Strings, while the
        // lambda's declared data type is Unit.
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(deleteWifiDevice(hostId, deviceId, lambda));
    }

    /** editWifiDeviceName in the lambda form: (requestId, code, message, Unit). */
    public static long editWifiDeviceName(String hostId, String deviceId, String name, Function4<Long, Integer, String, Unit, Unit> callback) {
        // Same acknowledgement wrapping as deleteWifiDevice; the lambda forms always go through
        // the default target, not a topic.
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(editWifiDeviceName(hostId, deviceId, name, lambda));
    }
}
