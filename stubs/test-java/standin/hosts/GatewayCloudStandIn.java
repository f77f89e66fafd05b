// Stand-in for the cloud ("Server001") and the gateways the app talks to over MQTT, as an MQTT
// client of the broker stand-in speaking the SDK's envelope (head {cmd, time_stamp, session_id},
// body {attributes [{status {errcode}}], datas [payload]}). Its users' hosts, devices, areas,
// scenes and automations come from standin/hosts-data.json and live in memory. Answers are
// computed from the requests and echo head.cmd and head.time_stamp:
// - cloud (topic Server001, answered on the requester's user id topic): 3001 register -> user id,
//   3002 login -> a new cloud session id, 3010 host list -> the gateways, 3006 user info -> phone,
//   any other cloud cmd -> errcode 0.
// - gateway (topic = host id, answered on "<hostId>mqtt"): 1001 register, 1002 login -> a new
//   host session id and user_rights (a login answers errcode 00000: new session); 1010 opcmd
//   10012 -> device list from the current states;
//   1010 opcmd 01005 (control) -> the request's keys are applied to the device and, after the
//   ack, a 2004/01008 state report carries the new state; 1010 reads of 1000F/10014/10018 ->
//   areas/scenes/automations; any other request -> errcode 0. A request for a device or gateway
//   it does not know gets no answer (a real gateway that is absent does not answer either).
package standin.hosts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
    private static final java.util.Set<String> HEADER_KEYS = new java.util.HashSet<>(java.util.Arrays.asList(
            "user_id", "host_id", "opcmd", "opcode", "type", "subtype", "config", "id", "device_type", "zone_id"));

    private final JsonObject data;
    private final Map<String, JsonObject> hosts = new LinkedHashMap<>();
    private final ExecutorService out = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "gateway-cloud-stand-in");
        t.setDaemon(true);
        return t;
    });
    private MqttClient client;

    public GatewayCloudStandIn(JsonObject data) {
        this.data = data;
        for (JsonElement h : data.getAsJsonArray("hosts")) {
            hosts.put(h.getAsJsonObject().get("host_id").getAsString(), h.getAsJsonObject());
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
        out.execute(() -> handle(topic, text));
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
        if (CLOUD_TOPIC.equals(topic)) {
            cloud(head, cmd, req);
        } else if (hosts.containsKey(topic)) {
            gateway(hosts.get(topic), head, cmd, req);
        }
    }

    private void cloud(JsonObject head, String cmd, JsonObject req) {
        String userId = str(req, "user_id", str(req, "account_id", str(req, "id", "")));
        JsonObject reply = new JsonObject();
        switch (cmd) {
            case "3001":
                reply.addProperty("user_id", userId);
                break;
            case "3002":
                reply.addProperty("opcmd", str(req, "opcmd", ""));
                reply.addProperty("opcode", str(req, "opcode", ""));
                reply.addProperty("session_id", "cloud-" + UUID.randomUUID());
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
                reply.addProperty("user_phone", data.get("user_phone").getAsString());
                break;
            default:
                reply = req;
        }
        send(userId, head, reply, "0");
    }

    private void gateway(JsonObject host, JsonObject head, String cmd, JsonObject req) {
        String hostId = host.get("host_id").getAsString();
        String replyTopic = hostId + "mqtt";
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
            reply.addProperty("session_id", "host-" + UUID.randomUUID());
            reply.addProperty("user_rights", "admin");
            send(replyTopic, head, reply, "1002".equals(cmd) ? "00000" : "0");
            return;
        }
        if ("10012".equals(opCmd)) {
            JsonArray list = new JsonArray();
            for (JsonElement d : host.getAsJsonArray("devices")) list.add(d.deepCopy());
            reply.add("config", list);
            send(replyTopic, head, reply, "0");
            return;
        }
        if ("01005".equals(opCmd) && req.has("id")) {
            JsonObject device = device(host, req.get("id").getAsString());
            if (device == null) return;
            for (Map.Entry<String, JsonElement> e : req.entrySet()) {
                if (!HEADER_KEYS.contains(e.getKey())) device.add(e.getKey(), e.getValue());
            }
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
            send(replyTopic, reportHead, state, "0");
            return;
        }
        JsonObject lists = host.getAsJsonObject("lists");
        if ("r".equals(str(req, "opcode", "")) && lists != null && lists.has(opCmd)) {
            reply.add("config", lists.get(opCmd).deepCopy());
            send(replyTopic, head, reply, "0");
            return;
        }
        send(replyTopic, head, req, "0");
    }

    private static JsonObject device(JsonObject host, String id) {
        for (JsonElement d : host.getAsJsonArray("devices")) {
            if (id.equals(d.getAsJsonObject().get("device_id").getAsString())) return d.getAsJsonObject();
        }
        return null;
    }

    private void send(String topic, JsonObject requestHead, JsonObject payload, String errcode) {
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
