/*
 * Static helpers that build request envelopes, send them over MQTT and track the replies through
 * the TaltatroMqtt singleton. A publish overload picks the topic and session id and draws a random
 * non-negative id. It then builds a BasePublish head and body with createMessage, serializes them
 * with the shared Gson and hands the JSON to publishAuto. The caller keeps the returned id and
 * passes it to addCallback to wait for a reply, or to removeCallback to stop waiting.
 */
package com.taltatro.mqtt.sdk;

import com.google.gson.internal.$Gson$Types;

import com.taltatro.mqtt.sdk.bean.base.BasePublish;
import com.taltatro.mqtt.sdk.bean.base.Info;
import com.taltatro.mqtt.sdk.bean.base.Status;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

import app.mqtt.dispatch.JsonUtils;
import app.mqtt.dispatch.RequestManager;
import app.mqtt.dispatch.ReportDispatcher;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import com.google.gson.internal.bind.JsonTreeWriter;

public class BaseApi {

    /**
     * Registers the callback with the message parser under timeStamp, with the current time in
     * milliseconds as its start and a fixed 10 * 1000 timeout. It returns the id unchanged.
     */
    public static long addCallback(
            int requestType, long timeStamp, IBaseCallback<?> callback, Type callbackType) {
        TaltatroMqtt.getInstance().getMessageParser()
                .addRequest(requestType, timeStamp, System.currentTimeMillis(), 10 * 1000L,
                        callback, callbackType);
        return timeStamp;
    }

    /**
     * The head carries the given topic only when a custom cloud topic is configured. Body
     * attributes always hold a Status with an empty StatusBean, then an Info with os and the
     * configured type. Body data is a new ArrayList copy of the varargs, so passing a and b yields
     * data [a, b].
     */
    public static String createMessage(long timeStamp, String topic, String os, String cmd,
            String sessionId, Object... attributes) {
        BasePublish publish = new BasePublish();
        BasePublish.Head head = new BasePublish.Head();
        head.setCmd(cmd);
        head.setSessionId(sessionId);
        head.setVersion("255564354534535-345234-452345");
        head.setTimeStamp(String.valueOf(timeStamp));
        head.setUuid("");
        String customCloudTopic = TaltatroMqtt.getInstance().getCustomCloudTopic();
        if (customCloudTopic != null && !customCloudTopic.isEmpty()) {
            head.setTopic(topic);
        }
        publish.setHead(head);
        BasePublish.Body body = new BasePublish.Body();
        Status status = new Status();
        status.setStatus(new Status.StatusBean());
        Info info = new Info();
        Info.InfoBean infoBean = new Info.InfoBean();
        infoBean.setOs(os);
        infoBean.setType(TaltatroMqtt.getInstance().getType());
        info.setInfo(infoBean);
        ArrayList attributesList = new ArrayList<>();
        attributesList.add(status);
        attributesList.add(info);
        body.setAttributes(attributesList);
        body.setData(new ArrayList<>(Arrays.asList(attributes)));
        publish.setBody(body);
        return toJson(publish);
    }

    /**
     * 获取添加设备的类型
     */
    public static String getAddDeviceType(String deviceType) {
        return DeviceTypeUtils.getInstant().getAddDeviceType(deviceType);
    }

    /**
     * Caches the Gson canonical Type of cls in the singleton's map, keyed by cls.toString() (for
     * example "class Foo"), so later calls skip canonicalizing.
     */
    public static <T> Type getCallbackType(Class<T> cls) {
        String key = cls.toString();
        Type type = (Type) TaltatroMqtt.getInstance().getCallbackTypeCacheMap().get(key);
        if (type == null) {
            Objects.requireNonNull(cls);
            type = $Gson$Types.canonicalize(cls);
            $Gson$Types.getRawType(type);
            type.hashCode();
            TaltatroMqtt.getInstance().getCallbackTypeCacheMap().put(key, type);
        }
        return type;
    }

    private static String getCloudSessionId() {
        return TaltatroMqtt.getInstance().getCloudSessionId();
    }

    public static String getCompany() {
        return TaltatroMqtt.getInstance().getCompany();
    }

    public static String getCurrentTime() {
        return getCurrentTime(new Date());
    }

    private static String getHostSessionId(String hostId) {
        return TaltatroMqtt.getInstance().getHostSessionId(hostId);
    }

    /**
     * 获取modeSubtype
     */
    public static String getModeSubtype(String deviceType) {
        // Falls back to "zigbee" when the lookup returns null or empty, or throws any exception.
        try {
            String modeSubtype = DeviceTypeUtils.getInstant().getModeSubtype(deviceType);
            if (modeSubtype != null && !modeSubtype.isEmpty()) {
                return modeSubtype;
            }
        } catch (Exception e) {
        }
        return "zigbee";
    }

    /**
     * 获取modeType
     */
    public static String getModeType(String deviceType) {
        return "app";
    }

    public static String getRandomSeq() {
        // Math.random() is below 1 and the int cast truncates, so the result lies in 0 to 9999;
        // for example, 0.12345 gives "1234".
        return String.valueOf((int) (Math.random() * 10000));
    }

    public static String getUserId() {
        return TaltatroMqtt.getInstance().getUserId();
    }

    public static long publish(String cmd, Object... attributes) {
        return publish("", cmd, attributes);
    }

    /**
     * Takes the id that publish returned and drops the pending request keyed by its decimal
     * string. It also clears the first matching dispatcher slot, checked in the order device-add
     * first, device-add second, update-progress, together with that slot's callback.
     */
    public static void removeCallback(long timeStamp) {
        String requestId = String.valueOf(timeStamp);
        RequestManager.InstanceHolder.INSTANCE.removeRequest(requestId);
        ReportDispatcher dispatcher = ReportDispatcher.InstanceHolder.INSTANCE;
        if (requestId != null) {
            if (requestId.equals(dispatcher.deviceAddFirstRequestId)) {
                dispatcher.deviceAddFirstRequestId = null;
                dispatcher.deviceAddFirstCallback = null;
            } else if (requestId.equals(dispatcher.deviceAddSecondRequestId)) {
                dispatcher.deviceAddSecondRequestId = null;
                dispatcher.deviceAddSecondCallback = null;
            } else if (requestId.equals(dispatcher.updateProgressRequestId)) {
                dispatcher.updateProgressRequestId = null;
                dispatcher.updateProgressCallback = null;
            }
        }
    }

    public static void setCloudSessionId(String sessionId) {
        TaltatroMqtt.getInstance().setCloudSessionId(sessionId);
    }

    public static void setHostSessionId(String hostId, String sessionId) {
        TaltatroMqtt.getInstance().setHostSessionId(hostId, sessionId);
    }

    public static String toJson(Object src) {
        return JsonUtils.Holder.INSTANCE.getGson().toJson(src);
    }

    public static JsonElement toJsonTree(Object src) {
        Gson gson = JsonUtils.Holder.INSTANCE.getGson();
        Objects.requireNonNull(gson);
        // A null src returns JsonNull.INSTANCE without writing anything.
        if (src == null) {
            return JsonNull.INSTANCE;
        } else {
            // Passing the runtime class rather than a declared type puts subclass fields into the
            // tree, and JsonTreeWriter collects the output as a JsonElement instead of text.
            Class<?> runtimeType = src.getClass();
            JsonTreeWriter writer = new JsonTreeWriter();
            gson.toJson(src, runtimeType, writer);
            return writer.get();
        }
    }


    public static String getCurrentTime(Date date) {
        // A new formatter on each call means threads never share one SimpleDateFormat, which is
        // not thread-safe. It formats in the default time zone.
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return timeFormat.format(date);
    }

    public static long publish(String hostId, String cmd, Object... attributes) {
        return publish(hostId, TaltatroMqtt.getInstance().getOs(), cmd, attributes);
    }

    /**
     * Uses the custom cloud topic, which the full overload replaces with hostId whenever hostId is
     * non-empty.
     */
    public static long publish(String hostId, String os, String cmd, Object... attributes) {
        String customCloudTopic = TaltatroMqtt.getInstance().getCustomCloudTopic();
        return publish(customCloudTopic, hostId, os, cmd, attributes);
    }

    public static long addCallback(int requestType, long timeStamp, long timeout,
            IBaseCallback<?> callback, Type callbackType) {
        TaltatroMqtt.getInstance().getMessageParser()
                .addRequest(requestType, timeStamp, System.currentTimeMillis(), timeout, callback,
                        callbackType);
        return timeStamp;
    }

    public static long publish(String topic, String hostId, String os, String cmd,
            Object... attributes) {
        String sessionId;
        if (hostId == null || hostId.isEmpty()) {
            sessionId = getCloudSessionId();
        } else {
            sessionId = getHostSessionId(hostId);
            // APP提供给外部的接口，主机id都作为topic使用
            topic = hostId;
        }

        // For these four commands the session id is sent empty, whichever branch chose it.
        if ("3001".equals(cmd)
                || "3002".equals(cmd)
                || "1002".equals(cmd)
                || "1001".equals(cmd)) {
            sessionId = "";
        }
        // Masking with Long.MAX_VALUE clears the sign bit of the UUID's high 64 bits, so the id is
        // never negative. It is a random key, not a clock time.
        long timeStamp = UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE;
        String json = createMessage(timeStamp, topic, os, cmd, sessionId, attributes);
        // publishAuto gets hostId as passed, so for cloud sends it still sees the null or empty
        // value.
        TaltatroMqtt.getInstance().publishAuto(hostId, topic, json);
        return timeStamp;
    }

    public static String createMessage(long timeStamp, String topic, String cmd,
            String sessionId, Object... attributes) {
        return createMessage(timeStamp, topic, TaltatroMqtt.getInstance().getOs(), cmd, sessionId,
                attributes);
    }

}
