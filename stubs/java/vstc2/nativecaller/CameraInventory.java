/*
 * Stand-in for the IP cameras that the vendor P2P SDK (libvstc2 / NativeCaller) reaches: a small,
 * mutable inventory of cameras kept in memory. NativeCaller answers every call from this state and
 * changes it on the setting calls, so what the screens read back is what they wrote.
 */
package vstc2.nativecaller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CameraInventory {

    /** One network the camera can see, as its Wi-Fi scan reports it. */
    public static final class Network {
        public final String ssid;
        public final String mac;
        public final int security;
        public final int dbm0;
        public final int channel;

        public Network(String ssid, String mac, int security, int dbm0, int channel) {
            this.ssid = ssid;
            this.mac = mac;
            this.security = security;
            this.dbm0 = dbm0;
            this.channel = channel;
        }
    }

    /** One recording on the camera's SD card. */
    public static final class Recording {
        public final String name;
        public final int size;

        public Recording(String name, int size) {
            this.name = name;
            this.size = size;
        }
    }

    public static final class Camera {
        public final String id;
        public String user = "admin";
        public String password;
        /** false: the camera answers neither the P2P connect nor the LAN search. */
        public boolean online = true;
        /** true: the camera answers the LAN search. */
        public boolean onLan = true;
        public String firmware = "48.53.64.87";
        public String timeZone = "GMT+08:00";
        public int ircut = 1;
        public int flip = 0;
        public final List<Integer> ptzCommands = new ArrayList<>();
        public int reboots = 0;
        // Wi-Fi the camera is joined to
        public int wifiEnable = 1;
        public String wifiSsid = "home-2.4G";
        public int wifiChannel = 6;
        public int wifiAuthType = 3;
        public String wifiKey1 = "";
        public String wifiPsk = "wifi-secret";
        public final List<Network> networks = new ArrayList<>();
        // SD card (MB) and state 0..4
        public int sdTotal = 30436;
        public int sdFree = 21312;
        public int sdStatus = 1;
        public int formats = 0;
        public final List<Recording> recordings = new ArrayList<>();
        // 21 plan slots each (-1 = empty)
        public final int[] recordPlans = new int[21];
        public final int[] pushPlans = new int[21];
        // motion alarm
        public int motionArmed = 1;
        public int motionSensitivity = 5;
        public int inputArmed = 0;
        public int ioLinkage = 0;
        public int ioOutLevel = 0;
        public int alarmMail = 1;
        public int snapshot = 1;
        public int record = 1;
        public int uploadInterval = 0;
        // alarm mail
        public String smtpServer = "";
        public int smtpPort = 0;
        public String smtpUser = "";
        public String smtpPassword = "";
        public String smtpSender = "";
        public final String[] mailReceivers = {"", "", "", ""};
        // audio talked to the camera, bytes
        public int talkBytes = 0;
        public final List<String> localRecordings = new ArrayList<>();

        public Camera(String id, String password) {
            this.id = id;
            this.password = password;
            Arrays.fill(recordPlans, -1);
            Arrays.fill(pushPlans, -1);
        }
    }

    private static final Map<String, Camera> CAMERAS = new LinkedHashMap<>();

    static {
        reset();
    }

    private CameraInventory() {
    }

    /** Back to the initial inventory: four cameras, one of them offline and not on the LAN, one reached by P2P only. */
    public static synchronized void reset() {
        CAMERAS.clear();
        Camera a = new Camera("VSTC123456ABCDE", "pass1234");
        a.networks.add(new Network("home-2.4G", "aa:bb:cc:00:00:01", 3, -45, 6));
        a.networks.add(new Network("office", "aa:bb:cc:00:00:02", 4, -70, 11));
        a.networks.add(new Network("guest", "aa:bb:cc:00:00:03", 0, -80, 1));
        for (int i = 0; i < 25; i++) {
            // names carry the date and a trailing kind: 010 = motion alarm, 000 = plan
            a.recordings.add(new Recording(String.format("2024010%d%06d_%s.h264", i % 9 + 1, i * 100, i % 3 == 0 ? "010" : "000"), 1024 * (i + 1)));
        }
        a.recordPlans[0] = planOf(8 * 60, 18 * 60, 1, 2, 3, 4, 5);
        a.pushPlans[0] = planOf(0, 24 * 60 - 1, 0, 6);
        CAMERAS.put(a.id, a);
        Camera b = new Camera("VSTB654321FGHIJ", "888888");
        b.networks.add(new Network("home-2.4G", "aa:bb:cc:00:00:01", 3, -60, 6));
        CAMERAS.put(b.id, b);
        Camera c = new Camera("VSTG000111KLMNO", "offline1");
        c.online = false;
        c.onLan = false;
        CAMERAS.put(c.id, c);
        // the gateway stand-in's camera "Hall camera" (hosts-data.json D1016), already added there:
        // reached by P2P, not found by this phone's LAN search
        Camera d = new Camera("D1016", "246810");
        d.onLan = false;
        CAMERAS.put(d.id, d);
    }

    /** Plan word: bits 0..11 start minute, 12..23 end minute, 24..30 weekdays (bit 24 = Sunday). */
    public static int planOf(int startMin, int endMin, int... weekdays) {
        int plan = (startMin & 0xFFF) | ((endMin & 0xFFF) << 12);
        for (int d : weekdays) {
            plan |= 1 << (24 + d);
        }
        return plan;
    }

    public static synchronized Camera get(String id) {
        return id == null ? null : CAMERAS.get(id);
    }

    public static synchronized List<Camera> all() {
        return new ArrayList<>(CAMERAS.values());
    }

    public static synchronized void add(Camera camera) {
        CAMERAS.put(camera.id, camera);
    }
}
