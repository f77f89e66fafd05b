// Stand-in for the cloud ("Server001") and the gateways the app talks to over MQTT, as an MQTT
// client of the broker stand-in speaking the SDK's envelope (head {cmd, time_stamp, session_id},
// body {attributes [{status {errcode}}], datas [payload]}). Its users' hosts, devices, areas,
// scenes and automations come from standin/hosts-data.json and live in memory. Answers are
// computed from the requests and echo head.cmd and head.time_stamp:
// Replies go where the app listens before and after logging in: 3001/3002/1001/1002 on the
// requester's user id topic, other requests on the session id of their head (the app subscribes
// each session it gets), unsolicited reports on "<hostId>mqtt" (subscribed by setMainHost).
// - cloud (topic Server001): 3001 register -> user id, 3002 login -> a new cloud session id (the
//   user of a request without user id is the one its session belongs to), 3010 host list -> the
//   gateways, 3006 user info -> the user's bound phone (the data file's "phones" to start with),
//   3003/3005 bind/unbind that phone, 3004 -> the user id bound to a phone (none: ""), 5001 -> a
//   new check code for the phone (checkCode(phone) reads it as the text message would), 6002 Wi-Fi
//   devices -> the data file's (none: empty), 7001-7004 backups (save, list newest first, delete,
//   load) kept per user; a user's list starts with one host_list backup of the data file's
//   gateways; 5002/5003/5005/5006/5008/5009 the host's messages (each device report a gateway
//   sent, see record) and push settings (hostMessages); any other cloud cmd -> errcode 0.
// - gateway (topic = host id): 1001 register, 1002 login -> a new host session id and the user's
//   rights (its first user is the admin; a login answers errcode 00000: new session; a 1001 of a
//   user of another type than phone, which the app registers for someone else, is followed by the
//   1014 apply report of that user); 1019 -> the users that registered or logged in (phone_os:
//   the info.os each gave);
//   1024 -> its firmware versions; 1010 opcmd
//   10012 -> device list from the current states; 0100C (state query) -> a 2003 answer whose
//   dev_list holds the current state of each asked device;
//   1010 opcmd 10012 with opcode bw -> a device of another kind joins that list (addOtherDevice;
//   without a zone it gets the data file's "other_zones" one: a camera vst_camera);
//   1010 opcmd 0100F (a device added from its QR code) -> each entry of its type_list joins that list (addByQrCode);
//   1010 opcmd 01005 with an action -> GalriRix lock users (lockUsers);
//   1010 opcmd 0101E/0101D -> device OTA state and update (ota);
//   1010 opcmd 10013 (attribute change) -> the device keeps the request's attributes (a switch's
//   switch_bind_0 is then reported as its bind status, bindReport);
//   1010 opcmd 01005 (control) -> the request's keys are applied to the device and, after the
//   ack, a 2004/01008 state report carries the new state ("toggle" flips on/off); 10016 -> the
//   gateway's detail; 10010/10011 areas and what is in them (areas); 10014/10018/10022 scenes,
//   automations and conditions kept, changed, removed, listed, 10015/10019/10023 their details
//   (entries); 10017/10026 renames of the gateway and its devices (rename); other reads (opcode
//   r) -> the data file's list of that opcmd, or an empty list; any other request -> errcode 0. A
//   request for a device or gateway it does not know gets no answer (a real gateway that is absent
//   does not answer either). Devices carry the data file's rssi in their state. reset() puts the
//   data file's state back.
// - 1010 opcmd 10041 -> infrared transponders' children (add, list, rename, remove); 01001/01002
//   -> join mode open/close with a status report, and the data file's joinable devices join;
//   10000 with a subcmd (RS-485 music) -> reads and writes of the device's value of that subcmd;
//   01/Infrared_fit -> the keys of one remote of the infrared code library (data file's infrared_fit).
// - 1010 opcmd 10048/10050/10051 -> mutual-control groups and their devices (mutualControl).
// - 1010 opcmd 10000 to a device with a "stat" object (air controller, electric box) -> rs485Stat;
//   10033 r -> a device's records (objectRecords).
// - on an NB-IoT lock's own topic, 01 get_log_list -> the lock's records (nbLockRecords).
// - 2003 opcmd 10021 -> a scene switch's bound scenes (sceneBindings); a control's bathroom frame,
//   brightness or curtain position changes the device's state as the device would (levels).
package standin.hosts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GatewayCloudStandIn implements MqttCallback {
    private static final String CLOUD_TOPIC = "Server001";
    // Each answer leaves this long after its request, as over a network: the SDK registers a
    // request just after sending it (addCallback(publish(..))), so an instant answer can be dropped.
    public static final long LATENCY_MS = 30;
    private static final java.util.Set<String> HEADER_KEYS = new java.util.HashSet<>(java.util.Arrays.asList(
            "user_id", "host_id", "opcmd", "opcode", "type", "subtype", "config", "id", "device_type", "zone_id"));

    private final JsonObject data;
    /** The data file as read, for reset(). */
    private final JsonObject seed;
    private final Map<String, JsonObject> hosts = new LinkedHashMap<>();
    private final Map<String, String> cloudSessions = new java.util.HashMap<>();
    private final Map<String, JsonArray> backups = new java.util.HashMap<>();
    /** The info.os of the request being handled (a registering user's typed name). */
    private String requestOs = "";
    /** User id -> bound phone (3003/3005, seeded by the data file's "phones"); phone -> last check code sent (5001). */
    private final Map<String, String> phones = new java.util.HashMap<>();
    private final Map<String, String> checkCodes = new java.util.HashMap<>();
    /** Host id -> the messages of its reports, newest first (5005); account + host -> push settings (5002/5003). */
    private final Map<String, JsonArray> messages = new java.util.HashMap<>();
    private final Map<String, JsonArray> pushSettings = new java.util.HashMap<>();
    private int backupCount;
    private final ExecutorService out = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "gateway-cloud-stand-in");
        t.setDaemon(true);
        return t;
    });
    private MqttClient client;

    public GatewayCloudStandIn(JsonObject data) {
        this.data = data;
        this.seed = data.deepCopy();
        for (JsonElement h : data.getAsJsonArray("hosts")) {
            hosts.put(h.getAsJsonObject().get("host_id").getAsString(), h.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("phones").entrySet()) phones.put(e.getKey(), e.getValue().getAsString());
    }

    /**
     * Back to the data file: each gateway's devices, areas, scenes, automations and users as it
     * gives them, the phones it binds; no messages or push settings. For tests whose jobs change them.
     */
    public void reset() {
        out.execute(() -> {
            for (JsonElement h : seed.getAsJsonArray("hosts")) {
                JsonObject live = hosts.get(h.getAsJsonObject().get("host_id").getAsString());
                live.keySet().clear();
                for (Map.Entry<String, JsonElement> e : h.getAsJsonObject().deepCopy().entrySet()) live.add(e.getKey(), e.getValue());
            }
            phones.clear();
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("phones").entrySet()) phones.put(e.getKey(), e.getValue().getAsString());
            messages.clear();
            pushSettings.clear();
        });
    }

    /** The check code the cloud last sent to this phone (5001), as the user reads it in the text message; null if none. */
    public String checkCode(String phone) {
        java.util.concurrent.FutureTask<String> code = new java.util.concurrent.FutureTask<>(() -> checkCodes.get(phone));
        out.execute(code);
        try {
            return code.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public Map<String, JsonObject> hosts() {
        return hosts;
    }

    public void start(int brokerPort) throws MqttException {
        client = new MqttClient("tcp://127.0.0.1:" + brokerPort, "gateway-cloud-stand-in", new MemoryPersistence());
        client.setCallback(this);
        MqttConnectOptions options = new MqttConnectOptions();
        options.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
        options.setCleanSession(true);
        client.connect(options);
        client.subscribe(CLOUD_TOPIC, 0);
        for (String hostId : hosts.keySet()) {
            client.subscribe(hostId, 0);
        }
        // an NB-IoT lock talks to the cloud itself: its requests go out on the lock's own topic
        for (JsonObject h : hosts.values()) for (JsonElement d : h.getAsJsonArray("devices")) {
            if ("nbiot".equals(str(d.getAsJsonObject(), "commun_mode", ""))) client.subscribe(d.getAsJsonObject().get("device_id").getAsString(), 0);
        }
    }

    public void stop() {
        try {
            if (client != null && client.isConnected()) client.disconnect();
        } catch (MqttException ignored) {
        }
        out.shutdownNow();
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        String text = new String(message.getPayload(), StandardCharsets.UTF_8);
        out.execute(() -> {
            try {
                Thread.sleep(LATENCY_MS);
            } catch (InterruptedException e) {
                return;
            }
            handle(topic, text);
        });
    }

    @Override
    public void connectionLost(Throwable cause) {
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    private void handle(String topic, String text) {
        JsonObject root;
        try {
            root = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        JsonObject head = root.getAsJsonObject("head");
        JsonObject body = root.getAsJsonObject("body");
        if (head == null || body == null || !head.has("cmd")) return;
        String cmd = head.get("cmd").getAsString();
        JsonArray datas = body.getAsJsonArray("datas");
        JsonObject req = datas != null && datas.size() > 0 && datas.get(0).isJsonObject() ? datas.get(0).getAsJsonObject() : new JsonObject();
        requestOs = "";
        JsonArray attributes = body.getAsJsonArray("attributes");
        for (int i = 0; attributes != null && i < attributes.size(); i++) {
            JsonElement info = attributes.get(i).isJsonObject() ? attributes.get(i).getAsJsonObject().get("info") : null;
            if (info != null && info.isJsonObject()) requestOs = str(info.getAsJsonObject(), "os", "");
        }
        if (CLOUD_TOPIC.equals(topic)) {
            cloud(head, cmd, req);
        } else if (hosts.containsKey(topic)) {
            gateway(hosts.get(topic), head, cmd, req);
            // a request of several payloads (the state query sends one per kind of device): each is answered
            for (int i = 1; datas != null && i < datas.size(); i++) if (datas.get(i).isJsonObject()) gateway(hosts.get(topic), head, cmd, datas.get(i).getAsJsonObject());
        } else {
            nbLockRecords(topic, head, req);
        }
    }

    private void cloud(JsonObject head, String cmd, JsonObject req) {
        String session = str(head, "session_id", "");
        String userId = str(req, "user_id", str(req, "account_id", str(req, "id", cloudSessions.getOrDefault(session, ""))));
        String replyTopic = "3001".equals(cmd) || "3002".equals(cmd) || session.isEmpty() ? userId : session;
        JsonObject reply = new JsonObject();
        switch (cmd) {
            case "3001":
                reply.addProperty("user_id", userId);
                break;
            case "3002":
                reply.addProperty("opcmd", str(req, "opcmd", ""));
                reply.addProperty("opcode", str(req, "opcode", ""));
                String newSession = "cloud-" + UUID.randomUUID();
                cloudSessions.put(newSession, userId);
                reply.addProperty("session_id", newSession);
                break;
            case "3010": {
                JsonArray list = new JsonArray();
                for (JsonObject h : hosts.values()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("host_id", h.get("host_id").getAsString());
                    item.addProperty("host_name", h.get("host_name").getAsString());
                    item.addProperty("host_ip", "127.0.0.1");
                    item.addProperty("online_flag", "1");
                    item.addProperty("usable_flag", "1");
                    item.addProperty("user_type_code", "admin");
                    list.add(item);
                }
                reply.add("hostlist", list);
                break;
            }
            case "3006":
                reply.addProperty("user_phone", phones.getOrDefault(userId, ""));
                break;
            case "3003":
            case "3005":
                if ("3003".equals(cmd)) phones.put(userId, str(req, "user_phone", ""));
                else phones.remove(userId);
                reply.addProperty("user_id", userId);
                break;
            case "3004":
                reply.addProperty("id", "");
                for (Map.Entry<String, String> e : phones.entrySet()) {
                    if (e.getValue().equals(str(req, "user_phone", ""))) reply.addProperty("id", e.getKey());
                }
                break;
            case "5001": {
                String code = String.format("%06d", new java.util.Random().nextInt(1_000_000));
                checkCodes.put(str(req, "user_phone", ""), code);
                reply.addProperty("user_phone", str(req, "user_phone", ""));
                reply.addProperty("check_code", code);
                break;
            }
            case "5002":
            case "5003":
            case "5005":
            case "5006":
            case "5008":
            case "5009":
                reply = hostMessages(cmd, userId, req);
                break;
            case "6002":
                reply.addProperty("account_id", userId);
                JsonObject host = hosts.get(str(req, "host_id", ""));
                reply.add("config", host != null && host.has("wifi_devices") ? host.get("wifi_devices").deepCopy() : new JsonArray());
                break;
            case "7001": {
                JsonObject item = new JsonObject();
                item.addProperty("back_datetime", String.valueOf(System.currentTimeMillis()));
                item.addProperty("back_filename", str(req, "back_filename", ""));
                item.addProperty("back_id", "B" + (++backupCount));
                item.addProperty("back_type", str(req, "back_type", ""));
                item.addProperty("content", str(req, "content", ""));
                JsonArray list = new JsonArray();
                list.add(item);
                list.addAll(backups(userId));
                backups.put(userId, list);
                reply.addProperty("back_id", item.get("back_id").getAsString());
                break;
            }
            case "7002": {
                JsonArray list = new JsonArray();
                for (JsonElement e : backups(userId)) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    item.remove("content");
                    if (item.get("back_type").getAsString().equals(str(req, "back_type", ""))) list.add(item);
                }
                reply.add("bakc_list", list);
                break;
            }
            case "7003":
            case "7004": {
                JsonObject found = null;
                for (JsonElement e : backups(userId)) {
                    if (e.getAsJsonObject().get("back_id").getAsString().equals(str(req, "back_id", ""))) found = e.getAsJsonObject();
                }
                if (found == null) {
                    send(replyTopic, head, req, "1");
                    return;
                }
                if ("7003".equals(cmd)) backups(userId).remove(found);
                reply.addProperty("back_id", found.get("back_id").getAsString());
                reply.addProperty("back_type", found.get("back_type").getAsString());
                if ("7004".equals(cmd)) reply.addProperty("content", found.get("content").getAsString());
                break;
            }
            default:
                reply = req;
        }
        send(replyTopic, head, reply, "0");
    }

    // Messages of a host (see record): 5005 a page (page_no, from 1, ten each) of req_type ("all"
    // or a type) as config, 5008 the unread count, 5006 marks the config's messages (obj_id + date)
    // read, 5009 all of them; push settings: 5002 keeps each config row (msg_type, msg_config,
    // obj_id, obj_type) for the account and host in place of the one of the same obj_type, obj_id
    // and msg_type, 5003 answers them.
    private JsonObject hostMessages(String cmd, String userId, JsonObject req) {
        String hostId = str(req, "host_id", "");
        JsonArray list = messages.getOrDefault(hostId, new JsonArray());
        JsonArray settings = pushSettings.computeIfAbsent(userId + "/" + hostId, k -> new JsonArray());
        JsonObject reply = new JsonObject();
        reply.addProperty("account_id", userId);
        reply.addProperty("host_id", hostId);
        if ("5005".equals(cmd)) {
            JsonArray page = new JsonArray();
            int first = (Math.max(1, req.has("page_no") ? req.get("page_no").getAsInt() : 1) - 1) * 10;
            int index = 0;
            for (JsonElement e : list) {
                String type = str(req, "req_type", "all");
                if (!"all".equals(type) && !type.equals(str(e.getAsJsonObject(), "type", ""))) continue;
                if (index >= first && index < first + 10) page.add(e.deepCopy());
                index++;
            }
            reply.add("config", page);
        } else if ("5008".equals(cmd)) {
            int unread = 0;
            for (JsonElement e : list) if (!e.getAsJsonObject().get("read").getAsBoolean()) unread++;
            reply.addProperty("req_type", str(req, "req_type", "all"));
            reply.addProperty("count", String.valueOf(unread));
        } else if ("5006".equals(cmd) || "5009".equals(cmd)) {
            for (JsonElement e : list) {
                JsonObject msg = e.getAsJsonObject();
                boolean listed = false;
                if (req.has("config") && req.get("config").isJsonArray()) for (JsonElement m : req.getAsJsonArray("config")) {
                    listed |= str(msg, "obj_id", "").equals(str(m.getAsJsonObject(), "obj_id", null)) && str(msg, "date", "").equals(str(m.getAsJsonObject(), "date", null));
                }
                if ("5009".equals(cmd) || listed) msg.addProperty("read", true);
            }
        } else if ("5002".equals(cmd) && req.has("config") && req.get("config").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("config")) {
                JsonObject row = e.getAsJsonObject();
                for (int i = settings.size() - 1; i >= 0; i--) {
                    JsonObject old = settings.get(i).getAsJsonObject();
                    boolean same = true;
                    for (String key : new String[]{"obj_type", "obj_id", "msg_type"}) same &= str(old, key, "").equals(str(row, key, ""));
                    if (same) settings.remove(i);
                }
                settings.add(row.deepCopy());
            }
        } else if ("5003".equals(cmd)) {
            reply.add("config", settings.deepCopy());
        }
        return reply;
    }

    /** Forgets the backups the app saved: each user's list starts again from the gateways' one. */
    public void resetBackups() {
        out.execute(backups::clear);
    }

    /** The user's backups, newest first; a new user's list holds a host_list backup of the gateways. */
    private JsonArray backups(String userId) {
        return backups.computeIfAbsent(userId, u -> {
            JsonArray datas = new JsonArray();
            for (JsonObject h : hosts.values()) {
                JsonObject d = new JsonObject();
                d.addProperty("host_id", h.get("host_id").getAsString());
                d.addProperty("host_name", h.get("host_name").getAsString());
                d.addProperty("user_type_code", "admin");
                d.addProperty("host_use", "1");
                d.addProperty("ip_addr", "127.0.0.1");
                datas.add(d);
            }
            JsonObject content = new JsonObject();
            content.addProperty("back_date", String.valueOf(System.currentTimeMillis()));
            content.addProperty("back_type", "host_list");
            content.addProperty("back_version", "10");
            content.add("datas", datas);
            JsonObject item = new JsonObject();
            item.addProperty("back_datetime", content.get("back_date").getAsString());
            item.addProperty("back_filename", "host_list_" + content.get("back_date").getAsString());
            item.addProperty("back_id", "B" + (++backupCount));
            item.addProperty("back_type", "host_list");
            item.addProperty("content", content.toString());
            JsonArray list = new JsonArray();
            list.add(item);
            return list;
        });
    }

    private void gateway(JsonObject host, JsonObject head, String cmd, JsonObject req) {
        String hostId = host.get("host_id").getAsString();
        String session = str(head, "session_id", "");
        String replyTopic = "1001".equals(cmd) || "1002".equals(cmd) || session.isEmpty() ? str(req, "user_id", "") : session;
        String opCmd = str(req, "opcmd", "");
        JsonObject reply = new JsonObject();
        reply.addProperty("host_id", hostId);
        reply.addProperty("opcmd", opCmd);
        reply.addProperty("opcode", str(req, "opcode", ""));
        if ("1001".equals(cmd) || "1002".equals(cmd)) {
            String password = str(req, "password", "");
            if ("1002".equals(cmd) && !password.isEmpty() && !password.equals(str(host, "password", password))) {
                send(replyTopic, head, reply, "10003");
                return;
            }
            JsonObject user = user(host, str(req, "user_id", ""), str(req, "type", ""), str(req, "zone", ""), requestOs);
            if ("1002".equals(cmd)) user.addProperty("login_state", true);
            reply.addProperty("session_id", "host-" + UUID.randomUUID());
            reply.addProperty("user_rights", user.get("user_rights").getAsString());
            send(replyTopic, head, reply, "1002".equals(cmd) ? "00000" : "0");
            if ("1001".equals(cmd) && !"phone".equals(str(req, "type", "phone"))) otherUserApplies(host, str(req, "user_id", ""));
            return;
        }
        if ("1019".equals(cmd)) {
            JsonArray users = new JsonArray();
            if (host.has("users")) for (Map.Entry<String, JsonElement> e : host.getAsJsonObject("users").entrySet()) users.add(e.getValue().deepCopy());
            reply.add("userlist", users);
            send(replyTopic, head, reply, "0");
            return;
        }
        if ("1024".equals(cmd)) {
            // firmware versions as the data file gives them
            reply.addProperty("current_version", str(host, "firmware_version", ""));
            reply.addProperty("new_version", str(host, "new_version", str(host, "firmware_version", "")));
            reply.addProperty("upgrade_describe", str(host, "upgrade_describe", ""));
            send(replyTopic, head, reply, "0");
            return;
        }
        if ("10012".equals(opCmd) && "bw".equals(str(req, "opcode", ""))) {
            addOtherDevice(host, req);
            send(replyTopic, head, reply, "0");
            return;
        }
        if ("0100F".equals(opCmd)) { addByQrCode(host, head, replyTopic, reply, req); return; }
        if ("10012".equals(opCmd)) {
            JsonArray list = new JsonArray();
            for (JsonElement d : host.getAsJsonArray("devices")) list.add(d.deepCopy());
            reply.add("config", list);
            send(replyTopic, head, reply, "0");
            return;
        }
        if ("0100C".equals(opCmd) && req.has("dev_list")) {
            JsonArray states = new JsonArray();
            for (JsonElement asked : req.getAsJsonArray("dev_list")) {
                JsonObject device = device(host, str(asked.getAsJsonObject(), "devID", ""));
                if (device == null) continue;
                JsonObject state = device.deepCopy();
                state.remove("device_name");
                state.remove("device_id");
                state.addProperty("devID", device.get("device_id").getAsString());
                states.add(state);
            }
            reply.add("dev_list", states);
            JsonObject answerHead = head.deepCopy();
            answerHead.addProperty("cmd", "2003");
            send(replyTopic, answerHead, reply, "0");
            return;
        }
        if (infraredKeys(host, head, replyTopic, reply, req, opCmd)) return;
        if ("01005".equals(opCmd) && req.has("id") && req.has("action")) {
            lockUsers(host, req);
            return;
        }
        if ("01005".equals(opCmd) && req.has("id")) {
            JsonObject device = device(host, req.get("id").getAsString());
            if (device == null) return;
            String before = str(device, "onoff", "");
            for (Map.Entry<String, JsonElement> e : req.entrySet()) {
                // "toggle" flips the key between on and off, as a switch does
                if (!HEADER_KEYS.contains(e.getKey()) && e.getValue().isJsonPrimitive() && "toggle".equals(e.getValue().getAsString())) {
                    device.addProperty(e.getKey(), "on".equals(str(device, e.getKey(), "")) ? "off" : "on");
                } else if (!HEADER_KEYS.contains(e.getKey())) device.add(e.getKey(), e.getValue());
            }
            levels(device, before);
            send(replyTopic, head, reply, "0");
            JsonObject state = device.deepCopy();
            state.remove("device_name");
            state.addProperty("id", device.get("device_id").getAsString());
            state.addProperty("host_id", hostId);
            state.addProperty("opcmd", "01008");
            state.addProperty("opcode", "r");
            JsonObject reportHead = new JsonObject();
            reportHead.addProperty("cmd", "2004");
            reportHead.addProperty("time_stamp", String.valueOf(System.currentTimeMillis()));
            send(hostId + "mqtt", reportHead, state, "0");
            return;
        }
        if ("10013".equals(opCmd) && req.has("device_id")) {
            // an attribute change (a bind's switch_bind_0, ...): the device keeps what the request sets
            JsonObject device = device(host, req.get("device_id").getAsString());
            if (device == null) return;
            for (Map.Entry<String, JsonElement> e : req.entrySet()) {
                if (!HEADER_KEYS.contains(e.getKey()) && !"device_id".equals(e.getKey())) device.add(e.getKey(), e.getValue());
            }
            send(replyTopic, head, reply, "0");
            if (req.has("switch_bind_0")) bindReport(host, device);
            return;
        }
        if ("0101E".equals(opCmd) || "0101D".equals(opCmd)) {
            ota(host, head, reply, req, replyTopic);
            return;
        }
        if ("10041".equals(opCmd)) {
            infraredChildren(host, head, replyTopic, reply, req);
            return;
        }
        if ("01".equals(opCmd) && "Infrared_fit".equals(str(req, "opcode", ""))) {
            // the code library's keys of one remote, under "typeid#brankid#remoteid" in the data file
            JsonObject library = host.has("infrared_fit") ? host.getAsJsonObject("infrared_fit") : new JsonObject();
            String remote = str(req, "typeid", "") + "#" + str(req, "brankid", "") + "#" + str(req, "remoteid", "");
            reply.add("config", library.has(remote) ? library.get(remote).deepCopy() : new JsonArray());
            send(replyTopic, head, reply, "0");
            return;
        }
        if ("10000".equals(opCmd) && req.has("subcmd") && rs485Stat(host, head, replyTopic, reply, req)) return;
        if ("10033".equals(opCmd) && objectRecords(host, head, replyTopic, reply, req)) return;
        if ("10000".equals(opCmd) && sbkMusic(host, head, replyTopic, reply, req)) return;
        if ("10000".equals(opCmd) && req.has("subcmd")) {
            rs485(host, head, replyTopic, reply, req);
            return;
        }
        if ("01001".equals(opCmd) || "01002".equals(opCmd)) {
            joinMode(host, head, replyTopic, req, opCmd);
            return;
        }
        if ("10021".equals(opCmd)) {
            sceneBindings(host, head, replyTopic, reply, req);
            return;
        }
        if ("10048".equals(opCmd) || "10050".equals(opCmd) || "10051".equals(opCmd)) {
            mutualControl(host, head, replyTopic, reply, req, opCmd);
            return;
        }
        if ("10010".equals(opCmd) || "10011".equals(opCmd)) {
            areas(host, head, replyTopic, reply, req, opCmd);
            return;
        }
        if (ENTRY_IDS.containsKey(opCmd)) {
            entries(host, head, replyTopic, reply, req, opCmd);
            return;
        }
        if (("10017".equals(opCmd) || "10026".equals(opCmd)) && "u".equals(str(req, "opcode", ""))) {
            rename(host, head, replyTopic, reply, req, opCmd);
            return;
        }
        JsonObject lists = host.getAsJsonObject("lists");
        if ("10016".equals(opCmd) && "r".equals(str(req, "opcode", ""))) {
            JsonObject detail = new JsonObject();
            detail.addProperty("host_code", hostId);
            detail.addProperty("host_name", host.get("host_name").getAsString());
            detail.addProperty("user_id", str(req, "user_id", ""));
            detail.addProperty("wifi_mac", str(host, "host_mac", ""));
            // the gateway answers from this machine; its Zigbee radio as the data file gives it
            detail.addProperty("ip_addr", "127.0.0.1");
            detail.addProperty("zigbee_mac", str(host, "zigbee_mac", ""));
            detail.addProperty("zigbee_channel", str(host, "zigbee_channel", ""));
            detail.addProperty("host_sub", str(host, "host_sub", "none"));
            JsonArray config = new JsonArray();
            config.add(detail);
            reply.add("config", config);
            send(replyTopic, head, reply, "0");
            return;
        }
        if ("r".equals(str(req, "opcode", ""))) {
            // a read of what the data file does not list: the gateway holds none
            reply.add("config", lists != null && lists.has(opCmd) ? lists.get(opCmd).deepCopy() : new JsonArray());
            send(replyTopic, head, reply, "0");
            return;
        }
        send(replyTopic, head, req, "0");
    }

    // 1010 opcmd 10012 opcode bw (a device of another kind, e.g. a camera, added to the gateway):
    // the request's config string is the device's entry; it joins the device list (replacing an
    // entry with its device_id) and the request is acknowledged with errcode 0.
    private static void addOtherDevice(JsonObject host, JsonObject req) {
        JsonObject entry;
        try {
            entry = JsonParser.parseString(str(req, "config", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        if (str(entry, "device_id", "").isEmpty()) return;
        // a device sent without a zone (a camera) gets the zone this gateway gives its kind ("other_zones")
        if (str(entry, "zone_id", "").isEmpty() && host.has("other_zones")) entry.addProperty("zone_id", str(host.getAsJsonObject("other_zones"), str(entry, "device_type", ""), ""));
        JsonObject known = device(host, str(entry, "device_id", ""));
        if (known != null) host.getAsJsonArray("devices").remove(known);
        host.getAsJsonArray("devices").add(entry);
    }

    // 1010 opcmd 0100F: the request names the device's mac and, in type_list, each endpoint's ep, type
    // and zone_id; each endpoint joins the device list as the device <mac><ep> (replacing an entry with
    // that device_id), and the request is acknowledged with errcode 0.
    private void addByQrCode(JsonObject host, JsonObject head, String replyTopic, JsonObject reply, JsonObject req) {
        String mac = str(req, "mac", "");
        JsonArray types = req.has("type_list") && req.get("type_list").isJsonArray() ? req.getAsJsonArray("type_list") : new JsonArray();
        for (JsonElement e : types) {
            JsonObject type = e.getAsJsonObject();
            String id = mac + str(type, "ep", "");
            JsonObject device = new JsonObject();
            device.addProperty("device_id", id);
            device.addProperty("device_name", id);
            device.addProperty("device_type", str(type, "type", ""));
            device.addProperty("zone_id", str(type, "zone_id", ""));
            device.addProperty("commun_mode", "zigbee");
            device.addProperty("onoffline", "online");
            device.addProperty("mac", mac);
            device.addProperty("ep", str(type, "ep", ""));
            JsonObject known = device(host, id);
            if (known != null) host.getAsJsonArray("devices").remove(known);
            host.getAsJsonArray("devices").add(device);
        }
        send(replyTopic, head, reply, "0");
    }

    /** The gateway's record of a user, made when the user first registers or logs in; the first is its admin. */
    private static JsonObject user(JsonObject host, String userId, String type, String zone, String os) {
        if (!host.has("users")) host.add("users", new JsonObject());
        JsonObject users = host.getAsJsonObject("users");
        if (!users.has(userId)) {
            JsonObject user = new JsonObject();
            user.addProperty("user_id", userId);
            user.addProperty("user_type", type);
            user.addProperty("user_rights", users.size() == 0 ? "admin" : "user");
            user.addProperty("login_state", false);
            user.addProperty("zone", zone);
            user.addProperty("phone_os", os);
            users.add(userId, user);
        }
        return users.getAsJsonObject(userId);
    }

    private static JsonObject device(JsonObject host, String id) {
        for (JsonElement d : host.getAsJsonArray("devices")) {
            if (id.equals(d.getAsJsonObject().get("device_id").getAsString())) return d.getAsJsonObject();
        }
        return null;
    }

    // Device OTA: 0101E (is an update running?) -> "otaNoupdate", as this gateway's updates end at
    // once; 0101D x (update a device from a file) -> an ack, then 2004/0101D reports "otaStarted"
    // and "otaSuccess", and the device takes the file's firmware version.
    private void ota(JsonObject host, JsonObject head, JsonObject reply, JsonObject req, String replyTopic) {
        if ("0101E".equals(str(req, "opcmd", ""))) {
            reply.addProperty("status", "otaNoupdate");
            send(replyTopic, head, reply, "0");
            return;
        }
        JsonObject device = device(host, str(req, "id", ""));
        if (device == null) return;
        send(replyTopic, head, reply, "0");
        device.addProperty("firmware_version", str(req, "firmware_version", ""));
        for (String status : new String[] {"otaStarted", "otaSuccess"}) {
            JsonObject report = new JsonObject();
            report.addProperty("id", device.get("device_id").getAsString());
            report.addProperty("host_id", host.get("host_id").getAsString());
            report.addProperty("device_type", str(device, "device_type", ""));
            report.addProperty("zone_id", str(device, "zone_id", ""));
            report.addProperty("status", status);
            report.addProperty("percent", "otaSuccess".equals(status) ? "100" : "0");
            report.addProperty("opcmd", "0101D");
            report.addProperty("opcode", "r");
            JsonObject reportHead = new JsonObject();
            reportHead.addProperty("cmd", "2004");
            reportHead.addProperty("time_stamp", String.valueOf(System.currentTimeMillis()));
            send(host.get("host_id").getAsString() + "mqtt", reportHead, report, "0");
        }
    }

    // GalriRix (JD zigbee) lock users, kept on the device as "lock_users"; the lock answers by report
    // only (no direct ack): get_user -> a 2003/01014
    // report of the list; addition (next id), freeze (is_disable), delete -> a 2003/0100D report
    // with the action and cmdstatus success (fail for an unknown lock_user_id); sync_user -> a
    // 2003/0100D report carrying config (the acknowledgement of a sync).
    private void lockUsers(JsonObject host, JsonObject req) {
        JsonObject device = device(host, req.get("id").getAsString());
        if (device == null) return;
        if (!device.has("lock_users")) device.add("lock_users", new JsonArray());
        JsonArray users = device.getAsJsonArray("lock_users");
        String action = str(req, "action", "");
        JsonObject report = new JsonObject();
        report.addProperty("host_id", host.get("host_id").getAsString());
        report.addProperty("id", req.get("id").getAsString());
        report.addProperty("zone_id", str(req, "zone_id", ""));
        report.addProperty("opcode", "r");
        JsonObject user = null;
        for (JsonElement u : users) {
            if (u.getAsJsonObject().get("id").getAsString().equals(str(req, "lock_user_id", ""))) user = u.getAsJsonObject();
        }
        boolean success = true;
        if ("get_user".equals(action)) {
            report.addProperty("opcmd", "01014");
            report.add("config", users.deepCopy());
        } else {
            report.addProperty("opcmd", "0100D");
            if ("sync_user".equals(action)) {
                report.add("config", users.deepCopy());
            } else {
                report.addProperty("action", action);
                if ("addition".equals(action)) {
                    JsonObject added = new JsonObject();
                    added.addProperty("id", String.valueOf(users.size() + 1));
                    added.addProperty("passwd", str(req, "password", ""));
                    added.addProperty("unlock_mode", String.valueOf(req.get("mode").getAsInt()));
                    added.addProperty("permiss", str(req, "permiss", ""));
                    added.addProperty("start_time", str(req, "start_time", ""));
                    added.addProperty("end_time", str(req, "end_time", ""));
                    added.addProperty("is_disable", false);
                    users.add(added);
                } else if ("freeze".equals(action) && user != null) {
                    user.addProperty("is_disable", req.get("freeze").getAsInt() == 1);
                } else if ("delete".equals(action) && user != null) {
                    users.remove(user);
                } else {
                    success = false;
                }
                report.addProperty("cmdstatus", success ? "success" : "fail");
            }
        }
        JsonObject reportHead = new JsonObject();
        reportHead.addProperty("cmd", "2003");
        reportHead.addProperty("time_stamp", String.valueOf(System.currentTimeMillis()));
        send(host.get("host_id").getAsString() + "mqtt", reportHead, report, "0");
    }

    // Infrared transponder children (opcmd 10041), kept on the transponder as "infrared_children"
    // (InfraredDevice records: device_id, type_id, type_name, addr, channel): w adds the request's
    // config (channel = next free number), r lists a transponder's children ("all": every
    // transponder's), u renames (type_name) and d removes the child of device_id and type_id.
    // An unknown transponder or child gets no answer.
    private void infraredChildren(JsonObject host, JsonObject head, String replyTopic, JsonObject reply, JsonObject req) {
        String opCode = str(req, "opcode", "");
        String deviceId = str(req, "device_id", "");
        if ("r".equals(opCode)) {
            JsonArray list = new JsonArray();
            for (JsonElement d : host.getAsJsonArray("devices")) {
                JsonObject device = d.getAsJsonObject();
                if (!device.has("infrared_children") || !("all".equals(deviceId) || deviceId.equals(str(device, "device_id", "")))) continue;
                for (JsonElement c : device.getAsJsonArray("infrared_children")) list.add(c.deepCopy());
            }
            reply.add("config", list);
            send(replyTopic, head, reply, "0");
            return;
        }
        JsonObject device = device(host, deviceId);
        if (device == null) return;
        if (!device.has("infrared_children")) device.add("infrared_children", new JsonArray());
        JsonArray children = device.getAsJsonArray("infrared_children");
        if ("w".equals(opCode) && req.has("config") && req.get("config").isJsonObject()) {
            JsonObject child = req.getAsJsonObject("config").deepCopy();
            child.addProperty("device_id", deviceId);
            child.addProperty("addr", str(device, "nwk", ""));
            child.addProperty("channel", String.valueOf(children.size() + 1));
            children.add(child);
            send(replyTopic, head, reply, "0");
            return;
        }
        JsonObject child = null;
        for (JsonElement c : children) {
            if (str(c.getAsJsonObject(), "type_id", "").equals(str(req, "type_id", ""))) child = c.getAsJsonObject();
        }
        if (child == null) return;
        if ("u".equals(opCode)) child.addProperty("type_name", str(req, "type_name", ""));
        else if ("d".equals(opCode)) children.remove(child);
        else return;
        send(replyTopic, head, reply, "0");
    }

    // Infrared children's keys: 10042 r lists a child's learned keys (its "learned_keys"); 01
    // Infrared_qry lists the code library's keys of one remote (infrared_fit, typeid#brankid#remoteid;
    // keyid "all" or one key) as codes; 01005 open_study reports (2004/0100E) learning open, then the
    // key as learned (ir_study, result 0, a second later): it joins the child's learned_keys;
    // close_study reports learning closed; mem_ir_opera sends a key the child knows (learned, or of its remote in the
    // library), kept as the child's "sent_key" (an unknown key: errcode 1). Unknown transponder or
    // child: no answer. Anything else: false.
    private boolean infraredKeys(JsonObject host, JsonObject head, String replyTopic, JsonObject reply, JsonObject req, String opCmd) {
        String hostId = host.get("host_id").getAsString();
        JsonObject library = host.has("infrared_fit") ? host.getAsJsonObject("infrared_fit") : new JsonObject();
        if ("01".equals(opCmd) && "Infrared_qry".equals(str(req, "opcode", ""))) {
            String remote = str(req, "typeid", "") + "#" + str(req, "brankid", "") + "#" + str(req, "remoteid", "");
            JsonArray codes = new JsonArray();
            for (JsonElement e : library.has(remote) ? library.getAsJsonArray(remote) : new JsonArray()) {
                JsonObject key = e.getAsJsonObject();
                if (!"all".equals(str(req, "keyid", "")) && !str(req, "keyid", "").equals(str(key, "key_id", ""))) continue;
                JsonObject code = new JsonObject();
                code.addProperty("typeid", str(req, "typeid", ""));
                code.addProperty("brandid", str(req, "brankid", ""));
                code.addProperty("remoteid", str(req, "remoteid", ""));
                code.addProperty("keyid", str(key, "key_id", ""));
                code.addProperty("keyname", str(key, "key_node", ""));
                code.addProperty("keyvalue", str(key, "key_value", ""));
                code.addProperty("keynum", str(key, "order_id", ""));
                codes.add(code);
            }
            reply.add("config", codes);
            send(replyTopic, head, reply, "0");
            return true;
        }
        String onOff = str(req, "onoff", "");
        boolean keyCommand = "01005".equals(opCmd) && ("open_study".equals(onOff) || "close_study".equals(onOff) || "mem_ir_opera".equals(onOff));
        if (!keyCommand && !("10042".equals(opCmd) && "r".equals(str(req, "opcode", "")))) return false;
        JsonObject device = device(host, str(req, keyCommand ? "id" : "device_id", ""));
        JsonObject child = null;
        if (device != null && device.has("infrared_children")) for (JsonElement c : device.getAsJsonArray("infrared_children")) {
            if (str(c.getAsJsonObject(), "type_id", "").equals(str(req, "type_id", ""))) child = c.getAsJsonObject();
        }
        if (child == null) return true;
        if (!child.has("learned_keys")) child.add("learned_keys", new JsonArray());
        JsonArray learned = child.getAsJsonArray("learned_keys");
        if ("10042".equals(opCmd)) {
            reply.add("config", learned.deepCopy());
            send(replyTopic, head, reply, "0");
            return true;
        }
        String keyId = str(req, "key_id", "");
        if ("mem_ir_opera".equals(onOff)) {
            boolean known = false;
            for (JsonElement k : learned) known |= keyId.equals(str(k.getAsJsonObject(), "key_id", ""));
            String typeId = str(req, "type_id", "");
            if (library.has(typeId)) for (JsonElement k : library.getAsJsonArray(typeId)) known |= keyId.equals(str(k.getAsJsonObject(), "key_id", ""));
            if (known) child.addProperty("sent_key", keyId);
            send(replyTopic, head, reply, known ? "0" : "1");
            return true;
        }
        if ("open_study".equals(onOff)) {
            JsonObject key = new JsonObject();
            key.addProperty("device_id", str(req, "id", ""));
            key.addProperty("type_id", str(req, "type_id", ""));
            key.addProperty("key_id", keyId);
            key.addProperty("key_name", str(req, "key_name", ""));
            key.addProperty("key_seq", String.valueOf(learned.size() + 1));
            learned.add(key);
        }
        for (String action : "open_study".equals(onOff) ? new String[]{"open_study", "ir_study"} : new String[]{onOff}) {
            // the key is learned a second after learning opens, as when the remote is pointed at it
            if ("ir_study".equals(action)) try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return true;
            }
            JsonObject report = new JsonObject();
            report.addProperty("host_id", hostId);
            report.addProperty("opcmd", "0100E");
            report.addProperty("opcode", "r");
            report.addProperty("id", str(req, "id", ""));
            report.addProperty("type_id", str(req, "type_id", ""));
            report.addProperty("key_id", keyId);
            report.addProperty("key_name", str(req, "key_name", ""));
            report.addProperty("onoff", action);
            report.addProperty("result", "0");
            JsonObject reportHead = new JsonObject();
            reportHead.addProperty("cmd", "2004");
            reportHead.addProperty("time_stamp", String.valueOf(System.currentTimeMillis()));
            send(hostId + "mqtt", reportHead, report, "0");
        }
        return true;
    }

    // Mutual-control groups, kept on the gateway as "mutual_groups" (ctrlgrp_id -> ctrlgrp_name) and
    // "mutual_links" (one row per device in a group: ctrlgrp_id, ctrlgrp_name, device_id, ...):
    // 10050 w creates the request's group, 10050 d deletes it with its links; 10048 w links each
    // config row's device to its group (known groups and devices only), 10048 d unlinks them;
    // 10051 r lists the links. An unknown group on create/delete gets no answer.
    private void mutualControl(JsonObject host, JsonObject head, String replyTopic, JsonObject reply, JsonObject req, String opCmd) {
        String opCode = str(req, "opcode", "");
        if (!host.has("mutual_groups")) host.add("mutual_groups", new JsonObject());
        if (!host.has("mutual_links")) host.add("mutual_links", new JsonArray());
        JsonObject groups = host.getAsJsonObject("mutual_groups");
        JsonArray links = host.getAsJsonArray("mutual_links");
        if ("10051".equals(opCmd)) {
            reply.add("config", links.deepCopy());
        } else if ("10050".equals(opCmd) && "w".equals(opCode)) {
            groups.addProperty(str(req, "ctrlgrp_id", ""), str(req, "ctrlgrp_name", ""));
        } else if ("10050".equals(opCmd) && "d".equals(opCode)) {
            String groupId = str(req, "ctrlgrp_id", "");
            if (groups.remove(groupId) == null) return;
            for (int i = links.size() - 1; i >= 0; i--) {
                if (groupId.equals(str(links.get(i).getAsJsonObject(), "ctrlgrp_id", ""))) links.remove(i);
            }
        } else if ("10048".equals(opCmd) && req.has("config") && req.get("config").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("config")) {
                JsonObject row = e.getAsJsonObject();
                String groupId = str(row, "ctrlgrp_id", "");
                String deviceId = str(row, "device_id", "");
                for (int i = links.size() - 1; i >= 0; i--) {
                    if (deviceId.equals(str(links.get(i).getAsJsonObject(), "device_id", ""))
                            && groupId.equals(str(links.get(i).getAsJsonObject(), "ctrlgrp_id", ""))) links.remove(i);
                }
                if ("w".equals(opCode) && groups.has(groupId) && device(host, deviceId) != null) {
                    JsonObject link = row.deepCopy();
                    link.addProperty("ctrlgrp_name", groups.get(groupId).getAsString());
                    links.add(link);
                }
            }
        } else return;
        send(replyTopic, head, reply, "0");
    }

    // RS-485 devices (background music): opcmd 10000 with a subcmd; a read (r) answers the device's
    // value of that subcmd (song, song_list, volume ...), a write or action (w, x) keeps the value
    // under the subcmd (play_pause also sets play_stat) and answers it. Unknown device: no answer.
    // What a control command's "onoff" carries besides on/off: a bathroom device's RS-485 frame
    // (address + function + 57 + value) sets that function's entry of the device's state frame
    // (address, then function + value entries), which it reports in "onoff"; a number sets a
    // dimmer's brightness ("lumin", and the light is on) or a curtain's position ("percent",
    // reported in hex).
    private static void levels(JsonObject device, String before) {
        String value = str(device, "onoff", "");
        java.util.regex.Matcher frame = java.util.regex.Pattern.compile("([0-9A-F]{2})([0-9A-F]{4})57([0-9A-F]+)").matcher(value);
        if ("bathroom".equals(str(device, "device_type", "")) && frame.matches()) {
            int width = frame.group(3).length();
            String state = before.startsWith(frame.group(1)) && before.matches("[0-9A-F]+") ? before : frame.group(1);
            StringBuilder out = new StringBuilder(frame.group(1));
            boolean found = false;
            for (int i = 2; i + 4 + width <= state.length(); i += 4 + width) {
                String function = state.substring(i, i + 4);
                found |= function.equals(frame.group(2));
                out.append(function).append(function.equals(frame.group(2)) ? frame.group(3) : state.substring(i + 4, i + 4 + width));
            }
            if (!found) out.append(frame.group(2)).append(frame.group(3));
            device.addProperty("onoff", out.toString());
        } else if (value.matches("\\d{1,3}") && device.has("lumin")) {
            device.addProperty("lumin", value);
            device.addProperty("onoff", "on");
        } else if (value.matches("\\d{1,3}") && device.has("percent")) {
            device.addProperty("percent", Integer.toHexString(Integer.parseInt(value)).toUpperCase());
        }
    }

    // 10021 (the scenes bound to a scene switch's keys): the device's entry, whose switch_bind_N
    // a 10013 bind sets (an unbind sets "").
    private void sceneBindings(JsonObject host, JsonObject head, String replyTopic, JsonObject reply, JsonObject req) {
        JsonObject device = device(host, str(req, "device_id", ""));
        if (device == null) return;
        JsonArray config = new JsonArray();
        config.add(device.deepCopy());
        reply.add("config", config);
        send(replyTopic, head, reply, "0");
    }

    private void rs485(JsonObject host, JsonObject head, String replyTopic, JsonObject reply, JsonObject req) {
        JsonObject device = device(host, str(req, "device_id", ""));
        if (device == null) return;
        String subCmd = str(req, "subcmd", "");
        for (String key : new String[]{"device_id", "device_type", "device_subtype", "seq", "subcmd"}) {
            if (req.has(key)) reply.add(key, req.get(key).deepCopy());
        }
        if ("r".equals(str(req, "opcode", ""))) {
            if (device.has(subCmd)) reply.add("value", device.get(subCmd).deepCopy());
        } else {
            device.add(subCmd, req.has("value") ? req.get("value").deepCopy() : new JsonPrimitive(""));
            if ("play_pause".equals(subCmd)) device.addProperty("play_stat", "1".equals(str(req, "value", "")) ? "play" : "pause");
            reply.add("value", device.get(subCmd).deepCopy());
        }
        send(replyTopic, head, reply, "0");
    }

    // RS-485 devices that keep a "stat" object (air controllers, electric boxes): a read answers, as
    // a 2003, the stat object under the asked subcmd ("stat": all of it); a write keeps the
    // request's value under its subcmd in the stat object, acks, then reports (2004/10000) the whole
    // stat object. Devices without a stat object are left to rs485 (false).
    private boolean rs485Stat(JsonObject host, JsonObject head, String replyTopic, JsonObject reply, JsonObject req) {
        JsonObject device = device(host, str(req, "device_id", ""));
        if (device == null || !device.has("stat") || !device.get("stat").isJsonObject()) return false;
        JsonObject stat = device.getAsJsonObject("stat");
        String subCmd = str(req, "subcmd", "");
        for (String key : new String[]{"device_id", "device_type", "device_subtype", "seq", "subcmd"}) {
            if (req.has(key)) reply.add(key, req.get(key).deepCopy());
        }
        if ("r".equals(str(req, "opcode", ""))) {
            reply.add("value", "stat".equals(subCmd) ? stat.deepCopy() : stat.has(subCmd) ? stat.get(subCmd).deepCopy() : new JsonPrimitive(""));
            JsonObject answerHead = head.deepCopy();
            answerHead.addProperty("cmd", "2003");
            send(replyTopic, answerHead, reply, "0");
            return true;
        }
        stat.addProperty(subCmd, str(req, "value", ""));
        send(replyTopic, head, reply, "0");
        JsonObject report = reply.deepCopy();
        report.addProperty("opcode", "r");
        report.addProperty("subcmd", "stat");
        report.add("value", stat.deepCopy());
        JsonObject reportHead = new JsonObject();
        reportHead.addProperty("cmd", "2004");
        reportHead.addProperty("time_stamp", String.valueOf(System.currentTimeMillis()));
        send(host.get("host_id").getAsString() + "mqtt", reportHead, report, "0");
        return true;
    }

    // 10033 r (a device's records: meter readings, sensor reports): the device's "records" as the
    // data file gives them, oldest first; opt "one" -> the newest only. Unknown device: false.
    private boolean objectRecords(JsonObject host, JsonObject head, String replyTopic, JsonObject reply, JsonObject req) {
        JsonObject device = device(host, str(req, "id", ""));
        if (device == null) return false;
        JsonArray records = device.has("records") ? device.getAsJsonArray("records").deepCopy() : new JsonArray();
        while ("one".equals(str(req, "opt", "")) && records.size() > 1) records.remove(0);
        reply.add("config", records);
        send(replyTopic, head, reply, "0");
        return true;
    }

    // NB-IoT lock, opcmd 01 get_log_list on the lock's topic: page 1 is the lock's "records"
    // (as NB log entries: datetime, user_code, lock_way, value; the same entries answer 10033 with
    // their gateway record fields), later pages are empty.
    private void nbLockRecords(String topic, JsonObject head, JsonObject req) {
        JsonObject device = null;
        for (JsonObject h : hosts.values()) if (device == null) device = device(h, topic);
        if (device == null || !"get_log_list".equals(str(req, "opcode", ""))) return;
        JsonObject reply = new JsonObject();
        reply.addProperty("opcmd", str(req, "opcmd", ""));
        reply.addProperty("opcode", "get_log_list");
        boolean first = "1".equals(str(req, "page_num", ""));
        reply.add("loglist", first && device.has("records") ? device.get("records").deepCopy() : new JsonArray());
        String session = str(head, "session_id", "");
        send(session.isEmpty() ? str(req, "user_id", "") : session, head, reply, "0");
    }

    // SBK background music (a device holding "song_info": id, name, artist, stat "1" playing, volume):
    // play_one and a scene write (w scene_music) play that song / scene of the device's song_list /
    // scene_music (an unknown id: errcode 1), play_pause sets stat, a volume write sets the volume;
    // song_info keeps the change and the answer carries it. Reads and other commands go to rs485.
    private boolean sbkMusic(JsonObject host, JsonObject head, String replyTopic, JsonObject reply, JsonObject req) {
        JsonObject device = device(host, str(req, "device_id", ""));
        String subCmd = str(req, "subcmd", "");
        if (device == null || !device.has("song_info") || "r".equals(str(req, "opcode", ""))) return false;
        JsonObject info = device.getAsJsonObject("song_info");
        if ("play_one".equals(subCmd) || "scene_music".equals(subCmd)) {
            String id = req.has("value") && req.get("value").isJsonObject() ? str(req.getAsJsonObject("value"), "id", "") : "";
            JsonObject song = null;
            for (JsonElement e : device.getAsJsonArray("play_one".equals(subCmd) ? "song_list" : "scene_music")) {
                if (id.equals(str(e.getAsJsonObject(), "id", ""))) song = e.getAsJsonObject();
            }
            if (song == null) {
                send(replyTopic, head, reply, "1");
                return true;
            }
            info.addProperty("id", id);
            info.addProperty("name", str(song, "name", ""));
            info.addProperty("stat", "1");
        } else if ("play_pause".equals(subCmd) || "volume".equals(subCmd)) {
            info.addProperty("play_pause".equals(subCmd) ? "stat" : "volume", str(req, "value", ""));
        } else return false;
        for (String key : new String[]{"device_id", "device_type", "device_subtype", "seq", "subcmd"}) {
            if (req.has(key)) reply.add(key, req.get(key).deepCopy());
        }
        reply.add("value", info.deepCopy());
        send(replyTopic, head, reply, "0");
        return true;
    }

    // Join mode: 01001 opens it for the request's device_type + zone_id, 01002 closes it. The
    // gateway acks, then reports the mode's status (2004 on <hostId>mqtt, status SUCCESS); on
    // opening, each device of the host's "joinable" list of that type and zone joins (a device kept
    // in pairing mode: it joins each time): it is added to its devices (once) and a 2004/01009
    // (opcode w) report carries it as the app's AddDevice.
    private void joinMode(JsonObject host, JsonObject head, String replyTopic, JsonObject req, String opCmd) {
        String hostId = host.get("host_id").getAsString();
        send(replyTopic, head, req, "0");
        JsonObject status = new JsonObject();
        status.addProperty("host_id", hostId);
        status.addProperty("opcmd", opCmd);
        status.addProperty("opcode", "x");
        status.addProperty("status", "SUCCESS");
        JsonObject reportHead = new JsonObject();
        reportHead.addProperty("cmd", "2004");
        reportHead.addProperty("time_stamp", String.valueOf(System.currentTimeMillis()));
        send(hostId + "mqtt", reportHead, status, "0");
        if (!"01001".equals(opCmd) || !host.has("joinable")) return;
        JsonArray joinable = host.getAsJsonArray("joinable");
        for (JsonElement e : joinable) {
            JsonObject device = e.getAsJsonObject();
            if (!str(device, "device_type", "").equals(str(req, "device_type", ""))
                    || !str(device, "zone_id", "").equals(str(req, "zone_id", ""))) continue;
            if (device(host, str(device, "device_id", "")) == null) host.getAsJsonArray("devices").add(device);
            JsonObject added = new JsonObject();
            added.addProperty("id", str(device, "device_id", ""));
            added.addProperty("name", str(device, "device_name", ""));
            added.addProperty("devid", str(device, "device_type", ""));
            added.addProperty("zone_code", str(device, "zone_id", ""));
            added.addProperty("commun_mode", str(device, "commun_mode", ""));
            added.addProperty("onoffline", str(device, "onoffline", ""));
            added.addProperty("onoffnet", "on");
            added.addProperty("mac", str(device, "mac", ""));
            added.addProperty("ep", str(device, "ep", "1"));
            JsonArray config = new JsonArray();
            config.add(added);
            JsonObject report = new JsonObject();
            report.addProperty("host_id", hostId);
            report.addProperty("opcmd", "01009");
            report.addProperty("opcode", "w");
            report.add("config", config);
            send(hostId + "mqtt", reportHead, report, "0");
        }
    }

    // A user registered for someone else (1001 of a type other than phone: a speaker's or
    // assistant's account): the gateway reports the application (1014, action apply,
    // bind_user_id) on its report topic.
    private void otherUserApplies(JsonObject host, String userId) {
        JsonObject report = new JsonObject();
        report.addProperty("host_id", host.get("host_id").getAsString());
        report.addProperty("action", "apply");
        report.addProperty("bind_user_id", userId);
        JsonObject reportHead = new JsonObject();
        reportHead.addProperty("cmd", "1014");
        reportHead.addProperty("time_stamp", String.valueOf(System.currentTimeMillis()));
        send(host.get("host_id").getAsString() + "mqtt", reportHead, report, "0");
    }

    // A switch's bind (10013 switch_bind_0): once kept, the switch reports its bind status
    // (2004/10013: bindsuccess with the bound device, unbindsuccess when it was cleared).
    private void bindReport(JsonObject host, JsonObject device) {
        JsonObject report = new JsonObject();
        report.addProperty("host_id", host.get("host_id").getAsString());
        report.addProperty("opcmd", "10013");
        report.addProperty("opcode", "r");
        report.addProperty("id", str(device, "device_id", ""));
        report.addProperty("device_type", str(device, "device_type", ""));
        report.addProperty("zone_id", str(device, "zone_id", ""));
        report.addProperty("switch_bind_0", str(device, "switch_bind_0", ""));
        report.addProperty("status", str(device, "switch_bind_0", "").isEmpty() ? "unbindsuccess" : "bindsuccess");
        report.addProperty("report_time", String.valueOf(System.currentTimeMillis() / 1000));
        JsonObject reportHead = new JsonObject();
        reportHead.addProperty("cmd", "2004");
        reportHead.addProperty("time_stamp", String.valueOf(System.currentTimeMillis()));
        send(host.get("host_id").getAsString() + "mqtt", reportHead, report, "0");
    }

    // Areas: the floors of "lists"."1000F", each with its rooms in "childlist". 10010 w creates or
    // renames the config's area (a room of the floor its parent_id names, else a floor; a rename
    // renames it on the devices and scenes in it too), 10010 d
    // deletes area_id (a floor with its rooms) and takes what was in it out; 10011 w puts each
    // config object (obj_id; obj_type device or scene) in the room that area_id or parent_id names,
    // 10011 d takes obj_id out of its area. Devices (10012) and scenes (10014) carry their area as
    // area_one_id/name (the floor) and area_two_id/name (the room). Unknown room or bad config: errcode 1.
    private void areas(JsonObject host, JsonObject head, String replyTopic, JsonObject reply, JsonObject req, String opCmd) {
        JsonArray floors = list(host, "1000F");
        String opCode = str(req, "opcode", "");
        if ("10010".equals(opCmd) && "w".equals(opCode)) {
            JsonElement config = json(req.get("config"));
            if (config == null || !config.isJsonObject() || str(config.getAsJsonObject(), "area_id", "").isEmpty()) {
                send(replyTopic, head, reply, "1");
                return;
            }
            JsonObject area = config.getAsJsonObject();
            JsonObject floor = find(floors, "area_id", str(area, "parent_id", ""));
            JsonArray siblings = floor == null ? floors : children(floor);
            JsonObject known = find(siblings, "area_id", str(area, "area_id", ""));
            if (known == null) siblings.add(area);
            else for (Map.Entry<String, JsonElement> e : area.entrySet()) known.add(e.getKey(), e.getValue());
            for (JsonObject o : areaObjects(host)) for (String n : new String[]{"one", "two"}) {
                if (str(area, "area_id", "").equals(str(o, "area_" + n + "_id", ""))) o.addProperty("area_" + n + "_name", str(area, "area_name", ""));
            }
        } else if ("10010".equals(opCmd) && "d".equals(opCode)) {
            String id = str(req, "area_id", "");
            JsonObject floor = find(floors, "area_id", id);
            if (floor != null) floors.remove(floor);
            for (JsonElement f : floors) children(f.getAsJsonObject()).remove(find(children(f.getAsJsonObject()), "area_id", id));
            for (JsonObject o : areaObjects(host)) {
                if (id.equals(str(o, "area_one_id", "")) || id.equals(str(o, "area_two_id", ""))) placeIn(o, null, null);
            }
        } else if ("10011".equals(opCmd) && ("w".equals(opCode) || "d".equals(opCode))) {
            JsonObject floor = null;
            JsonObject room = null;
            for (JsonElement f : floors) for (String id : new String[]{str(req, "area_id", ""), str(req, "parent_id", "")}) {
                JsonObject child = find(children(f.getAsJsonObject()), "area_id", id);
                if (child != null) {
                    floor = f.getAsJsonObject();
                    room = child;
                }
            }
            JsonElement config = json(req.get("config"));
            JsonArray objects = new JsonArray();
            if ("d".equals(opCode)) {
                JsonObject one = new JsonObject();
                one.addProperty("obj_id", str(req, "obj_id", ""));
                objects.add(one);
            } else if (room != null && config != null && config.isJsonArray()) {
                objects = config.getAsJsonArray();
            } else {
                send(replyTopic, head, reply, "1");
                return;
            }
            boolean scene = "scene".equals(str(req, "obj_type", ""));
            for (JsonElement e : objects) {
                String id = str(e.getAsJsonObject(), "obj_id", "");
                JsonObject target = scene ? find(list(host, "10014"), "scene_id", id) : device(host, id);
                if (target != null) placeIn(target, "d".equals(opCode) ? null : floor, room);
            }
        } else {
            send(replyTopic, head, req, "0");
            return;
        }
        send(replyTopic, head, reply, "0");
    }

    /** The devices and scenes, which an area can hold. */
    private static java.util.List<JsonObject> areaObjects(JsonObject host) {
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonElement e : host.getAsJsonArray("devices")) all.add(e.getAsJsonObject());
        for (JsonElement e : list(host, "10014")) all.add(e.getAsJsonObject());
        return all;
    }

    private static void placeIn(JsonObject object, JsonObject floor, JsonObject room) {
        object.addProperty("area_one_id", floor == null ? "" : str(floor, "area_id", ""));
        object.addProperty("area_one_name", floor == null ? "" : str(floor, "area_name", ""));
        object.addProperty("area_two_id", room == null ? "" : str(room, "area_id", ""));
        object.addProperty("area_two_name", room == null ? "" : str(room, "area_name", ""));
    }

    private static JsonArray children(JsonObject floor) {
        if (!floor.has("childlist")) floor.add("childlist", new JsonArray());
        return floor.getAsJsonArray("childlist");
    }

    /** The key of each kept entry: scenes (10014, detail 10015), automations (10018, detail 10019), their conditions (10022, detail 10023). */
    private static final Map<String, String> ENTRY_IDS = Map.of("10014", "scene_id", "10015", "scene_id",
            "10018", "link_id", "10019", "link_id", "10022", "cond_id", "10023", "cond_id");

    // Scenes, automations and conditions, kept in "lists" under their opcmd (10014, 10018, 10022):
    // w keeps the request's entry (its config: the scene's actions, the automation's conditions,
    // actions and scenes, the condition's rows) in place of one with its id, u sets the request's
    // values (a name, an automation's status), d removes it, r lists them; a detail read (10015,
    // 10019, 10023) answers the entry's config as the detail (a condition's as cond_detail_list),
    // none for an unknown id. A u of an unknown id: errcode 1.
    private void entries(JsonObject host, JsonObject head, String replyTopic, JsonObject reply, JsonObject req, String opCmd) {
        String key = ENTRY_IDS.get(opCmd);
        String opCode = str(req, "opcode", "");
        boolean detail = "10015".equals(opCmd) || "10019".equals(opCmd) || "10023".equals(opCmd);
        JsonArray kept = list(host, detail ? String.valueOf(Integer.parseInt(opCmd) - 1) : opCmd);
        JsonObject known = find(kept, key, str(req, key, ""));
        if (detail) {
            JsonElement config = known == null ? null : json(known.get("config"));
            JsonArray answer = new JsonArray();
            if (config != null && config.isJsonArray()) answer = config.getAsJsonArray();
            else if (config != null && config.isJsonObject() && "10023".equals(opCmd)) {
                JsonObject rows = new JsonObject();
                rows.add("cond_detail_list", config.getAsJsonObject().has("action_list") ? config.getAsJsonObject().get("action_list") : new JsonArray());
                answer.add(rows);
            } else if (config != null && config.isJsonObject()) answer.add(config);
            reply.add("config", answer);
        } else if ("r".equals(opCode)) {
            reply.add("config", kept.deepCopy());
        } else if ("w".equals(opCode)) {
            JsonObject entry = new JsonObject();
            for (Map.Entry<String, JsonElement> e : req.entrySet()) {
                if (!java.util.Arrays.asList("user_id", "host_id", "opcmd", "opcode", "type", "subtype").contains(e.getKey())) entry.add(e.getKey(), e.getValue());
            }
            if (known != null) kept.set(indexOf(kept, known), entry);
            else kept.add(entry);
        } else if ("u".equals(opCode) && known != null) {
            for (Map.Entry<String, JsonElement> e : req.entrySet()) {
                if (!HEADER_KEYS.contains(e.getKey())) known.add(e.getKey(), e.getValue());
            }
        } else if ("d".equals(opCode)) {
            if (known != null) kept.remove(known);
        } else {
            send(replyTopic, head, reply, "1");
            return;
        }
        send(replyTopic, head, reply, "0");
    }

    // Renames: 10017 u keeps the gateway's host_name (or its host_sub), which 10016 and the host
    // list (3010) then answer; 10026 u keeps device_name on the device of device_id (unknown: no answer).
    private void rename(JsonObject host, JsonObject head, String replyTopic, JsonObject reply, JsonObject req, String opCmd) {
        JsonObject target = "10017".equals(opCmd) ? host : device(host, str(req, "device_id", ""));
        if (target == null) return;
        for (String key : new String[]{"host_name", "host_sub", "device_name"}) {
            if (req.has(key) && ("10026".equals(opCmd) == "device_name".equals(key))) target.addProperty(key, str(req, key, ""));
        }
        send(replyTopic, head, reply, "0");
    }

    private static JsonArray list(JsonObject host, String opCmd) {
        if (!host.has("lists")) host.add("lists", new JsonObject());
        JsonObject lists = host.getAsJsonObject("lists");
        if (!lists.has(opCmd)) lists.add(opCmd, new JsonArray());
        return lists.getAsJsonArray(opCmd);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), key, null))) return e.getAsJsonObject();
        }
        return null;
    }

    private static int indexOf(JsonArray list, JsonElement element) {
        for (int i = 0; i < list.size(); i++) if (list.get(i) == element) return i;
        return -1;
    }

    /** A JSON value the app sends either as JSON or as a string of JSON; null if it is neither. */
    private static JsonElement json(JsonElement value) {
        if (value == null || value.isJsonNull()) return null;
        if (!value.isJsonPrimitive()) return value.deepCopy();
        try {
            return JsonParser.parseString(value.getAsString());
        } catch (RuntimeException e) {
            return null;
        }
    }

    // The cloud keeps each device report a gateway sends on its report topic (2004 naming a
    // device) as a message of that host: obj_id/obj_name/obj_type (device_type + zone_id) of the
    // device, date, type (alarm for a sensor report, device otherwise), config (its status or
    // onoff, else its opcmd); newest first, unread until 5006/5009.
    private void record(String topic, JsonObject head, JsonObject report) {
        JsonObject host = hosts.get(topic.substring(0, topic.length() - "mqtt".length()));
        JsonObject device = host == null || !"2004".equals(str(head, "cmd", "")) ? null : device(host, str(report, "id", ""));
        if (device == null) return;
        JsonObject msg = new JsonObject();
        msg.addProperty("obj_id", str(device, "device_id", ""));
        msg.addProperty("obj_name", str(device, "device_name", ""));
        msg.addProperty("obj_type", str(device, "device_type", "") + str(device, "zone_id", ""));
        msg.addProperty("date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT).format(new java.util.Date()));
        msg.addProperty("type", "00055".equals(str(report, "opcmd", "")) ? "alarm" : "device");
        msg.addProperty("config", str(report, "status", str(report, "onoff", str(report, "opcmd", ""))));
        msg.addProperty("read", false);
        JsonArray list = new JsonArray();
        list.add(msg);
        list.addAll(messages.getOrDefault(host.get("host_id").getAsString(), new JsonArray()));
        messages.put(host.get("host_id").getAsString(), list);
    }

    private void send(String topic, JsonObject requestHead, JsonObject payload, String errcode) {
        // a request with neither session nor user has nowhere to be answered
        if (topic.isEmpty()) return;
        JsonObject head = new JsonObject();
        head.addProperty("cmd", requestHead.get("cmd").getAsString());
        head.addProperty("time_stamp", str(requestHead, "time_stamp", ""));
        head.addProperty("session_id", str(requestHead, "session_id", ""));
        JsonObject status = new JsonObject();
        status.addProperty("errcode", errcode);
        JsonObject statusAttr = new JsonObject();
        statusAttr.add("status", status);
        JsonArray attributes = new JsonArray();
        attributes.add(statusAttr);
        JsonArray datas = new JsonArray();
        datas.add(payload);
        JsonObject body = new JsonObject();
        body.add("attributes", attributes);
        body.add("datas", datas);
        JsonObject root = new JsonObject();
        root.add("head", head);
        root.add("body", body);
        if (topic.endsWith("mqtt")) record(topic, requestHead, payload);
        try {
            client.publish(topic, root.toString().getBytes(StandardCharsets.UTF_8), 0, false);
        } catch (MqttException ignored) {
        }
    }

    static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? fallback : e.getAsString();
    }
}
