/*
 * Keeps one process-wide registry of MQTT connections: a single main service slot, tracked by its
 * server IP, plus host services keyed by host id. Connecting attaches the caller's state listener,
 * initializes and connects the service, then routes each received message through the shared
 * RequestManager, which parses it on its executor. Subscribe, unsubscribe and publish either
 * target a given service or, in the Auto variants, pick a host service first and fall back to the
 * main service, with cloud-topic publishes going to the main service. It also holds identity
 * values, session ids, the main host id and a small cache of callback types for other code to
 * read.
 */
package com.taltatro.mqtt.sdk;

import com.taltatro.mqtt.sdk.api.UdpApi;
import com.taltatro.mqtt.sdk.callback.IMqttMessageThreadHandler;
import com.taltatro.mqtt.sdk.callback.OnMessageArrivedListener;
import com.taltatro.mqtt.sdk.callback.OnMqttActionListener;
import com.taltatro.mqtt.sdk.callback.OnMqttStateChangedListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;

import app.mqtt.dispatch.MessageParseTask;
import app.mqtt.dispatch.MqttLog;
import app.mqtt.dispatch.RequestManager;

import android.util.LruCache;

/**
 * @Description : MQTT 统一管理类
 */
@SuppressWarnings("unused")
public final class TaltatroMqtt {
    /**
     * Only reported by getSdkVersion and the constructor's log line.
     */
    private final String SDK_VERSION = "1.0.1.3";
    /**
     * Every subscribe and publish call here goes through getMqttQos, so this fixed value is the
     * QoS used for all of them.
     */
    private final int MQTT_QOS_DEFAULT = 0;
    private final String ALNONIX_CLOUD_MSG_TOPIC = "Server001";

    private String mUserId;
    private String mCompany;
    private String mOs;
    private boolean isDebug = false;
    /**
     * Passed to every publish call in this class; both callbacks are empty, so publish outcomes
     * are not reported back to callers.
     */
    private final OnMqttActionListener mOnMqttActionListener = new OnMqttActionListener() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure(Throwable error) {
        }
    };
    private final RequestManager mMessageParser = RequestManager.InstanceHolder.INSTANCE;
    private IMqttMessageThreadHandler mMqttMessageThreadHandler;
    /**
     * Compared against the topic in publishAuto; a publish on this topic goes to the main service
     * even when a host service exists for the host id.
     */
    private String mCustomCloudTopic = ALNONIX_CLOUD_MSG_TOPIC;
    /**
     * An empty string marks the main slot as free; connectMainServer only proceeds while it is
     * empty, and disconnectMainServer resets it to empty.
     */
    private String mMainMqttServerIp = "";
    private IMqttService mMainMqttService = null;
    private String mMainHostId = "";
    /**
     * Registered host services; the keys are what hasHostMqttService and the Auto methods look up.
     */
    private final HashMap<String, IMqttService> mHostMqttServiceMap = new HashMap<>();
    private String mCloudSessionId = "";
    /**
     * Session ids per host; getHostSessionId returns an empty string for hosts that were never
     * set.
     */
    private final HashMap<String, String> mHostSessionIdMap = new HashMap<>();
    /**
     * Android LruCache counts entries by default, so this holds up to 30 types and evicts the
     * least recently used beyond that.
     */
    private final LruCache<String, Type> mCallbackTypeCacheMap = new LruCache<>(30);

    /**
     * Plain stored values with getters and setters; nothing in this class reads them.
     */
    private long mLastTimeRegisterHostTimeStamp = 0L;
    private long mLastTimeLoginHostTimeStamp = 0L;

    /**
     * The holder class is initialized by the JVM on first access, so the instance is created once,
     * on the first getInstance call.
     */
    public static final class SingletonHolder {
        public static final TaltatroMqtt INSTANCE = new TaltatroMqtt();
    }

    public static TaltatroMqtt getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private TaltatroMqtt() {
        System.out.println("Taltatro MQTT version -> " + SDK_VERSION);
    }

    /**
     * Does nothing but log a warning if the host id is already registered, so a second service for
     * the same id is dropped and never connected.
     */
    public final void connectHostServer(IMqttService service, String hostid, OnMqttStateChangedListener listener) {
        if (hasHostMqttService(hostid)) {
            MqttLog.logWarning("The " + hostid + " service was connected! Return!");
            return;
        }

        // Registered before connecting, so hasHostMqttService already reports true while the
        // connection is still being made.
        mHostMqttServiceMap.put(hostid, service);
        if (listener != null) {
            service.addOnStateChangedListener(listener);
        }
        // The state listener is attached before init and connect so it can observe the connection
        // steps.
        service.init();
        service.connect();
        // Each message is logged (only visible in debug mode) and then handed to the parser's
        // executor as a MessageParseTask, so parsing runs off the thread that delivered the
        // message.
        service.addOnMessageArrivedListener((ip, topic, message) -> {
            RequestManager parser = mMessageParser;
            TaltatroMqtt.getInstance().logIpAndTopicMessage(ip, topic, message, false);
            parser.executor.execute(new MessageParseTask(parser, ip, topic, message));
        });
    }

    /**
     * Same connect sequence as connectHostServer, but for the single main slot instead of the host
     * map.
     */
    public final void connectMainServer(final IMqttService service, final OnMqttStateChangedListener listener) {
        final String serverIp = service.getServerIp();
        // Proceeds only when the stored IP is exactly empty; after one successful call it holds
        // the service's IP, so later calls are ignored until disconnectMainServer clears it.
        if (mMainMqttServerIp == null || !mMainMqttServerIp.isEmpty()) {
            MqttLog.logWarning("The " + serverIp + " service was connected! Return!");
            return;
        }

        this.mMainMqttServerIp = serverIp;
        this.mMainMqttService = service;

        if (listener != null) {
            service.addOnStateChangedListener(listener);
        }
        service.init();
        service.connect();
        service.addOnMessageArrivedListener((ip, topic, message) -> {
            RequestManager parser = mMessageParser;
            TaltatroMqtt.getInstance().logIpAndTopicMessage(ip, topic, message, false);
            parser.executor.execute(new MessageParseTask(parser, ip, topic, message));
        });
    }

    /**
     * Unknown host ids are ignored; otherwise the service is destroyed and then removed from the
     * map.
     */
    public final void disconnectHostServer(final String hostid) {
        if (hasHostMqttService(hostid)) {
            getHostMqttService(hostid).destroy();
            mHostMqttServiceMap.remove(hostid);
        }
    }

    /**
     * Destroys every host service before clearing the map; the main service is untouched.
     */
    public final void disconnectAllHostServer() {
        Collection<IMqttService> serviceList = mHostMqttServiceMap.values();
        for (IMqttService service : serviceList) {
            service.destroy();
        }
        mHostMqttServiceMap.clear();
    }

    public final void disconnectMainServer() {
        if (mMainMqttService != null) {
            mMainMqttService.destroy();
            mMainMqttService = null;
        }
        // Reset even when no service was stored, which frees the main slot for the next
        // connectMainServer.
        mMainMqttServerIp = "";
    }

    public final void subscribe(final IMqttService service, final String topic, final OnMqttActionListener listener) {
        service.subscribe(topic, getMqttQos(), listener);
    }

    /**
     * Host service wins over the main service; for example hostId "h1" registered goes to that
     * host, unregistered but main connected goes to main.
     */
    public final void subscribeAuto(String hostId, String topic, OnMqttActionListener listener) {
        if (hasHostMqttService(hostId)) {
            subscribe(getHostMqttService(hostId), topic, listener);
            return;
        }

        if (mMainMqttService != null) {
            subscribe(mMainMqttService, topic, listener);
            return;
        }

        // When neither service exists the caller learns of it through onFailure with an
        // IllegalArgumentException; a null listener only gets the log line.
        String fuckIpServiceMessage = "[subscribeAuto] Has no main mqtt service or " + hostId + " host mqtt service!";
        MqttLog.logWarning(fuckIpServiceMessage);
        if (listener != null) {
            listener.onFailure(new IllegalArgumentException(fuckIpServiceMessage));
        }
    }

    public final void unsubscribe(final IMqttService service, final String topic, final OnMqttActionListener listener) {
        service.unsubscribe(topic, listener);
    }

    /**
     * Same host-then-main lookup and failure reporting as subscribeAuto.
     */
    public final void unsubscribeAuto(String hostId, String topic, OnMqttActionListener listener) {
        if (hasHostMqttService(hostId)) {
            getHostMqttService(hostId).unsubscribe(topic, listener);
            return;
        }

        if (mMainMqttService != null) {
            mMainMqttService.unsubscribe(topic, listener);
            return;
        }

        String fuckIpServiceMessage = "[unsubscribeAuto] Has no main mqtt service or " + hostId + " host mqtt service!";
        MqttLog.logWarning(fuckIpServiceMessage);
        if (listener != null) {
            listener.onFailure(new IllegalArgumentException(fuckIpServiceMessage));
        }
    }

    public final boolean isDebug() {
        return isDebug;
    }

    public final void setDebug(boolean debug) {
        isDebug = debug;
    }

    public final String getSdkVersion() {
        return SDK_VERSION;
    }

    public final boolean hasHostMqttService(String hostId) {
        return mHostMqttServiceMap.containsKey(hostId);
    }

    public final IMqttService getHostMqttService(String hostId) {
        return mHostMqttServiceMap.get(hostId);
    }

    public final void setMqttMessageThreadHandler(IMqttMessageThreadHandler mqttMessageThreadHandler) {
        this.mMqttMessageThreadHandler = mqttMessageThreadHandler;
    }

    public final IMqttMessageThreadHandler getMqttMessageThreadHandler() {
        return mMqttMessageThreadHandler;
    }

    /**
     * The text is always built, but only written to the logger in debug mode; a null message
     * prints as "null" through String.valueOf.
     */
    public final void logIpAndTopicMessage(String key, String topic, String message, boolean isPublish) {
        String eventText = isPublish ? " PUBLISH" : " RECV";
        String logText = new StringBuilder("ip:").append(key).append(" topic:").append(topic).append(eventText).append(" ----------------->\n"
        ).append(String.valueOf(message)).toString();

        if (TaltatroMqtt.getInstance().isDebug()) {
            MqttLog.logger.info(logText);
        }
    }

    /**
     * Logs before publishing, using the service's server IP as the key.
     */
    public final void publish(final IMqttService service, final String topic, final String msg) {
        logIpAndTopicMessage(service.getServerIp(), topic, msg, true);
        service.publish(topic, msg, getMqttQos(), mOnMqttActionListener);
    }

    /**
     * Routing, traced: no host service and main present goes to main; host present with topic
     * equal to the cloud topic and main present goes to main; host present otherwise goes to the
     * host service; nothing present only logs a warning.
     */
    public final void publishAuto(String hostId, String topic, String msg) {
        String logIp = null;
        if (!hasHostMqttService(hostId) && mMainMqttService != null) {
            mMainMqttService.publish(topic, msg, getMqttQos(), mOnMqttActionListener);
            logIp = mMainMqttServerIp;
        } else if (hasHostMqttService(hostId) && mCustomCloudTopic.equals(topic) && mMainMqttService != null) {
            mMainMqttService.publish(topic, msg, getMqttQos(), mOnMqttActionListener);
            logIp = mMainMqttServerIp;
        } else if (hasHostMqttService(hostId)) {
            IMqttService service = mHostMqttServiceMap.get(hostId);
            service.publish(topic, msg, getMqttQos(), mOnMqttActionListener);
            logIp = service.getServerIp();
        } else {
            MqttLog.logWarning("[publishAuto] Has no main mqtt service or " + hostId + " host mqtt service!");
        }

        // Logged after publishing, and only when a non-empty IP was recorded, so a main service
        // with an empty stored IP is published to but not logged.
        if (logIp != null && !logIp.isEmpty()) {
            logIpAndTopicMessage(logIp, topic, msg, true);
        }
    }

    public final int getMqttQos() {
        return MQTT_QOS_DEFAULT;
    }

    public final void setCloudSessionId(String cloudSessionId) {
        mCloudSessionId = cloudSessionId;
    }

    public final String getCloudSessionId() {
        return mCloudSessionId;
    }

    public final void setHostSessionId(String hostId, String sessionId) {
        mHostSessionIdMap.put(hostId, sessionId);
    }

    /**
     * Returns the empty string rather than null for hosts with no entry.
     */
    public final String getHostSessionId(String hostId) {
        String sessionId = "";
        if (mHostSessionIdMap.containsKey(hostId)) {
            sessionId = mHostSessionIdMap.get(hostId);
        }
        return sessionId;
    }

    public final String getMainHostId() {
        return mMainHostId;
    }

    /**
     * Points DeviceTypeUtils at the given directory; when the JSON file already exists there, it
     * returns true without loading it.
     */
    public final boolean initDeviceTypeUtils(String jsonFilePathPrefix) {
        DeviceTypeUtils.getInstant().setJsonFilePathPrefix(jsonFilePathPrefix);
        File deviceTypeJsonfile = new File(jsonFilePathPrefix + "/" + DeviceTypeUtils.getInstant().getJsonFileName());
        if (!deviceTypeJsonfile.exists()) {
            // The file is missing, so the result of loading the config from assets decides the
            // return value.
            return DeviceTypeUtils.getInstant().loadConfigFromAssetsFileWithResult();
        }
        return true;
    }

    public final LruCache<String, Type> getCallbackTypeCacheMap() {
        return mCallbackTypeCacheMap;
    }

    public final long getLastTimeRegisterHostTimeStamp() {
        return mLastTimeRegisterHostTimeStamp;
    }

    public final void setLastTimeRegisterHostTimeStamp(long mLastTimeRegisterHostTimeStamp) {
        this.mLastTimeRegisterHostTimeStamp = mLastTimeRegisterHostTimeStamp;
    }

    public final long getLastTimeLoginHostTimeStamp() {
        return mLastTimeLoginHostTimeStamp;
    }

    public final void setLastTimeLoginHostTimeStamp(long mLastTimeLoginHostTimeStamp) {
        this.mLastTimeLoginHostTimeStamp = mLastTimeLoginHostTimeStamp;
    }

    public final String getCustomCloudTopic() {
        return mCustomCloudTopic;
    }

    public final void setCustomCloudTopic(String mCustomCloudTopic) {
        this.mCustomCloudTopic = mCustomCloudTopic;
    }

    /**
     * Moves the "<hostId>mqtt" subscription from the old main host to the new one; callbacks are
     * null, so failures only show in the log.
     */
    public final void setMainHost(String mMainHostId) {
        String oldMainHostId = this.mMainHostId;
        if (oldMainHostId != null && !oldMainHostId.isEmpty()) {
            // Skipped when the old id is null or empty, for example on the first call.
            this.unsubscribeAuto(oldMainHostId, oldMainHostId + "mqtt", null);
        }
        this.mMainHostId = mMainHostId;
        // A null id clears the main host without subscribing, and the next call then skips the
        // unsubscribe step.
        if (mMainHostId != null) {
            this.subscribeAuto(mMainHostId, new StringBuilder().append(mMainHostId).append("mqtt").toString(), null);
            // getHostMqttService may return null here when the id has no registered host service;
            // that value is passed on as is.
            if (UdpApi.isMonitor()) {
                IMqttService hostService = TaltatroMqtt.getInstance().getHostMqttService(mMainHostId);
                UdpApi.judgeIfMainHost(mMainHostId, hostService);
            }
        }
    }

    public final IMqttService getMainService() {
        return mMainMqttService;
    }

    public final RequestManager getMessageParser() {
        return mMessageParser;
    }

    public final void setCompany(String company){
        mCompany = company;
    }

    /**
     * Throws IllegalArgumentException while the value is null or empty, so setCompany must run
     * first; getUserId and getOs follow the same rule.
     */
    public final String getCompany(){
        if (mCompany == null || mCompany.isEmpty())
        {
            throw new IllegalArgumentException("Company 不能为空");
        }
        return mCompany;
    }

    public final void setUserId(String userId){
        mUserId = userId;
    }

    public final String getUserId(){
        if (mUserId == null || mUserId.isEmpty())
        {
            throw new IllegalArgumentException("UserId 不能为空");
        }

        return mUserId;
    }

    public final void setOs(String os){
        mOs = os;
    }

    public final String getOs(){
        if (mOs == null || mOs.isEmpty())
        {
            throw new IllegalArgumentException("OS 不能为空");
        }

        return mOs;
    }

    public final String getType() {
        return "app";
    }

}
