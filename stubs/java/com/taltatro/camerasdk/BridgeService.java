/*
 * Stand-in for the camera SDK's BridgeService (the vendor P2P library's callback hub). The real one
 * is an Android Service whose static setters hold the app's listeners and whose native callbacks
 * forward device events to them. Here it keeps the same setters and nested interfaces (the members
 * the app calls and implements, nothing more), and NativeCaller's stand-in calls the static
 * on* methods below where the native library would call back; the answers reach the app on one
 * callback thread, as the native library's do.
 */
package com.taltatro.camerasdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.taltatro.camerasdk.bean.ResultPbuf;

import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class BridgeService extends Service {

    /** Which setting a set-result answers. */
    public static final int RESULT_USER = 1;
    public static final int RESULT_WIFI = 2;
    public static final int RESULT_ALARM = 3;
    public static final int RESULT_MAIL = 4;
    public static final int RESULT_SD_FORMAT = 5;

    public interface AddCameraInterface {
        void onSearchResult(int type, String deviceType, String deviceSn, String did, String param, int channel);
    }

    public interface IpcamClientInterface {
        void onStatusChanged(String uid, int msgType, int msgParam);
    }

    public interface PlayInterface {
        /** type 1: a decoded YUV420 frame, type 2: a JPEG frame. */
        void callBackVideoData(byte[] data, int type, int length, int width, int height);

        /** 8 kHz 16-bit mono PCM. */
        void callBackAudioData(byte[] pcm, int length);

        /** flip: 0 none, 1 up-down, 2 left-right, 3 both. */
        void callBackCameraParamNotify(String did, int resolution, int flip);
    }

    public interface WifiInterface {
        void callBackWifiParams(String did, int enable, String ssid, int channel, int mode, int authType, int encrypt,
                                int keyFormat, int defKey, String key1, String key2, String key3, String key4,
                                int key1Bits, int key2Bits, int key3Bits, int key4Bits, String wpaPsk);

        void callBackWifiScanResult(String did, String ssid, String mac, int security, int dbm0, int dbm1, int mode,
                                    int channel, int bEnd);

        void callBackSetSystemParamsResult(String did, int result);
    }

    public interface UserSettingsCallback {
        void callBackUserParams(String did, String user1, String pwd1, String user2, String pwd2, String user3, String pwd3);

        void callBackSetSystemParamsResult(String did, int result);
    }

    public interface TimingInterface {
        void onPlansReceived(String cameraId, String command, String mark, String plan1, String plan2, String plan3, String plan4, String plan5, String plan6, String plan7, String plan8, String plan9, String plan10, String plan11, String plan12, String plan13, String plan14, String plan15, String plan16, String plan17, String plan18, String plan19, String plan20, String plan21,
                             String planEnable);
    }

    public interface PushTimingCallback {
        void onPushTiming(String did, String command, String mark, String plan1, String plan2, String plan3, String plan4, String plan5, String plan6, String plan7, String plan8, String plan9, String plan10, String plan11, String plan12, String plan13, String plan14, String plan15, String plan16, String plan17, String plan18, String plan19, String plan20, String plan21,
                          String planEnable);
    }

    public interface SdCardInterface {
        void callBackRecordSDCardParams(String did, int sdTotal, int sdFree, int recordSdStatus);

        void callBackSetSystemParamsResult(String did, int result);
    }

    public interface PlayBackInterface {
        void callBackPlaybackVideoData(byte[] data, int type, int length, int offset, int size, int time, int index,
                                       int bufLen, float pos, float cachePos);
    }

    public interface PlayBackTFInterface {
        void callBackRecordFileSearchResult(String did, String fileName, int fileSize, int recordCount, int pageCount,
                                            int pageIndex, int pageSize, int bEnd);
    }

    public interface DateTimeInterface {
        void receivedTimeZone(String dateTimeStr);
    }

    public interface MailCallback {
        void onMailSetting(String id, String smtpServer, int smtpPort, String username, String sender, int encryType,
                           String receiver, String reserver, String reserver1, String reserver2);

        void callBackSetSystemParamsResult(String did, int result);
    }

    public interface AlarmParamsCallBack {
        void onAlarmParams(String did,
                          int motionArmed,
                          int scheduleEnable,
                          int motionSensitivity,
                          int inputArmed,
                          int ioLinkage,
                          int ioOutLevel,
                          int mail,
                          int msg,
                          int bCloudStorage,
                          int bLocalStorage,
                          int recordLevel,
                          int ftpEnable,
                          int mailInterval,
                          int p2pEnable,
                          int schedule0,
                          int schedule1,
                          int schedule2,
                          int schedule3,
                          int schedule4,
                          int schedule5,
                          int schedule6,
                          int schedule7,
                          int schedule8,
                          int schedule9,
                          int schedule10,
                          int schedule11,
                          int schedule12,
                          int schedule13,
                          int schedule14,
                          int schedule15,
                          int schedule16,
                          int schedule17,
                          int schedule18,
                          int schedule19,
                          int schedule20,
                          int schedule21,
                          int schedule22,
                          int schedule23,
                          int schedule24,
                          int schedule25,
                          int schedule26,
                          int schedule27,
                          int schedule28,
                          int schedule29,
                          int schedule30,
                          int schedule31);
    }

    public interface FirmwareCallback {
        void callBackFirmware(String did, String sysVersion);
    }

    private static volatile AddCameraInterface addCameraInterface;
    private static volatile IpcamClientInterface ipcamClientInterface;
    private static volatile PlayInterface playInterface;
    private static volatile WifiInterface wifiInterface;
    private static volatile UserSettingsCallback userInterface;
    private static volatile TimingInterface timingInterface;
    private static volatile PushTimingCallback pushTimingInterface;
    private static volatile SdCardInterface sdCardInterface;
    private static volatile PlayBackInterface playBackInterface;
    private static volatile PlayBackTFInterface playBackTFInterface;
    private static volatile DateTimeInterface dateTimeInterface;
    private static volatile MailCallback mailInterface;
    private static volatile AlarmParamsCallBack alarmParamsInterface;
    private static volatile FirmwareCallback firmwareCallback;
    private static volatile ResultPbuf.ResultPbufCallback resultPbufCallback;

    public static void setAddCameraInterface(AddCameraInterface i) { addCameraInterface = i; }

    public static void setIpcamClientInterface(IpcamClientInterface i) { ipcamClientInterface = i; }

    public static void setPlayInterface(PlayInterface i) { playInterface = i; }

    public static void setWifiInterface(WifiInterface i) { wifiInterface = i; }

    public static void setUserInterface(UserSettingsCallback i) { userInterface = i; }

    public static void setTimingInterface(TimingInterface i) { timingInterface = i; }

    public static void setPushTimingInterface(PushTimingCallback i) { pushTimingInterface = i; }

    public static void setSDCardInterface(SdCardInterface i) { sdCardInterface = i; }

    public static void setPlayBackInterface(PlayBackInterface i) { playBackInterface = i; }

    public static void setPlayBackTFInterface(PlayBackTFInterface i) { playBackTFInterface = i; }

    public static void setDateTimeInterface(DateTimeInterface i) { dateTimeInterface = i; }

    public static void setMailInterface(MailCallback i) { mailInterface = i; }

    public static void setCallBack_AlarmParamsInterface(AlarmParamsCallBack i) { alarmParamsInterface = i; }

    public static void setCallBack_AlarmParamsInterfaceToNull() { alarmParamsInterface = null; }

    public static void setFirmware(FirmwareCallback i) { firmwareCallback = i; }

    public static void setResultPbufCallback(ResultPbuf.ResultPbufCallback i) { resultPbufCallback = i; }

    /** The network's round trip: an answer reaches the app this long after the call. */
    private static final long LATENCY_MS = 30;

    /** The SDK's callback thread: every answer reaches the app from here, in the order given. */
    private static final ScheduledExecutorService CALLBACKS = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "camera-sdk-callbacks");
        t.setDaemon(true);
        return t;
    });

    private static void post(Runnable callback) {
        CALLBACKS.schedule(callback, LATENCY_MS, TimeUnit.MILLISECONDS);
    }

    /** Waits until every answer given so far has been delivered. */
    public static void awaitCallbacks() {
        try {
            CALLBACKS.schedule(() -> { }, LATENCY_MS, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // ---- called by the NativeCaller stand-in where the native library calls back

    public static void onSearchResult(int type, String deviceType, String sn, String did, String ip, int channel) {
        post(() -> {
            AddCameraInterface i = addCameraInterface;
            if (i != null) i.onSearchResult(type, deviceType, sn, did, ip, channel);
        });
    }

    public static void onStatusChanged(String uid, int msgType, int msgParam) {
        post(() -> {
            IpcamClientInterface i = ipcamClientInterface;
            if (i != null) i.onStatusChanged(uid, msgType, msgParam);
        });
    }

    public static void onVideoData(byte[] data, int type, int length, int width, int height) {
        post(() -> {
            PlayInterface i = playInterface;
            if (i != null) i.callBackVideoData(data, type, length, width, height);
        });
    }

    public static void onAudioData(byte[] pcm, int length) {
        post(() -> {
            PlayInterface i = playInterface;
            if (i != null) i.callBackAudioData(pcm, length);
        });
    }

    public static void onCameraParams(String did, int resolution, int flip) {
        post(() -> {
            PlayInterface i = playInterface;
            if (i != null) i.callBackCameraParamNotify(did, resolution, flip);
        });
    }

    public static void onResultPbuf(Map<String, Integer> result) {
        post(() -> {
            ResultPbuf.ResultPbufCallback i = resultPbufCallback;
            if (i != null) i.result(result);
        });
    }

    public static void onUserParams(String did, String u1, String p1, String u2, String p2, String u3, String p3) {
        post(() -> {
            UserSettingsCallback i = userInterface;
            if (i != null) i.callBackUserParams(did, u1, p1, u2, p2, u3, p3);
        });
    }

    public static void onWifiParams(String did, int enable, String ssid, int channel, int mode, int authType, int encrypt,
                                    int keyFormat, int defKey, String key1, String key2, String key3, String key4,
                                    int key1Bits, int key2Bits, int key3Bits, int key4Bits, String wpaPsk) {
        post(() -> {
            WifiInterface i = wifiInterface;
            if (i != null) i.callBackWifiParams(did, enable, ssid, channel, mode, authType, encrypt, keyFormat, defKey,
                key1, key2, key3, key4, key1Bits, key2Bits, key3Bits, key4Bits, wpaPsk);
        });
    }

    public static void onWifiScanResult(String did, String ssid, String mac, int security, int dbm0, int dbm1, int mode,
                                        int channel, int bEnd) {
        post(() -> {
            WifiInterface i = wifiInterface;
            if (i != null) i.callBackWifiScanResult(did, ssid, mac, security, dbm0, dbm1, mode, channel, bEnd);
        });
    }

    public static void onAlarmParams(String did, int motionArmed, int scheduleEnable, int motionSensitivity, int inputArmed,
                                     int ioLinkage, int ioOutLevel, int mail, int msg, int cloud, int local, int recordLevel,
                                     int ftp, int mailInterval, int p2p, int[] s) {
        post(() -> {
            AlarmParamsCallBack i = alarmParamsInterface;
            if (i != null) i.onAlarmParams(did, motionArmed, scheduleEnable, motionSensitivity, inputArmed, ioLinkage, ioOutLevel,
                mail, msg, cloud, local, recordLevel, ftp, mailInterval, p2p,
                s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12], s[13], s[14], s[15],
                s[16], s[17], s[18], s[19], s[20], s[21], s[22], s[23], s[24], s[25], s[26], s[27], s[28], s[29], s[30], s[31]);
        });
    }

    public static void onTimeZone(String timeZone) {
        post(() -> {
            DateTimeInterface i = dateTimeInterface;
            if (i != null) i.receivedTimeZone(timeZone);
        });
    }

    public static void onFirmware(String did, String version) {
        post(() -> {
            FirmwareCallback i = firmwareCallback;
            if (i != null) i.callBackFirmware(did, version);
        });
    }

    public static void onSdCardParams(String did, int total, int free, int status) {
        post(() -> {
            SdCardInterface i = sdCardInterface;
            if (i != null) i.callBackRecordSDCardParams(did, total, free, status);
        });
    }

    public static void onMailParams(String did, String server, int port, String user, String sender, int encryType,
                                    String r1, String r2, String r3, String r4) {
        post(() -> {
            MailCallback i = mailInterface;
            if (i != null) i.onMailSetting(did, server, port, user, sender, encryType, r1, r2, r3, r4);
        });
    }

    public static void onPlans(boolean push, String did, String command, String mark, String[] p, String enable) {
        if (push) {
            post(() -> {
                PushTimingCallback i = pushTimingInterface;
                if (i != null) i.onPushTiming(did, command, mark, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9],
                    p[10], p[11], p[12], p[13], p[14], p[15], p[16], p[17], p[18], p[19], p[20], enable);
            });
        } else {
            post(() -> {
                TimingInterface i = timingInterface;
                if (i != null) i.onPlansReceived(did, command, mark, p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7], p[8], p[9],
                    p[10], p[11], p[12], p[13], p[14], p[15], p[16], p[17], p[18], p[19], p[20], enable);
            });
        }
    }

    public static void onSetResult(int what, String did, int result) {
        switch (what) {
            case RESULT_USER: {
                post(() -> {
                    UserSettingsCallback i = userInterface;
                    if (i != null) i.callBackSetSystemParamsResult(did, result);
                });
                break;
            }
            case RESULT_WIFI: {
                post(() -> {
                    WifiInterface i = wifiInterface;
                    if (i != null) i.callBackSetSystemParamsResult(did, result);
                });
                break;
            }
            case RESULT_ALARM:
                // the alarm listener has no result callback: the camera's new values come with the next params
                break;
            case RESULT_MAIL: {
                post(() -> {
                    MailCallback i = mailInterface;
                    if (i != null) i.callBackSetSystemParamsResult(did, result);
                });
                break;
            }
            default: {
                post(() -> {
                    SdCardInterface i = sdCardInterface;
                    if (i != null) i.callBackSetSystemParamsResult(did, result);
                });
                break;
            }
        }
    }

    public static void onRecordFile(String did, String name, int size, int count, int pageCount, int pageIndex, int pageSize, int bEnd) {
        post(() -> {
            PlayBackTFInterface i = playBackTFInterface;
            if (i != null) i.callBackRecordFileSearchResult(did, name, size, count, pageCount, pageIndex, pageSize, bEnd);
        });
    }

    public static void onPlaybackVideoData(byte[] data, int type, int length, int offset, int size, int time, int index,
                                           int bufLen, float pos, float cachePos) {
        post(() -> {
            PlayBackInterface i = playBackInterface;
            if (i != null) i.callBackPlaybackVideoData(data, type, length, offset, size, time, index, bufLen, pos, cachePos);
        });
    }
}
