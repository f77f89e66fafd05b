/*
 * Builds device-management requests for a host, publishes them, and ties each published request to
 * the caller's callback. Nearly every method follows one path: it builds a DataPublish, or a
 * JsonObject or list wrapper made from one, and sends it with publish(hostId, "1010", ...). It
 * then passes the returned id, a numeric report code and the expected response class to
 * addCallback, whose return value becomes the method's result. The device type id and zone id are
 * joined into one mode string, from which getModeType and getModeSubtype derive the type fields.
 * Search start and stop also store their request id and callback on the shared ReportDispatcher
 * instance, and each Function4 overload wraps its function in a LambdaCallback and delegates to
 * its IBaseCallback twin.
 */
package com.taltatro.mqtt.sdk.api;


import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd;
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd2Publish;
import com.taltatro.mqtt.sdk.bean.device.DeviceAttributesChangePublish;
import com.taltatro.mqtt.sdk.bean.device.DeviceControl;
import com.taltatro.mqtt.sdk.bean.device.DeviceDate;
import com.taltatro.mqtt.sdk.bean.device.DeviceList;
import com.taltatro.mqtt.sdk.bean.device.DeviceMutualControl;
import com.taltatro.mqtt.sdk.bean.device.DeviceOta;
import com.taltatro.mqtt.sdk.bean.device.DeviceOtaProgress;
import com.taltatro.mqtt.sdk.bean.device.DeviceRebootPublish;
import com.taltatro.mqtt.sdk.bean.device.DeviceRemoveAllPublish;
import com.taltatro.mqtt.sdk.bean.device.DeviceRemovePublish;
import com.taltatro.mqtt.sdk.bean.device.DeviceSettingNamePublish;
import com.taltatro.mqtt.sdk.bean.device.DeviceState;
import com.taltatro.mqtt.sdk.bean.host.HostControlAllDevicesPublish;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.mqtt.dispatch.ReportDispatcher;

import com.google.gson.JsonParser;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.taltatro.mqtt.sdk.callback.LambdaCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Report codes are shared between some methods: 606 for both remove-all methods, 604 for both
 * deletes, 603 for name and image edits, and 648 for attribute edits and offline binding.
 */
public final class DeviceApi extends BaseApi {

    /**
     * 删除所有设备
     */
    public static long removeAllDevices(String hostId,
                                        IBaseCallback<String> callback) {
        // removeAllDevices and deleteAll build the same message and attach the callback under the
        // same report code 606, so either one can be called with the same effect.
        DataPublish publish = new DeviceRemoveAllPublish(getUserId(), hostId);
        return addCallback(606, publish(hostId, "1010", publish), callback, getCallbackType(String.class));
    }

    /**
     * 删除所有设备
     */
    public static long deleteAll(String hostId,
                                 IBaseCallback<String> callback) {
        DataPublish publish = new DeviceRemoveAllPublish(getUserId(), hostId);
        return addCallback(606, publish(hostId, "1010", publish), callback, getCallbackType(String.class));
    }

    /**
     * 获取设备列表
     */
    public static long getDeviceList(String hostId,
                                     IBaseCallback<DeviceList.Recv> callback) {
        // The list request carries only user and host, and the callback expects a DeviceList.Recv
        // under report code 600.
        DataPublish publish = new DeviceList.Publish(getUserId(), hostId);
        return addCallback(600, publish(hostId, "1010", publish), callback, getCallbackType(DeviceList.Recv.class));
    }

    /**
     * 删除(reset)通用接口 包含设备类型和方案
     */
    public static long delete(String hostId, String deviceId, String deviceTypeId, String zoneId,
                              IBaseCallback<String> callback) {
        // Passing an empty platform means the zigbee subtype override in the longer overload never
        // applies through this form.
        return delete(hostId, deviceId, deviceTypeId, zoneId, "", callback);
    }

    /**
     * 删除(reset)通用接口 包含设备类型和方案
     * @param platform 设备平台 如果deviceType为"0162"、"417"或"416"且平台为zigbee，则subtype使用"alnonix-zigbee"
     */
    public static long delete(String hostId, String deviceId, String deviceTypeId, String zoneId,
                              String platform, IBaseCallback<String> callback) {
        // Type and subtype both come from the type id joined with the zone id; for example,
        // deviceTypeId "0162" with zoneId "01" gives mode "016201".
        String mode = deviceTypeId + zoneId;
        String type = getModeType(mode);
        String subType = getModeSubtype(mode);
        // Only the subtype is replaced by the override; type keeps its mode-derived value. For
        // example, ("417", platform "zigbee") sends subtype "alnonix-zigbee", while ("417",
        // platform "") keeps getModeSubtype's result.
        boolean isOldDevice = "0162".equals(deviceTypeId) || "417".equals(deviceTypeId) || "416".equals(deviceTypeId);
        if (isOldDevice && "zigbee".equals(platform)) {
            // 老滑块、灯带 底盒区分原有和新zigbee
            subType = "alnonix-zigbee";
        }
        DataPublish publish = new DeviceRemovePublish(getUserId(), hostId, deviceId, type, subType);
        return addCallback(604, publish(hostId, "1010", publish), callback, getCallbackType(String.class));
    }

    /**
     * 删除(reset)其他设备接口
     */
    public static long deleteOtherDevice(String hostId, String deviceId, String deviceTypeId, String zoneId, IBaseCallback<String> callback) {
        // Type, subtype and op code are set to fixed config values instead of being derived from a
        // mode, and the reply uses the same report code 604 as delete.
        DataPublish publish = new DeviceRemovePublish(getUserId(), hostId, deviceId);
        publish.setType("config");
        publish.setSubtype("alnonix-config");
        publish.setOpCode("d");
        return addCallback(604, publish(hostId, "1010", publish), callback, getCallbackType(String.class));
    }

    /**
     * 查询设备状态 包含设备类型和方案
     */
    public static long getStatus(String hostId, String deviceId, String deviceTypeId, String zoneId,
                                 IBaseCallback<DeviceState.Recv> callback) {
        // Wraps the single device in a one-element list, so the list overload does the subtype
        // lookup and the publishing.
        List<DeviceState.Publish.DeviceInfo> list = new ArrayList<>();
        DeviceState.Publish.DeviceInfo info = new DeviceState.Publish.DeviceInfo();
        info.setId(deviceId);
        info.setDeviceType(deviceTypeId);
        info.setZoneId(zoneId);
        list.add(info);
        return getStatus(hostId, list, callback);
    }

    /**
     * 查询设备状态 包含设备类型和方案
     */
    public static long getStatus(String hostId, List<DeviceState.Publish.DeviceInfo> devices,
                                 IBaseCallback<DeviceState.Recv> callback) {
        // A null or empty list fails at once through the callback with report 602 and code
        // "-30004", returns -1 and publishes nothing.
        if (devices == null || devices.isEmpty()) {
            callback.onFailure(602, "-30004");
            return -1;
        }
        //根据设备的subtype对设备进行分组，不同subtype分开发送消息查询
        HashMap<String, List<DeviceState.Publish.DeviceInfo>> map = new HashMap<>();
        // Devices are bucketed by the subtype of their mode; for example, three devices where the
        // first two map to the same subtype give two buckets and therefore two messages.
        for (DeviceState.Publish.DeviceInfo device : devices) {
            String mode = device.getDeviceType() + device.getZoneId();
            String subtype = getModeSubtype(mode);
            List<DeviceState.Publish.DeviceInfo> list = map.get(subtype);
            if (list == null) {
                list = new ArrayList<>();
                map.put(subtype, list);
            }
            //设备类型和zoneId不随查询发送
            device.setDeviceType(null);
            device.setZoneId(null);
            list.add(device);
        }
        List<DataPublish> sources = new ArrayList<>();
        for (Map.Entry<String, List<DeviceState.Publish.DeviceInfo>> entry : map.entrySet()) {
            String subtype = entry.getKey();
            List<DeviceState.Publish.DeviceInfo> list = entry.getValue();
            // Each bucket becomes its own DeviceState.Publish that holds only that subtype's
            // devices, with the subtype set on the message.
            DataPublish publish = new DeviceState.Publish(getUserId(), hostId, list);
            publish.setSubtype(subtype);
            sources.add(publish);
        }
        // All grouped messages go out in a single publish call, and one callback is attached under
        // report code 602 for the id that call returns.
        DataPublish[] publish = sources.toArray(new DataPublish[]{});

        return addCallback(602, publish(hostId, "1010", publish), callback, getCallbackType(DeviceState.Recv.class));
    }

    /**
     * 通用设备控制接口 包含设备类型和方案
     */
    public static long control(String hostId, String deviceId, String deviceTypeId, String zoneId, String key, String value,
                               IBaseCallback<String> callback) {
        // The single key and value become a one-entry map for the map overload.
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return control(hostId, deviceId, deviceTypeId, zoneId, map, callback);
    }

    /**
     * 通用设备控制接口 包含设备类型和方案
     */
    public static long control(String hostId, String deviceId, String deviceTypeId, String zoneId, HashMap<String, String> map,
                               IBaseCallback<String> callback) {
        String mode = deviceTypeId + zoneId;
        String type = getModeType(mode);
        String subType = getModeSubtype(mode);
        // The message also carries the getAddDeviceType result for the same mode string, next to
        // the type and subtype derived from it.
        DataPublish publish = new DeviceControl.Publish(getUserId(), hostId, deviceId, getAddDeviceType(deviceTypeId + zoneId), type, subType);

        // The message is serialized and parsed back into a JsonObject, so arbitrary control keys
        // can be added as top-level members next to its fields.
        JsonObject jsonObject = JsonParser.parseString(toJson(publish)).getAsJsonObject();
        Set<String> keys = map.keySet();
        // Gson's JsonObject.add replaces a member of the same name, so a control key equal to a
        // base field name overwrites that field; an empty map sends the base message unchanged.
        for (String key : keys) {
            jsonObject.add(key, toJsonTree(map.get(key)));
        }
        return addCallback(601, publish(hostId, "1010", jsonObject), callback, getCallbackType(String.class));
    }

    /**
     * 编辑设备图标
     */
    public static long editImage(String hostId, String deviceId, String imgUrl,
                                 IBaseCallback<String> callback) {
        // The image edit reuses the name-setting message built without a name, and its reply
        // shares report code 603 with editName.
        DataPublish publish = new DeviceSettingNamePublish(getUserId(), hostId, deviceId);
        JsonObject jsonObject = JsonParser.parseString(toJson(publish)).getAsJsonObject();
        JsonElement imgElement = toJsonTree(imgUrl);
        // toJsonTree can yield null; JsonNull.INSTANCE is stored in its place so the map never holds a null
        // value.
        jsonObject.add("device_img", imgElement == null ? JsonNull.INSTANCE : imgElement);
        return addCallback(603, publish(hostId, "1010", jsonObject), callback, getCallbackType(String.class));
    }

    /**
     * 编辑设备名称
     */
    public static long editName(String hostId, String deviceId, String name,
                                IBaseCallback<String> callback) {
        // Here the name goes into the constructor, not into a JSON member as the image does in
        // editImage.
        DataPublish publish = new DeviceSettingNamePublish(getUserId(), hostId, deviceId, name);
        return addCallback(603, publish(hostId, "1010", publish), callback, getCallbackType(String.class));
    }

    /**
     * 通用修改属性接口 包含设备类型和方案
     */
    public static long editInfo(String hostId, String deviceId, String deviceTypeId, String zoneId,
                                String key, String value, IBaseCallback<String> callback) {
        // Mode handling matches control, but a single value is attached under the caller's key,
        // and the reply is matched under report code 648.
        String mode = deviceTypeId + zoneId;
        String type = getModeType(mode);
        String subType = getModeSubtype(mode);
        DataPublish publish = new DeviceAttributesChangePublish(getUserId(), hostId, deviceId, type, subType);
        JsonObject jsonObject = JsonParser.parseString(toJson(publish)).getAsJsonObject();
        JsonElement valueElement = toJsonTree(value);
        // As in editImage, a null tree result is replaced by JsonNull.INSTANCE; key can be any attribute name.
        jsonObject.add(key, valueElement == null ? JsonNull.INSTANCE : valueElement);
        return addCallback(648, publish(hostId, "1010", jsonObject), callback, getCallbackType(String.class));
    }


    /**
     * 注意：所有搜索设备只有关闭的时候才会调用完成
     */
    public static long search(String hostId, String deviceTypeId, String zoneId,
                              IBaseCallback<DeviceAdd.Recv> callback) {
        String mode = deviceTypeId + zoneId;
        String type = getModeType(mode);
        String subtype = getModeSubtype(mode);
        // The search start uses the op string "01001", and the device type and zone ride on the
        // message as well as feeding type and subtype.
        DeviceAdd.Publish publish = new DeviceAdd.Publish(getUserId(), hostId, "01001", type, subtype);
        publish.setDeviceType(deviceTypeId);
        publish.setZoneId(zoneId);
        long requestId = publish(hostId, "1010", publish);
        // The request id and the caller's callback are stored on the shared ReportDispatcher
        // instance; a later search overwrites these fields, so only the most recent search is held
        // there.
        ReportDispatcher.InstanceHolder.INSTANCE.deviceAddFirstRequestId = String.valueOf(requestId);
        ReportDispatcher.InstanceHolder.INSTANCE.deviceAddFirstCallback = callback;
        // The callback given to addCallback only forwards failures and then clears the stored id
        // and callback; its success path does nothing, so success does not reach the caller
        // through this wrapper.
        return addCallback(607, requestId, new IBaseCallback<DeviceAdd.Recv>() {
            @Override
            public void onFailure(int reportId, String errorCode) {
                callback.onFailure(reportId, errorCode);
                ReportDispatcher.InstanceHolder.INSTANCE.deviceAddFirstRequestId = null;
                ReportDispatcher.InstanceHolder.INSTANCE.deviceAddFirstCallback = null;
            }

            @Override
            public void onSuccess(DeviceAdd.Recv recv, int reportId, String requestId) {
                //主动搜索不回调
            }
        }, getCallbackType(DeviceAdd.Recv.class));
    }

    /**
     * 关闭设备搜索，发送"01002"
     */
    public static long closeSearch(String hostId, IBaseCallback<DeviceAdd.Recv> callback) {
        // Stopping uses the op string "01002" with no type or subtype. It stores its id and
        // callback in the dispatcher's second pair of fields and leaves the first pair, set by
        // search, untouched.
        DataPublish publish = new DeviceAdd.Publish(getUserId(), hostId, "01002");
        long requestId = publish(hostId, "1010", publish);

        ReportDispatcher.InstanceHolder.INSTANCE.deviceAddSecondRequestId = String.valueOf(requestId);
        ReportDispatcher.InstanceHolder.INSTANCE.deviceAddSecondCallback = callback;
        // As with search, a failure is forwarded and clears the second pair of fields, while
        // success is a no-op here.
        return addCallback(608, requestId, new IBaseCallback<DeviceAdd.Recv>() {
            @Override
            public void onFailure(int reportId, String errorCode) {
                callback.onFailure(reportId, errorCode);
                ReportDispatcher.InstanceHolder.INSTANCE.deviceAddSecondRequestId = null;
                ReportDispatcher.InstanceHolder.INSTANCE.deviceAddSecondCallback = null;
            }

            @Override
            public void onSuccess(DeviceAdd.Recv recv, int reportId, String requestId) {
            }
        }, getCallbackType(DeviceAdd.Recv.class));
    }

    /**
     * 添加其他设备
     */
    public static long addOtherDevice(String hostId, DeviceAdd2Publish.Config config,
                                      IBaseCallback<String> callback) {
        // The config object is serialized to a JSON string and passed into the message as text.
        DataPublish publish = new DeviceAdd2Publish(getUserId(), hostId, toJson(config));
        return addCallback(660, publish(hostId, "1010", publish), callback, getCallbackType(String.class));
    }

    /**
     * 创建互控组
     */
    public static long createMutualControlGroup(String hostId, String groupId, String groupName,
                                                IBaseCallback<String> callback) {
        // publish is declared as DataPublish, so each setter needs the cast; the create time is
        // read from getCurrentTime at call time.
        DataPublish publish = new DeviceMutualControl.CreateGroupPublish(getUserId(), hostId);
        ((DeviceMutualControl.CreateGroupPublish) publish).setGroupId(groupId);
        ((DeviceMutualControl.CreateGroupPublish) publish).setGroupName(groupName);
        ((DeviceMutualControl.CreateGroupPublish) publish).setCreateTime(getCurrentTime());
        return addCallback(645, publish(hostId, "1010", publish), callback, getCallbackType(String.class));
    }

    /**
     * 获取互控组
     */
    public static long getMutualControlGroup(String hostId, IBaseCallback<DeviceMutualControl.GroupsRecv> callback) {
        // This wrapper receives the flat device reply under report 643 and turns it into groups
        // before calling the caller's callback, so the caller only ever gets GroupsRecv.
        IBaseCallback<DeviceMutualControl.GroupsDevicesRecv> action = new IBaseCallback<DeviceMutualControl.GroupsDevicesRecv>() {
            @Override
            public void onFailure(int reportId, String errorCode) {
                callback.onFailure(reportId, errorCode);
            }

            @Override
            public void onSuccess(DeviceMutualControl.GroupsDevicesRecv recv, int reportId, String requestId) {
                if (recv.getConfig() != null) {
                    //需要遍历recv的列表, 将组内设备分组
                    // key: groupId-@@@-groupName
                    // value: 当前组内设备列表
                    HashMap<String, List<DeviceMutualControl.Device>> map = new HashMap<>();
                    for (DeviceMutualControl.Device device : recv.getConfig()) {
                        // For example, id "g1" and name "Hall" give the key "g1-@@@-Hall". A null
                        // id or name becomes the text "null" through string concatenation, and
                        // devices with the same id but different names fall into separate groups.
                        String key = device.getGroupId() + "-@@@-" + device.getGroupName();
                        List<DeviceMutualControl.Device> value = map.get(key);
                        if (null == value) {
                            value = new ArrayList<>();
                            map.put(key, value);
                        }
                        value.add(device);
                    }
                    ArrayList<DeviceMutualControl.Group> lists = new ArrayList<>();
                    Set<Map.Entry<String, List<DeviceMutualControl.Device>>> entrys = map.entrySet();
                    // Groups come out in HashMap iteration order, not in the order the reply
                    // listed the devices.
                    for (Map.Entry<String, List<DeviceMutualControl.Device>> entry : entrys) {
                        DeviceMutualControl.Group g = new DeviceMutualControl.Group();
                        // The limit -1 keeps trailing empty strings, so a key built from an empty
                        // name, "g1-@@@-", still splits into two parts and keys[1] is "".
                        String[] keys = entry.getKey().split("-@@@-", -1);
                        g.setId(keys[0]);
                        g.setName(keys[1]);
                        g.setDeviceList(entry.getValue());
                        lists.add(g);
                    }
                    DeviceMutualControl.GroupsRecv recv1 = new DeviceMutualControl.GroupsRecv(lists);
                    callback.onSuccess(recv1, reportId, requestId);
                } else {
                    // A reply without a config list reaches the caller as failure "-30002" through
                    // this wrapper's onFailure; an empty list instead succeeds with no groups.
                    onFailure(reportId, "-30002");
                }
            }
        };

        return addCallback(643, publish(hostId, "1010", new DeviceMutualControl.GroupsDevicesPublish(getUserId(), hostId)),
                action, getCallbackType(DeviceMutualControl.GroupsDevicesRecv.class));
    }

    /**
     * 在已有组中添加设备
     */
    public static long addMutualControlDevices(String hostId, String groupId, List<String> deviceIds,
                                               IBaseCallback<String> callback) {
        // Each id gets one entry stamped with the same group and user, and getCurrentTime is
        // called once per entry. Duplicate ids give duplicate entries, and an empty list sends an
        // empty request.
        ArrayList<DeviceMutualControl.GroupAddDevicesPublish.AddDevice> list = new ArrayList<>();
        for (String deviceId : deviceIds) {
            DeviceMutualControl.GroupAddDevicesPublish.AddDevice item = new DeviceMutualControl.GroupAddDevicesPublish.AddDevice();
            item.setDeviceId(deviceId);
            item.setGroupId(groupId);
            item.setCreateTime(getCurrentTime());
            item.setUserId(getUserId());
            list.add(item);
        }
        // The list wrapper is published as a plain Object, not as a DataPublish.
        Object source = new DeviceMutualControl.GroupAddDevicesPublish(list);
        return addCallback(646, publish(hostId, "1010", source), callback, getCallbackType(String.class));
    }

    /**
     * 删除互控组中删除设备
     */
    public static long deleteMutualControlDevices(String hostId, String groupId, List<String> deviceIds,
                                                  IBaseCallback<String> callback) {
        // Each removal entry holds only the group id and the device id, and the reply is matched
        // under report code 647.
        ArrayList<DeviceMutualControl.GroupRemoveDevicePublish.RemoveDevice> list = new ArrayList<>();
        for (String deviceId : deviceIds) {
            DeviceMutualControl.GroupRemoveDevicePublish.RemoveDevice item = new DeviceMutualControl.GroupRemoveDevicePublish.RemoveDevice(groupId, deviceId);
            list.add(item);
        }
        Object source = new DeviceMutualControl.GroupRemoveDevicePublish(list);
        return addCallback(647, publish(hostId, "1010", source), callback, getCallbackType(String.class));
    }

    /**
     * 删除互控组
     */
    public static long deleteMutualControlGroup(String hostId, String groupId,
                                                IBaseCallback<String> callback) {
        DataPublish source = new DeviceMutualControl.DeleteGroupPublish(getUserId(), hostId, groupId);
        return addCallback(644, publish(hostId, "1010", source), callback, getCallbackType(String.class));
    }

    /**
     * 离线互控组的绑定
     */
    public static long editOfflineMutualControl(String hostId, String deviceId, String deviceTypeId, String zoneId, String groupId,
                                                IBaseCallback<String> callback) {
        // Offline binding is done as an attribute edit: the group id is written as the value of
        // key "switch_bind_0" through editInfo, so it shares editInfo's report code 648.
        return editInfo(hostId, deviceId, deviceTypeId, zoneId, "switch_bind_0", groupId, callback);
    }

    /**
     * 固件升级
     */
    public static long ota(String hostId, DeviceOta.OtaInfo otaInfo,
                           IBaseCallback<String> callback) {
        // The upgrade reply is matched under report code 673, while progress queries use 674.
        DataPublish source = new DeviceOta.Publish(getUserId(), hostId, otaInfo);
        return addCallback(673, publish(hostId, "1010", source), callback, getCallbackType(String.class));
    }

    /**
     * 固件升级进度查询
     *
     * @param deviceId     设备ID
     * @param deviceTypeId 设备deviceTypeId
     * @param zoneId       设备zoneId
     */
    public static long getOtaProgress(String hostId, String deviceId, String deviceTypeId, String zoneId,
                                      IBaseCallback<DeviceOtaProgress.Recv> callback) {
        // Unlike most device calls here, the type id and zone id go into the message as given and
        // are not turned into a mode type and subtype.
        DataPublish source = new DeviceOtaProgress.Publish(getUserId(), hostId, deviceId, deviceTypeId, zoneId);
        return addCallback(674, publish(hostId, "1010", source), callback, getCallbackType(DeviceOtaProgress.Recv.class));
    }

    /**
     * Restarts one device; the message carries the getAddDeviceType result for the joined type and
     * zone, and the reply is matched under report code 658.
     */
    public static long restart(String hostId, String deviceId, String deviceType, String zoneId,
                               IBaseCallback<String> callback) {
        DataPublish source = new DeviceRebootPublish(getUserId(), hostId, deviceId, getAddDeviceType(deviceType + zoneId));
        return addCallback(658, publish(hostId, "1010", source), callback, getCallbackType(String.class));
    }

    /**
     * 控制全开
     */
    public static long controlOpenAll(String hostId, IBaseCallback<String> callback) {
        // The op string "0100A" asks for all devices on. The call does not wait for a reply:
        // success is reported right after publishing, with an empty body, report 0 and request id
        // "0", and the current time in milliseconds is returned in place of a request id.
        DataPublish source = new HostControlAllDevicesPublish(getUserId(), hostId, "0100A");
        publish(hostId, "1010", source);
        callback.onSuccess("", 0, "0");
        return System.currentTimeMillis();
    }

    /**
     * 控制全关
     */
    public static long controlCloseAll(String hostId, IBaseCallback<String> callback) {
        // This follows the same immediate-success pattern as controlOpenAll, with the op string
        // "0100B".
        DataPublish source = new HostControlAllDevicesPublish(getUserId(), hostId, "0100B");
        publish(hostId, "1010", source);
        callback.onSuccess("", 0, "0");
        return System.currentTimeMillis();
    }

    /**
     * 手动更新设备信息 包含设备类型和方案
     */
    public static long updateDeviceInfo(String hostId, String deviceId, String deviceTypeId, String zoneId,
                                        IBaseCallback<String> callback) {
        DataPublish source = new DeviceDate.Publish(getUserId(), hostId, deviceId, deviceTypeId, zoneId);
        // This is the only call in the class published with "2003" instead of "1010", and like the
        // all-on and all-off calls it reports success at once and returns the current time.
        publish(hostId, "2003", source);
        callback.onSuccess("", 0, "0");
        return System.currentTimeMillis();
    }

    /** updateDeviceInfo in the lambda form: (requestId, code, message, Unit). */
    public static long updateDeviceInfo(String hostId, String deviceId, String deviceTypeId, String zoneId, Function4<Long, Integer, String, Unit, Unit> callback) {
        // acknowledgement adapts the Unit-typed Function4 to an IBaseCallback<String>; the id
        // returned by the callback overload is then passed through lambda.id to form the result.
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(updateDeviceInfo(hostId, deviceId, deviceTypeId, zoneId, lambda));
    }

    /** addOtherDevice in the lambda form: (requestId, code, message, Unit). */
    public static long addOtherDevice(String hostId, DeviceAdd2Publish.Config config, Function4<Long, Integer, String, Unit, Unit> callback) {
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(addOtherDevice(hostId, config, lambda));
    }

    /** addMutualControlDevices in the lambda form: (requestId, code, message, Unit). */
    public static long addMutualControlDevices(String hostId, String groupId, List<String> deviceIds, Function4<Long, Integer, String, Unit, Unit> callback) {
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(addMutualControlDevices(hostId, groupId, deviceIds, lambda));
    }

    /** closeSearch in the lambda form: (requestId, code, message, data). */
    public static long closeSearch(String hostId, Function4<Long, Integer, String, DeviceAdd.Recv, Unit> callback) {
        // Operations that return data use LambdaCallback.of, typed to the same response class as
        // the IBaseCallback overload they delegate to.
        LambdaCallback<DeviceAdd.Recv> lambda = LambdaCallback.of(callback);
        return lambda.id(closeSearch(hostId, lambda));
    }

    /** controlOpenAll in the lambda form: (requestId, code, message, Unit). */
    public static long controlOpenAll(String hostId, Function4<Long, Integer, String, Unit, Unit> callback) {
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(controlOpenAll(hostId, lambda));
    }

    /** controlCloseAll in the lambda form: (requestId, code, message, Unit). */
    public static long controlCloseAll(String hostId, Function4<Long, Integer, String, Unit, Unit> callback) {
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(controlCloseAll(hostId, lambda));
    }

    /** control in the lambda form: (requestId, code, message, Unit). */
    public static long control(String hostId, String deviceId, String deviceTypeId, String zoneId, String key, String value, Function4<Long, Integer, String, Unit, Unit> callback) {
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(control(hostId, deviceId, deviceTypeId, zoneId, key, value, lambda));
    }

    /** control in the lambda form: (requestId, code, message, Unit). */
    public static long control(String hostId, String deviceId, String deviceTypeId, String zoneId, HashMap<String, String> map, Function4<Long, Integer, String, Unit, Unit> callback) {
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(control(hostId, deviceId, deviceTypeId, zoneId, map, lambda));
    }

    /** createMutualControlGroup in the lambda form: (requestId, code, message, Unit). */
    public static long createMutualControlGroup(String hostId, String groupId, String groupName, Function4<Long, Integer, String, Unit, Unit> callback) {
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(createMutualControlGroup(hostId, groupId, groupName, lambda));
    }

    /** getStatus in the lambda form: (requestId, code, message, data). */
    public static long getStatus(String hostId, List<DeviceState.Publish.DeviceInfo> devices, Function4<Long, Integer, String, DeviceState.Recv, Unit> callback) {
        // The delegated overload clears the type and zone fields of the DeviceInfo objects in this
        // list in the same way.
        LambdaCallback<DeviceState.Recv> lambda = LambdaCallback.of(callback);
        return lambda.id(getStatus(hostId, devices, lambda));
    }

    /** getStatus in the lambda form: (requestId, code, message, data). */
    public static long getStatus(String hostId, String deviceId, String deviceTypeId, String zoneId, Function4<Long, Integer, String, DeviceState.Recv, Unit> callback) {
        LambdaCallback<DeviceState.Recv> lambda = LambdaCallback.of(callback);
        return lambda.id(getStatus(hostId, deviceId, deviceTypeId, zoneId, lambda));
    }

    /** getDeviceList in the lambda form: (requestId, code, message, data). */
    public static long getDeviceList(String hostId, Function4<Long, Integer, String, DeviceList.Recv, Unit> callback) {
        LambdaCallback<DeviceList.Recv> lambda = LambdaCallback.of(callback);
        return lambda.id(getDeviceList(hostId, lambda));
    }

    /** getMutualControlGroup in the lambda form: (requestId, code, message, data). */
    public static long getMutualControlGroup(String hostId, Function4<Long, Integer, String, DeviceMutualControl.GroupsRecv, Unit> callback) {
        LambdaCallback<DeviceMutualControl.GroupsRecv> lambda = LambdaCallback.of(callback);
        return lambda.id(getMutualControlGroup(hostId, lambda));
    }

    /** ota in the lambda form: (requestId, code, message, Unit). */
    public static long ota(String hostId, DeviceOta.OtaInfo otaInfo, Function4<Long, Integer, String, Unit, Unit> callback) {
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(ota(hostId, otaInfo, lambda));
    }

    /** restart in the lambda form: (requestId, code, message, Unit). */
    public static long restart(String hostId, String deviceId, String deviceType, String zoneId, Function4<Long, Integer, String, Unit, Unit> callback) {
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(restart(hostId, deviceId, deviceType, zoneId, lambda));
    }

    /** removeAllDevices in the lambda form: (requestId, code, message, Unit). */
    public static long removeAllDevices(String hostId, Function4<Long, Integer, String, Unit, Unit> callback) {
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(removeAllDevices(hostId, lambda));
    }

    /** delete in the lambda form: (requestId, code, message, Unit). */
    public static long delete(String hostId, String deviceId, String deviceTypeId, String zoneId, String platform, Function4<Long, Integer, String, Unit, Unit> callback) {
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(delete(hostId, deviceId, deviceTypeId, zoneId, platform, lambda));
    }

    /** deleteOtherDevice in the lambda form: (requestId, code, message, Unit). */
    public static long deleteOtherDevice(String hostId, String deviceId, String deviceTypeId, String zoneId, Function4<Long, Integer, String, Unit, Unit> callback) {
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(deleteOtherDevice(hostId, deviceId, deviceTypeId, zoneId, lambda));
    }

    /** deleteMutualControlDevices in the lambda form: (requestId, code, message, Unit). */
    public static long deleteMutualControlDevices(String hostId, String groupId, List<String> deviceIds, Function4<Long, Integer, String, Unit, Unit> callback) {
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(deleteMutualControlDevices(hostId, groupId, deviceIds, lambda));
    }

    /** deleteMutualControlGroup in the lambda form: (requestId, code, message, Unit). */
    public static long deleteMutualControlGroup(String hostId, String groupId, Function4<Long, Integer, String, Unit, Unit> callback) {
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(deleteMutualControlGroup(hostId, groupId, lambda));
    }

    /** search in the lambda form: (requestId, code, message, data). */
    public static long search(String hostId, String deviceTypeId, String zoneId, Function4<Long, Integer, String, DeviceAdd.Recv, Unit> callback) {
        // This lambda is the callback that search stores on the dispatcher as its first callback.
        LambdaCallback<DeviceAdd.Recv> lambda = LambdaCallback.of(callback);
        return lambda.id(search(hostId, deviceTypeId, zoneId, lambda));
    }

    /** editName in the lambda form: (requestId, code, message, Unit). */
    public static long editName(String hostId, String deviceId, String name, Function4<Long, Integer, String, Unit, Unit> callback) {
        LambdaCallback<String> lambda = LambdaCallback.<String>acknowledgement(callback);
        return lambda.id(editName(hostId, deviceId, name, lambda));
    }
}
