package app.mqtt.dispatch;

import com.taltatro.mqtt.sdk.DeviceTypeUtils;
import com.taltatro.mqtt.sdk.TaltatroMqtt;
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv;
import com.taltatro.mqtt.sdk.bean.device._485.electric_box.ElectricBoxState;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicReport;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;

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

/**
 * Tracks requests that await a reply, keyed by request id, and fails each one once its deadline
 * passes.
 */
public final class RequestManager {

    public static final class Holder {

        public static final RequestManager instance = new RequestManager((byte) 0);
    }

    public static final class PendingRequest {
        public final int code;

        public final IBaseCallback<?> callback;
        /**
         * Absolute time in milliseconds, compared with System.currentTimeMillis(). For example, a
         * start of 5000 plus a timeout of 3000 gives 8000.
         */
        public final long expireAt;

        public final Type responseType;

        public PendingRequest(IBaseCallback<?> callback, int code, long expireAt, Type responseType) {
            this.callback = callback;
            this.code = code;
            this.expireAt = expireAt;
            this.responseType = responseType;
        }
    }

    public final ExecutorService executor;
    /**
     * A scratch list reused by every timeout pass and cleared at the start of each pass.
     */
    public final List<String> expiredKeys;
    /**
     * Keys are String.valueOf(requestId). Adding the same id again replaces the earlier entry
     * without failing it.
     */
    public final ConcurrentHashMap<String, PendingRequest> pendingRequests;

    public RequestManager(byte b) {
        this.pendingRequests = new ConcurrentHashMap<>();
        this.expiredKeys = new ArrayList<>();
        // One worker thread with a queue of 50. When the queue is full, the oldest queued task is
        // dropped to make room for the new one.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MICROSECONDS, new ArrayBlockingQueue(50), new ThreadPoolExecutor.DiscardOldestPolicy());
        // Every second, fails and drops the requests whose deadline has passed.
        new Timer().schedule(new TimerTask() {
            @Override // java.util.TimerTask, java.lang.Runnable
            public final void run() {
                try {
                    RequestManager.this.expiredKeys.clear();
                    // Holding the lock during the scan keeps addRequest and removeRequest from
                    // interleaving with the scan-and-remove pass.
                    synchronized (RequestManager.this) {
                        for (Map.Entry<String, PendingRequest> entry : RequestManager.this.pendingRequests.entrySet()) {
                            String key = entry.getKey();
                            PendingRequest pendingRequest = entry.getValue();
                            if (System.currentTimeMillis() >= pendingRequest.expireAt) {
                                RequestManager.this.expiredKeys.add(key);
                                final int code = pendingRequest.code;
                                final IBaseCallback<?> callback = pendingRequest.callback;
                                // A request without a callback still expires and is removed, but
                                // nobody is told.
                                if (callback != null) {
                                    // The failure is delivered on the SDK message thread, not the
                                    // timer thread. It carries the request's code and the fixed
                                    // message "-30001".
                                    Runnable runnable = new Runnable() {
                                        @Override // java.lang.Runnable
                                        public final void run() {
                                            callback.onFailure(code, "-30001");
                                        }
                                    };
                                    ExecutorService executorService = TaltatroMqtt.getInstance().getMqttMessageThreadHandler();
                                    executorService.execute(runnable);
                                }
                            }
                        }
                        for (String expiredKey : RequestManager.this.expiredKeys) {
                            RequestManager.this.removeRequest(expiredKey);
                        }
                    }
                } catch (Exception e) {
                    // The exception is caught so it ends only this pass. An uncaught exception
                    // would stop the Timer thread and every later timeout check.
                    MqttLog.logError("MessageParser-timeoutTask", e);
                }
            }
        }, 0L, 1000L);
    }

    /**
     * The deadline is startTime + timeout, so both values must use the same millisecond clock as
     * System.currentTimeMillis().
     */
    public final void addRequest(int code, long requestId, long startTime, long timeout, IBaseCallback<?> iBaseCallback, Type type) {
        synchronized (this) {
            this.pendingRequests.put(String.valueOf(requestId), new PendingRequest(iBaseCallback, code, startTime + timeout, type));
        }
    }

    public static String getOpCmd(y4.s_2 jsonObject) {
        // Returns an empty string rather than null when the key is missing.
        return jsonObject.a.containsKey("opcmd") ? jsonObject.a.get("opcmd").l() : "";
    }

    public static String getOpCode(y4.s_2 jsonObject) {
        // Returns an empty string rather than null when the key is missing.
        return jsonObject.a.containsKey("opcode") ? jsonObject.a.get("opcode").l() : "";
    }

    // Turns a state report of an air conditioner, electric box or music player into a device report.
    public static boolean handleDeviceState(y4.s_2 jsonObject) {
        // Unless all four keys are present, the method returns false and nothing is posted.
        if (jsonObject.a.containsKey("device_type") && jsonObject.a.containsKey("device_subtype") && jsonObject.a.containsKey("subcmd") && jsonObject.a.containsKey("value")) {
            String deviceType = jsonObject.a.get("device_type").l();
            String deviceSubtype = jsonObject.a.get("device_subtype").l();
            // The lookup key is the device type and subtype joined with no separator. For example,
            // type "A" and subtype "B" give "AB".
            String appDeviceSubtype = DeviceTypeUtils.getInstant().getAppDeviceSubtype(deviceType + deviceSubtype);
            // Once the subtype matches, the method returns true even when no device report
            // listener is set, so the caller treats the message as handled.
            if ("485AC_0".equals(appDeviceSubtype)) {
                String subCmd = jsonObject.a.get("subcmd").l();
                ReportDispatcher reportDispatcher = ReportDispatcher.InstanceHolder.INSTANCE;
                if (reportDispatcher.deviceReport != null) {
                    String hostId = ReportDispatcher.extractHostId(jsonObject);
                    String deviceId = jsonObject.a.get("device_id").l();
                    DeviceStateRecv deviceStateRecv = new DeviceStateRecv();
                    // The same opcmd "01008" is used for air conditioner and electric box reports.
                    deviceStateRecv.setOpCmd("01008");
                    deviceStateRecv.setHostId(hostId);
                    deviceStateRecv.setId(deviceId);
                    // "stat" carries an object holding every field. Any other subcmd carries one
                    // string for the field it names.
                    if ("stat".equals(subCmd)) {
                        y4.s_2 stateJson = jsonObject.a.get("value").j();
                        deviceStateRecv.setOnOrOff(stateJson.a.get("onoff").l());
                        deviceStateRecv.setSettingTemp(stateJson.a.get("tmset").l());
                        deviceStateRecv.setIndoorTemp(stateJson.a.get("tmact").l());
                        deviceStateRecv.setModel(stateJson.a.get("mode").l());
                        deviceStateRecv.setWindSpeed(stateJson.a.get("fanspeed").l());
                        // Only "1" maps to "online". Every other value maps to "offline".
                        deviceStateRecv.setOnline("1".equals(stateJson.a.get("online").l()) ? "online" : "offline");
                    } else {
                        String value = jsonObject.a.get("value").l();
                        if ("onoff".equals(subCmd)) {
                            deviceStateRecv.setOnOrOff(value);
                        } else {
                            // Both "tmset" and "temp" set the target temperature. An unknown
                            // subcmd still posts a report with only the host and id set.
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
                    reportDispatcher.post(new AirConditionerReportTask(reportDispatcher, deviceStateRecv));
                }
                return true;
            } else if (!"subbranch".equals(appDeviceSubtype) && !"mainBranch".equals(appDeviceSubtype)) {
                if ("sbk".equals(appDeviceSubtype) || "wise".equals(appDeviceSubtype)) {
                    ReportDispatcher reportDispatcher2 = ReportDispatcher.InstanceHolder.INSTANCE;
                    if (reportDispatcher2.deviceReport != null) {
                        String musicHostId = ReportDispatcher.extractHostId(jsonObject);
                        String musicDeviceId = jsonObject.a.get("device_id").l();
                        String musicSubCmd = jsonObject.a.get("subcmd").l();
                        BackgroundMusicReport backgroundMusicReport = new BackgroundMusicReport(musicHostId, musicDeviceId);
                        // A null subcmd throws NullPointerException here, before the switch.
                        Objects.requireNonNull(musicSubCmd);
                        switch (musicSubCmd) {
                            case "play_stat": {
                                String playStat = jsonObject.a.get("value").l();
                                // "playing" and "play" map to "1", and "pause" maps to "0". Any
                                // other value leaves the play state unset.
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
                                backgroundMusicReport.setProgress(jsonObject.a.get("value").l());
                                break;
                            case "volume":
                                backgroundMusicReport.setVolume(jsonObject.a.get("value").l());
                                break;
                            case "song_info": {
                                y4.s_2 songJson = jsonObject.a.get("value").j();
                                backgroundMusicReport.setPlayState(songJson.a.get("stat").l());
                                backgroundMusicReport.setArtist(songJson.a.get("artist").l());
                                backgroundMusicReport.setSongId(songJson.a.get("id").l());
                                backgroundMusicReport.setSongName(songJson.a.get("name").l());
                                backgroundMusicReport.setSongPath(songJson.a.get("path").l());
                                backgroundMusicReport.setVolume(songJson.a.get("volume").l());
                                break;
                            }
                            case "loop_mode":
                                backgroundMusicReport.setLoopModel(jsonObject.a.get("value").l());
                                break;
                            case "play_pause": {
                                String playPause = jsonObject.a.get("value").l();
                                // Unlike play_stat, this subcmd also accepts "1" and "0" alongside
                                // the text values.
                                if (!"1".equals(playPause) && !"playing".equals(playPause) && !"play".equals(playPause)) {
                                    if ("0".equals(playPause) || "pause".equals(playPause)) {
                                        backgroundMusicReport.setPlayState("0");
                                    }
                                } else {
                                    backgroundMusicReport.setPlayState("1");
                                }
                                break;
                            }
                            // An unknown subcmd still posts a report carrying only the host and
                            // device id.
                            default:
                                break;
                        }
                        reportDispatcher2.post(new MusicReportTask(reportDispatcher2, backgroundMusicReport));
                    }
                    return true;
                }
                return false;
            } else {
                ReportDispatcher reportDispatcher3 = ReportDispatcher.InstanceHolder.INSTANCE;
                // The whole message is parsed again into a typed object. If parsing fails, nothing
                // is posted, but the method still returns true.
                ElectricBoxState.Recv recv = JsonUtils.Holder.instance.fromJson(jsonObject.toString(), ElectricBoxState.Recv.class);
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
                    reportDispatcher3.post(new ElectricBoxReportTask(reportDispatcher3, deviceStateRecv2));
                }
                return true;
            }
        }
        return false;
    }

    public final void removeRequest(String str) {
        synchronized (this) {
            this.pendingRequests.remove(str);
        }
    }

    /**
     * Uses the same SDK message thread that delivers timeout failures.
     */
    public static void runOnMessageThread(Runnable runnable) {
        ExecutorService executorService = TaltatroMqtt.getInstance().getMqttMessageThreadHandler();
        executorService.execute(runnable);
    }
}
