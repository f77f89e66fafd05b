/*
 * Keeps outstanding requests keyed by request id, each with an absolute deadline. A timer that
 * ticks once a second removes every expired entry and calls its callback's onFailure with the
 * entry's code and "-30001". Those callbacks are handed to the handler from TaltatroMqtt's
 * getMqttMessageThreadHandler. The static helpers read opcmd and opcode from messages. They also
 * turn air conditioner, electric box and music player state reports into DeviceStateRecv or
 * BackgroundMusicReport objects, which are handed to ReportDispatcher. Adding, removing and the
 * expiry scan all lock on the manager instance.
 */
package app.mqtt.dispatch;

import com.taltatro.mqtt.sdk.DeviceTypeUtils;
import com.taltatro.mqtt.sdk.TaltatroMqtt;
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv;
import com.taltatro.mqtt.sdk.bean.device._485.electric_box.ElectricBoxState;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicReport;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;
import com.taltatro.mqtt.sdk.callback.IMqttMessageThreadHandler;

import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RequestManager {

    /**
     * Holds the shared manager; the JVM creates it, and so starts its timer, on first access to
     * InstanceHolder.
     */
    public static final class InstanceHolder {

        public static final RequestManager INSTANCE = new RequestManager((byte) 0);
    }

    /**
     * One outstanding request: the code passed back to the callback, the deadline in epoch
     * milliseconds, and the response type given to addRequest.
     */
    public static final class PendingRequest {
        public final int code;

        public final IBaseCallback<?> callback;
        public final long expireAt;

        public final Type responseType;

        public PendingRequest(IBaseCallback<?> callback, int code, long expireAt, Type responseType) {
            this.callback = callback;
            this.code = code;
            this.expireAt = expireAt;
            this.responseType = responseType;
        }
    }

    /**
     * One worker thread with at most 50 queued tasks; when the queue is full, DiscardOldestPolicy
     * drops the oldest queued task to admit the new one.
     */
    public final ExecutorService executor;
    /**
     * Scratch list the timer refills on each tick with the keys to remove after its scan.
     */
    public final List<String> expiredKeys;
    /**
     * Keyed by String.valueOf(requestId); a second addRequest with the same id replaces the
     * earlier entry, whose callback is then never called by this class.
     */
    public final ConcurrentHashMap<String, PendingRequest> pendingRequests;

    public RequestManager(byte b) {
        this.pendingRequests = new ConcurrentHashMap<>();
        this.expiredKeys = new ArrayList<>();
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MICROSECONDS, new ArrayBlockingQueue(50), new ThreadPoolExecutor.DiscardOldestPolicy());
        // Every second, fails and drops the requests whose deadline has passed.
        new Timer().schedule(new TimerTask() {
            @Override // java.util.TimerTask, java.lang.Runnable
            public final void run() {
                // The scan runs every 1000 ms starting immediately, so a request can fail up to
                // about a second after its deadline.
                try {
                    RequestManager.this.expiredKeys.clear();
                    synchronized (RequestManager.this) {
                        for (Map.Entry<String, PendingRequest> entry : RequestManager.this.pendingRequests.entrySet()) {
                            String key = entry.getKey();
                            PendingRequest pendingRequest = entry.getValue();
                            // Example: startTime 5000 and timeout 3000 give expireAt 8000; a tick
                            // at 8000 or later expires it, a tick at 7999 does not.
                            if (System.currentTimeMillis() >= pendingRequest.expireAt) {
                                // Keys are only collected here and are removed after the loop,
                                // while the lock is still held.
                                RequestManager.this.expiredKeys.add(key);
                                final int code = pendingRequest.code;
                                final IBaseCallback<?> callback = pendingRequest.callback;
                                // An entry with a null callback is still removed, with no one
                                // notified.
                                if (callback != null) {
                                    Runnable runnable = new Runnable() {
                                        @Override // java.lang.Runnable
                                        public final void run() {
                                            // The failure carries the request's own code with the
                                            // message "-30001".
                                            callback.onFailure(code, "-30001");
                                        }
                                    };
                                    // The callback is passed to the SDK's message thread handler
                                    // rather than called on the timer thread.
                                    IMqttMessageThreadHandler executorService = TaltatroMqtt.getInstance().getMqttMessageThreadHandler();
                                    executorService.execute(runnable);
                                }
                            }
                        }
                        for (String expiredKey : RequestManager.this.expiredKeys) {
                            RequestManager.this.removeRequest(expiredKey);
                        }
                    }
                } catch (Exception e) {
                    // Catching here keeps the timer alive: an exception escaping TimerTask.run
                    // would end the Timer thread and stop all later scans. The log line appears
                    // only in debug mode.
                    MqttLog.logError("MessageParser-timeoutTask", e);
                }
            }
        }, 0L, 1000L);
    }

    /**
     * The deadline is startTime + timeout, later compared with System.currentTimeMillis, so
     * startTime must be in epoch milliseconds; for example startTime 1000000 and timeout 15000
     * expire at 1015000.
     */
    public final void addRequest(int code, long requestId, long startTime, long timeout, IBaseCallback<?> iBaseCallback, Type type) {
        synchronized (this) {
            this.pendingRequests.put(String.valueOf(requestId), new PendingRequest(iBaseCallback, code, startTime + timeout, type));
        }
    }

    /**
     * Returns an empty string when the key is absent; a present value that is a JSON object or
     * array makes getAsString throw.
     */
    public static String getOpCmd(JsonObject jsonObject) {
        return jsonObject.has("opcmd") ? jsonObject.get("opcmd").getAsString() : "";
    }

    /**
     * Same rule as getOpCmd, applied to opcode.
     */
    public static String getOpCode(JsonObject jsonObject) {
        return jsonObject.has("opcode") ? jsonObject.get("opcode").getAsString() : "";
    }

    // Turns a state report of an air conditioner, electric box or music player into a device report.
    public static boolean handleDeviceState(JsonObject jsonObject) {
        // All four keys must be present, otherwise false is returned. A true result means the
        // message was consumed, even when no report was sent.
        if (jsonObject.has("device_type") && jsonObject.has("device_subtype") && jsonObject.has("subcmd") && jsonObject.has("value")) {
            String deviceType = jsonObject.get("device_type").getAsString();
            String deviceSubtype = jsonObject.get("device_subtype").getAsString();
            // The lookup key is device_type and device_subtype joined with no separator, so type
            // "A" and subtype "B" become "AB".
            String appDeviceSubtype = DeviceTypeUtils.getInstant().getAppDeviceSubtype(deviceType + deviceSubtype);
            // The 485AC_0 subtype is handled as an air conditioner report.
            if ("485AC_0".equals(appDeviceSubtype)) {
                String subCmd = jsonObject.get("subcmd").getAsString();
                ReportDispatcher reportDispatcher = ReportDispatcher.InstanceHolder.INSTANCE;
                // With no deviceReport listener registered, nothing is built, but the message
                // still counts as handled.
                if (reportDispatcher.deviceReport != null) {
                    String hostId = ReportDispatcher.extractHostId(jsonObject);
                    // device_id is read without a has check, so the report must carry it.
                    String deviceId = jsonObject.get("device_id").getAsString();
                    DeviceStateRecv deviceStateRecv = new DeviceStateRecv();
                    deviceStateRecv.setOpCmd("01008");
                    deviceStateRecv.setHostId(hostId);
                    deviceStateRecv.setId(deviceId);
                    // A stat report carries an object holding every field; any other subcmd
                    // carries a single string value that fills only its matching field.
                    if ("stat".equals(subCmd)) {
                        JsonObject stateJson = jsonObject.get("value").getAsJsonObject();
                        deviceStateRecv.setOnOrOff(stateJson.get("onoff").getAsString());
                        deviceStateRecv.setSettingTemp(stateJson.get("tmset").getAsString());
                        deviceStateRecv.setIndoorTemp(stateJson.get("tmact").getAsString());
                        deviceStateRecv.setModel(stateJson.get("mode").getAsString());
                        deviceStateRecv.setWindSpeed(stateJson.get("fanspeed").getAsString());
                        // Only "1" maps to online; any other value, such as "0", maps to offline.
                        deviceStateRecv.setOnline("1".equals(stateJson.get("online").getAsString()) ? "online" : "offline");
                    } else {
                        String value = jsonObject.get("value").getAsString();
                        if ("onoff".equals(subCmd)) {
                            deviceStateRecv.setOnOrOff(value);
                        } else {
                            if ("tmset".equals(subCmd)) {
                                deviceStateRecv.setSettingTemp(value);
                            } else if ("temp".equals(subCmd)) {
                                deviceStateRecv.setSettingTemp(value);
                            } else if ("tmact".equals(subCmd)) {
                                deviceStateRecv.setIndoorTemp(value);
                            } else if ("mode".equals(subCmd)) {
                                deviceStateRecv.setModel(value);
                            } else if ("fanspeed".equals(subCmd)) {
                                deviceStateRecv.setWindSpeed(value);
                            } else if ("online".equals(subCmd)) {
                                deviceStateRecv.setOnline("1".equals(value) ? "online" : "offline");
                            }
                        }
                    }
                    // A subcmd not matched above still sends a report holding only the opcmd, host
                    // id and device id.
                    reportDispatcher.runOnMessageThread(new DeviceStateTask(reportDispatcher, deviceStateRecv));
                }
                return true;
            } else if (!"subbranch".equals(appDeviceSubtype) && !"mainBranch".equals(appDeviceSubtype)) {
                if ("sbk".equals(appDeviceSubtype) || "wise".equals(appDeviceSubtype)) {
                    ReportDispatcher reportDispatcher2 = ReportDispatcher.InstanceHolder.INSTANCE;
                    if (reportDispatcher2.deviceReport != null) {
                        String musicHostId = ReportDispatcher.extractHostId(jsonObject);
                        String musicDeviceId = jsonObject.get("device_id").getAsString();
                        String musicSubCmd = jsonObject.get("subcmd").getAsString();
                        BackgroundMusicReport backgroundMusicReport = new BackgroundMusicReport(musicHostId, musicDeviceId);
                        Objects.requireNonNull(musicSubCmd);
                        switch (musicSubCmd) {
                            case "play_stat": {
                                String playStat = jsonObject.get("value").getAsString();
                                // playing or play map to "1" and pause maps to "0"; any other
                                // value leaves the play state unset.
                                if (!"playing".equals(playStat) && !"play".equals(playStat)) {
                                    if ("pause".equals(playStat)) {
                                        backgroundMusicReport.setPlayState("0");
                                    }
                                } else {
                                    backgroundMusicReport.setPlayState("1");
                                }
                                break;
                            }
                            case "progress":
                                backgroundMusicReport.setProgress(jsonObject.get("value").getAsString());
                                break;
                            case "volume":
                                backgroundMusicReport.setVolume(jsonObject.get("value").getAsString());
                                break;
                            case "song_info": {
                                JsonObject songJson = jsonObject.get("value").getAsJsonObject();
                                // The stat value from song_info is passed on as sent, without the
                                // mapping used for play_stat.
                                backgroundMusicReport.setPlayState(songJson.get("stat").getAsString());
                                backgroundMusicReport.setArtist(songJson.get("artist").getAsString());
                                backgroundMusicReport.setSongId(songJson.get("id").getAsString());
                                backgroundMusicReport.setSongName(songJson.get("name").getAsString());
                                backgroundMusicReport.setSongPath(songJson.get("path").getAsString());
                                backgroundMusicReport.setVolume(songJson.get("volume").getAsString());
                                break;
                            }
                            case "loop_mode":
                                backgroundMusicReport.setLoopModel(jsonObject.get("value").getAsString());
                                break;
                            case "play_pause": {
                                String playPause = jsonObject.get("value").getAsString();
                                // play_pause also accepts "1" and "0" alongside the words accepted
                                // by play_stat.
                                if (!"1".equals(playPause) && !"playing".equals(playPause) && !"play".equals(playPause)) {
                                    if ("0".equals(playPause) || "pause".equals(playPause)) {
                                        backgroundMusicReport.setPlayState("0");
                                    }
                                } else {
                                    backgroundMusicReport.setPlayState("1");
                                }
                                break;
                            }
                            // An unknown subcmd still sends a report carrying only the host and
                            // device ids.
                            default:
                                break;
                        }
                        reportDispatcher2.runOnMessageThread(new MusicReportTask(reportDispatcher2, backgroundMusicReport));
                    }
                    return true;
                }
                // Any other subtype is left for the caller to handle.
                return false;
            } else {
                ReportDispatcher reportDispatcher3 = ReportDispatcher.InstanceHolder.INSTANCE;
                // The whole message is serialized back to text and parsed into
                // ElectricBoxState.Recv. JsonUtils returns null on a parse error; then nothing is
                // sent, but true is still returned.
                ElectricBoxState.Recv recv = JsonUtils.Holder.INSTANCE.fromJson(jsonObject.toString(), ElectricBoxState.Recv.class);
                if (!(recv == null || reportDispatcher3.deviceReport == null)) {
                    DeviceStateRecv deviceStateRecv2 = new DeviceStateRecv();
                    deviceStateRecv2.setOpCmd("01008");
                    deviceStateRecv2.setHostId(recv.getHostId());
                    deviceStateRecv2.setId(recv.getDeviceId());
                    ElectricBoxState.Value value = recv.getValue();
                    deviceStateRecv2.setOnOrOff(value.getOnOff());
                    deviceStateRecv2.setRemote(value.getRemote());
                    deviceStateRecv2.setWarning(value.getWarning());
                    deviceStateRecv2.setVoltage(value.getVoltage());
                    deviceStateRecv2.setCurrent(value.getCurrent());
                    deviceStateRecv2.setLeakage(value.getLeakage());
                    deviceStateRecv2.setPower(value.getPower());
                    deviceStateRecv2.setEnergy(value.getEnergy());
                    deviceStateRecv2.setTemp(value.getTemp());
                    reportDispatcher3.runOnMessageThread(new DeviceStateTask(reportDispatcher3, deviceStateRecv2));
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Removing an unknown id does nothing.
     */
    public final void removeRequest(String str) {
        synchronized (this) {
            this.pendingRequests.remove(str);
        }
    }

    /**
     * Same handoff the expiry timer uses: the runnable goes to the SDK's message thread handler.
     */
    public static void runOnMessageThread(Runnable runnable) {
        IMqttMessageThreadHandler executorService = TaltatroMqtt.getInstance().getMqttMessageThreadHandler();
        executorService.execute(runnable);
    }
}
