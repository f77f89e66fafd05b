/*
 * Stand-in for the vendor's IP-camera P2P SDK entry point (vstc2.nativecaller.NativeCaller, a JNI
 * class over libvstc2). Only the static methods the app calls are here. Instead of talking P2P to a
 * device, each call reads or changes a camera of CameraInventory and answers through the callbacks
 * the app registered with BridgeService, as the device would: connect status, live frames and
 * audio, system parameters 2/4/13/20/22/32, SD-card file lists and playback, plan strings through
 * TransferMessage, LAN search results. Answers are delivered on the calling thread; a live stream
 * sends its frames from a thread of its own, which has ended once the app's StopPPPPLivestream,
 * StopPPPP, PPPPRebootDevice or Free call returns.
 */
package vstc2.nativecaller;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.taltatro.camerasdk.BridgeService;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NativeCaller {

    /** Frame size of the stand-in's video. */
    public static final int FRAME_WIDTH = 100;
    public static final int FRAME_HEIGHT = 100;

    private static boolean initialised;
    private static boolean searching;
    private static String appDataPath;
    private static final Set<String> connected = java.util.Collections.synchronizedSet(new HashSet<>());
    private static final Set<String> streaming = java.util.Collections.synchronizedSet(new HashSet<>());
    private static final Set<String> listening = java.util.Collections.synchronizedSet(new HashSet<>());
    private static final Set<String> talking = java.util.Collections.synchronizedSet(new HashSet<>());
    /** Each live stream's thread, until the stream stops (the app stops it, closes the session or frees the library). */
    private static final Map<String, Thread> streams = new java.util.concurrent.ConcurrentHashMap<>();
    private static final Map<String, String> recordingTo = new HashMap<>();
    private static final Map<String, CameraInventory.Recording> playing = new HashMap<>();

    private NativeCaller() {
    }

    // ---- library lifecycle

    public static void PPPPInitialOther(String server) {
        initialised = server != null && !server.isEmpty();
    }

    public static void SetAPPDataPath(String path) {
        appDataPath = path;
    }

    public static void Init() {
        initialised = true;
    }

    public static void Free() {
        connected.clear();
        for (String id : streams.keySet()) {
            stopStream(id);
        }
        streaming.clear();
        listening.clear();
        talking.clear();
        playing.clear();
    }

    // ---- LAN search

    public static void StartSearch() {
        searching = true;
        for (CameraInventory.Camera camera : CameraInventory.all()) {
            if (!searching) {
                return;
            }
            if (camera.online && camera.onLan) {
                BridgeService.onSearchResult(0, "IPC", camera.id.substring(4), camera.id, "192.168.1." + (100 + Math.abs(camera.id.hashCode() % 100)), 0);
            }
        }
    }

    public static void StopSearch() {
        searching = false;
    }

    // ---- connection

    public static void StartPPPP(String id, String user, String pwd, int bEnableLanSearch, String accountName, int p2pType) {
        connect(id, user, pwd);
    }

    public static void StartPPPPExt(String id, String user, String pwd, int bEnableLanSearch, String accountName, String initString, int type) {
        connect(id, user, pwd);
    }

    public static void StartVUID(String account, String pwd, int bEnableLanSearch, String s1, String s2, int i, String vuid, long l) {
        connect(vuid, "admin", pwd);
    }

    private static void connect(String id, String user, String pwd) {
        BridgeService.onStatusChanged(id, 0, 0);
        CameraInventory.Camera camera = CameraInventory.get(id);
        if (camera == null) {
            BridgeService.onStatusChanged(id, 0, 5);
        } else if (!camera.online) {
            BridgeService.onStatusChanged(id, 0, 6);
        } else if (!camera.user.equals(user) || !camera.password.equals(pwd)) {
            BridgeService.onStatusChanged(id, 0, 8);
        } else {
            BridgeService.onStatusChanged(id, 0, 1);
            connected.add(id);
            BridgeService.onStatusChanged(id, 0, 2);
        }
    }

    public static void StopPPPP(String id) {
        connected.remove(id);
        stopStream(id);
    }

    private static CameraInventory.Camera connectedCamera(String id) {
        return connected.contains(id) ? CameraInventory.get(id) : null;
    }

    // ---- live view, audio, talk, local recording

    public static void StartPPPPLivestream(String id, int resolution, int streamType) {
        CameraInventory.Camera camera = connectedCamera(id);
        if (camera == null) {
            return;
        }
        // one live stream per camera: a new start replaces the running one
        stopStream(id);
        streaming.add(id);
        // a JPEG snapshot frame first (type 2), then a decoded YUV420 frame (type 1) of the same size
        byte[] jpeg = jpegFrame(camera);
        BridgeService.onVideoData(jpeg, 2, jpeg.length, FRAME_WIDTH, FRAME_HEIGHT);
        byte[] yuv = yuvFrame(camera);
        BridgeService.onVideoData(yuv, 1, yuv.length, FRAME_WIDTH, FRAME_HEIGHT);
        // then 10 frames a second (and audio while listening) until the stream stops
        Thread stream = new Thread(() -> {
            while (streaming.contains(id)) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
                if (!streaming.contains(id)) {
                    return;
                }
                byte[] frame = yuvFrame(camera);
                BridgeService.onVideoData(frame, 1, frame.length, FRAME_WIDTH, FRAME_HEIGHT);
                if (listening.contains(id)) {
                    byte[] pcm = tone();
                    BridgeService.onAudioData(pcm, pcm.length);
                }
            }
        }, "camera-stream-" + id);
        stream.setDaemon(true);
        streams.put(id, stream);
        stream.start();
    }

    public static void StopPPPPLivestream(String id) {
        stopStream(id);
    }

    /** Ends the camera's live stream: once this returns, its thread has ended and sends no more frames. */
    private static void stopStream(String id) {
        streaming.remove(id);
        Thread stream = streams.get(id);
        if (stream != null && stream != Thread.currentThread()) {
            stream.interrupt();
            try {
                stream.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        streams.remove(id, stream);
    }

    public static boolean isStreaming(String id) {
        return streams.containsKey(id);
    }

    public static void PPPPStartAudio(String id) {
        if (connectedCamera(id) == null) {
            return;
        }
        listening.add(id);
        byte[] pcm = tone();
        BridgeService.onAudioData(pcm, pcm.length);
    }

    /** 20 ms of 8 kHz 16-bit mono PCM: a 400 Hz tone. */
    private static byte[] tone() {
        byte[] pcm = new byte[320];
        for (int i = 0; i < 160; i++) {
            short s = (short) (Math.sin(2 * Math.PI * 400 * i / 8000.0) * 8000);
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        return pcm;
    }

    public static void PPPPStopAudio(String id) {
        listening.remove(id);
    }

    public static void PPPPStartTalk(String id) {
        if (connectedCamera(id) != null) {
            talking.add(id);
        }
    }

    public static void PPPPStopTalk(String id) {
        talking.remove(id);
    }

    public static void PPPPTalkAudioData(String id, byte[] data, int length) {
        CameraInventory.Camera camera = connectedCamera(id);
        if (camera != null && talking.contains(id)) {
            camera.talkBytes += length;
        }
    }

    /** start 1 with a path begins writing the stream to that file, start 0 ends it. */
    public static void RecordLocal(String id, String path, int start) {
        CameraInventory.Camera camera = connectedCamera(id);
        if (camera == null) {
            return;
        }
        if (start == 1) {
            recordingTo.put(id, path);
        } else {
            String file = recordingTo.remove(id);
            if (file != null) {
                try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                    out.write(yuvFrame(camera));
                    camera.localRecordings.add(file);
                } catch (java.io.IOException ignored) {
                    // the app reports nothing for a failed local recording
                }
            }
        }
    }

    // ---- control

    public static void PPPPPTZControl(String id, int command) {
        CameraInventory.Camera camera = connectedCamera(id);
        if (camera != null) {
            camera.ptzCommands.add(command);
        }
    }

    /** param 5: mirror/flip 0..3, param 14: IR-cut 0 off, 1 auto, 2 night. */
    public static void PPPPCameraControl(String id, int param, int value) {
        CameraInventory.Camera camera = connectedCamera(id);
        if (camera == null) {
            return;
        }
        if (param == 5) {
            camera.flip = value;
            BridgeService.onCameraParams(id, 0, camera.flip);
        } else if (param == 14) {
            camera.ircut = value;
            Map<String, Integer> result = new HashMap<>();
            result.put("ircut", camera.ircut);
            BridgeService.onResultPbuf(result);
        }
    }

    public static void PPPPRebootDevice(String id) {
        CameraInventory.Camera camera = connectedCamera(id);
        if (camera != null) {
            camera.reboots++;
            connected.remove(id);
            stopStream(id);
        }
    }

    // ---- system parameters

    public static void PPPPGetSystemParams(String id, int type) {
        CameraInventory.Camera c = connectedCamera(id);
        if (c == null) {
            return;
        }
        switch (type) {
            case 2:
                BridgeService.onCameraParams(id, 0, c.flip);
                break;
            case 4:
                BridgeService.onUserParams(id, "", "", "", "", c.user, c.password);
                BridgeService.onWifiParams(id, c.wifiEnable, c.wifiSsid, c.wifiChannel, 0, c.wifiAuthType, 0, 0, 0,
                        c.wifiKey1, "", "", "", 0, 0, 0, 0, c.wifiPsk);
                int[] s = new int[32];
                BridgeService.onAlarmParams(id, c.motionArmed, 0, c.motionSensitivity, c.inputArmed, c.ioLinkage, c.ioOutLevel,
                        c.alarmMail, c.snapshot, c.record, 1, 0, 0, c.uploadInterval, 1, s);
                BridgeService.onTimeZone(c.timeZone);
                break;
            case 13:
                BridgeService.onFirmware(id, c.firmware);
                break;
            case 20:
                List<CameraInventory.Network> networks = c.networks;
                for (int i = 0; i < networks.size(); i++) {
                    CameraInventory.Network n = networks.get(i);
                    BridgeService.onWifiScanResult(id, n.ssid, n.mac, n.security, n.dbm0, 0, 0, n.channel, i == networks.size() - 1 ? 1 : 0);
                }
                break;
            case 22:
                BridgeService.onSdCardParams(id, c.sdTotal, c.sdFree, c.sdStatus);
                break;
            case 32:
                BridgeService.onMailParams(id, c.smtpServer, c.smtpPort, c.smtpUser, c.smtpSender, 2,
                        c.mailReceivers[0], c.mailReceivers[1], c.mailReceivers[2], c.mailReceivers[3]);
                break;
            default:
                break;
        }
    }

    public static void PPPPUserSetting(String id, String user1, String pwd1, String user2, String pwd2, String user3, String pwd3) {
        CameraInventory.Camera c = connectedCamera(id);
        if (c == null) {
            return;
        }
        boolean ok = user3 != null && !user3.isEmpty() && pwd3 != null && pwd3.length() >= 6;
        if (ok) {
            c.user = user3;
            c.password = pwd3;
        }
        BridgeService.onSetResult(BridgeService.RESULT_USER, id, ok ? 1 : 0);
    }

    public static void PPPPWifiSetting(String id, int enable, String ssid, int channel, int mode, int authtype, int encrypt,
                                       int keyformat, int defkey, String key1, String key2, String key3, String key4,
                                       int key1Bits, int key2Bits, int key3Bits, int key4Bits, String wpaPsk) {
        CameraInventory.Camera c = connectedCamera(id);
        if (c == null) {
            return;
        }
        boolean known = false;
        for (CameraInventory.Network n : c.networks) {
            known |= n.ssid.equals(ssid);
        }
        if (known) {
            c.wifiEnable = enable;
            c.wifiSsid = ssid;
            c.wifiChannel = channel;
            c.wifiAuthType = authtype;
            c.wifiKey1 = key1;
            c.wifiPsk = wpaPsk;
        }
        BridgeService.onSetResult(BridgeService.RESULT_WIFI, id, known ? 1 : 0);
    }

    public static void PPPPAlarmSetting(String id, int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, int a9, int a10, int a11, int a12, int a13, int a14, int a15, int a16, int a17, int a18, int a19, int a20, int a21, int a22, int a23, int a24, int a25, int a26, int a27, int a28, int a29, int a30, int a31, int a32, int a33, int a34, int a35, int a36, int a37, int a38, int a39, int a40, int a41, int a42, int a43, int a44, int a45, int a46, int a47, int a48, int a49, int a50, int a51, int a52, int a53, int a54, int a55) {
        CameraInventory.Camera c = connectedCamera(id);
        if (c == null) {
            return;
        }
        c.motionArmed = a1;
        c.motionSensitivity = a2;
        c.inputArmed = a3;
        c.ioLinkage = a5;
        c.ioOutLevel = a6;
        c.alarmMail = a8;
        c.snapshot = a9;
        c.record = a10;
        c.uploadInterval = a11;
        BridgeService.onSetResult(BridgeService.RESULT_ALARM, id, 1);
    }

    public static void PPPPMailSetting(String id, String server, int port, String user, String pwd, int ssl, String sender,
                                       String r1, String r2, String r3, String r4) {
        CameraInventory.Camera c = connectedCamera(id);
        if (c == null) {
            return;
        }
        c.smtpServer = server;
        c.smtpPort = port;
        c.smtpUser = user;
        c.smtpPassword = pwd;
        c.smtpSender = sender;
        c.mailReceivers[0] = r1;
        c.mailReceivers[1] = r2;
        c.mailReceivers[2] = r3;
        c.mailReceivers[3] = r4;
        BridgeService.onSetResult(BridgeService.RESULT_MAIL, id, 1);
    }

    // ---- CGI commands

    public static void TransferMessage(String id, String cgi, int type) {
        CameraInventory.Camera c = connectedCamera(id);
        if (c == null || cgi == null) {
            return;
        }
        Uri uri = Uri.parse("http://camera/" + cgi);
        String pwd = uri.getQueryParameter("loginpas");
        if (pwd == null) {
            pwd = uri.getQueryParameter("pwd");
        }
        // the P2P session is already logged in; a CGI that carries credentials must carry the right ones
        if (pwd != null && !c.password.equals(pwd)) {
            return;
        }
        String path = uri.getPath();
        if ("/get_status.cgi".equals(path)) {
            Map<String, Integer> result = new HashMap<>();
            result.put("ircut", c.ircut);
            BridgeService.onResultPbuf(result);
        } else if ("/set_formatsd.cgi".equals(path)) {
            c.sdFree = c.sdTotal;
            c.recordings.clear();
            c.formats++;
            BridgeService.onSetResult(BridgeService.RESULT_SD_FORMAT, id, 1);
        } else if ("/auto_download_file.cgi".equals(path)) {
            String file = uri.getQueryParameter("file");
            if (file != null && !file.isEmpty()) {
                // the camera downloads the image, installs it and restarts
                c.firmware = file.replaceAll("\\.[A-Za-z]+$", "");
                c.reboots++;
            }
        } else if ("/trans_cmd_string.cgi".equals(path) && "2017".equals(uri.getQueryParameter("cmd"))) {
            String command = uri.getQueryParameter("command");
            String mark = uri.getQueryParameter("mark");
            if ("11".equals(command)) {
                boolean push = "2".equals(uri.getQueryParameter("type"));
                int[] plans = push ? c.pushPlans : c.recordPlans;
                String[] p = new String[21];
                for (int i = 0; i < 21; i++) {
                    p[i] = String.valueOf(plans[i]);
                }
                BridgeService.onPlans(push, id, command, mark, p, "1");
            } else if ("3".equals(command) || "2".equals(command)) {
                String prefix = "3".equals(command) ? "record_plan" : "motion_push_plan";
                int[] plans = "3".equals(command) ? c.recordPlans : c.pushPlans;
                for (int i = 0; i < 21; i++) {
                    String v = uri.getQueryParameter(prefix + (i + 1));
                    plans[i] = v == null || v.isEmpty() ? -1 : Integer.parseInt(v);
                }
            }
        }
    }

    // ---- SD-card records and playback

    /** One page of the SD card's recordings; page counts from 0. */
    public static void PPPPGetSDCardRecordFileList(String id, int page, int pageSize) {
        CameraInventory.Camera c = connectedCamera(id);
        if (c == null) {
            return;
        }
        List<CameraInventory.Recording> all = c.recordings;
        int from = Math.min(page * pageSize, all.size());
        int to = Math.min(from + pageSize, all.size());
        int pageCount = (all.size() + pageSize - 1) / pageSize;
        if (from == to) {
            BridgeService.onRecordFile(id, "", 0, all.size(), pageCount, page, pageSize, 1);
        }
        for (int i = from; i < to; i++) {
            CameraInventory.Recording r = all.get(i);
            BridgeService.onRecordFile(id, r.name, r.size, all.size(), pageCount, page, pageSize, i == to - 1 ? 1 : 0);
        }
    }

    public static void StartPlayBack(String id, String fileName, int offset, int fileSize, String cachePath, int sdkInt, int memory) {
        CameraInventory.Camera c = connectedCamera(id);
        if (c == null) {
            return;
        }
        for (CameraInventory.Recording r : c.recordings) {
            if (r.name.equals(fileName)) {
                playing.put(id, r);
                sendPlayback(c, 0f);
                return;
            }
        }
    }

    private static void sendPlayback(CameraInventory.Camera c, float pos) {
        byte[] yuv = yuvFrame(c);
        // name yyyyMMddHHmmss_xxx: the frame time is the file's start time, in seconds
        int time = 1704067200 + (int) (pos * 600);
        BridgeService.onPlaybackVideoData(yuv, 1, yuv.length, FRAME_WIDTH, FRAME_HEIGHT, time, 0, yuv.length, pos, Math.min(1f, pos + 0.1f));
    }

    public static void PausePlayBack(String id, int pause) {
        CameraInventory.Camera c = connectedCamera(id);
        if (c != null && pause == 0 && playing.containsKey(id)) {
            sendPlayback(c, 0.5f);
        }
    }

    public static void StopPlayBack(String id) {
        playing.remove(id);
    }

    /** Byte offset of the fraction pos of the file being played. */
    public static long PlayBackMovePos(String id, float pos) {
        CameraInventory.Recording r = playing.get(id);
        return r == null ? 0L : (long) (r.size * pos);
    }

    public static void SetPlayBackPos(String id, long offset) {
        CameraInventory.Camera c = connectedCamera(id);
        CameraInventory.Recording r = playing.get(id);
        if (c != null && r != null && r.size > 0) {
            sendPlayback(c, (float) offset / r.size);
        }
    }

    // ---- frames

    private static byte[] jpegFrame(CameraInventory.Camera camera) {
        Bitmap bitmap = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(camera.ircut == 2 ? Color.DKGRAY : Color.rgb(90, 140, 200));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    /** YUV420 planar: a luma ramp, flipped as the camera's mirror setting says, and flat chroma. */
    private static byte[] yuvFrame(CameraInventory.Camera camera) {
        int ySize = FRAME_WIDTH * FRAME_HEIGHT;
        byte[] yuv = new byte[ySize * 3 / 2];
        boolean mirrorX = (camera.flip & 2) != 0;
        boolean mirrorY = (camera.flip & 1) != 0;
        for (int y = 0; y < FRAME_HEIGHT; y++) {
            for (int x = 0; x < FRAME_WIDTH; x++) {
                int sx = mirrorX ? FRAME_WIDTH - 1 - x : x;
                int sy = mirrorY ? FRAME_HEIGHT - 1 - y : y;
                yuv[y * FRAME_WIDTH + x] = (byte) ((sx * 255 / FRAME_WIDTH + sy * 2) & 0xFF);
            }
        }
        for (int i = ySize; i < yuv.length; i++) {
            yuv[i] = (byte) 128;
        }
        return yuv;
    }

    public static String appDataPath() {
        return appDataPath;
    }
}
