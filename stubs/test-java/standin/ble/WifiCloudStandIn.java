// Stand-in for the cloud's Wi-Fi device service (the app's CloudApi requests published on
// "WifiCommands001", answered like the gateway/cloud stand-in answers "Server001": on the request's
// session topic, or on the user's own topic without a session). It keeps each account's BLE Wi-Fi
// devices in memory: 6001 adds the listed devices, 6002 lists them, 6003 sets attributes of one
// device (by device_code), 6004 removes one.
package standin.ble;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WifiCloudStandIn {
    private static final String TOPIC = "WifiCommands001";

    /** Each account's devices, as the app sent them. */
    public final Map<String, JsonArray> devices = new ConcurrentHashMap<>();
    // One connection for the whole run, answering as the instance started last: a new client under
    // the same id would make the broker drop the old one, and its leaving can take the new one's
    // subscription with it.
    private static MqttClient client;
    private static volatile WifiCloudStandIn current;
    // answers leave from their own thread: a blocking publish on paho's callback thread can wait
    // forever for its own completion
    private static final ExecutorService out = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "wifi-cloud-stand-in");
        t.setDaemon(true);
        return t;
    });

    public WifiCloudStandIn start(String server) throws MqttException {
        synchronized (WifiCloudStandIn.class) {
            if (client == null || !client.isConnected()) {
                client = new MqttClient("tcp://" + server, "wifi-cloud-stand-in", new MemoryPersistence());
                client.connect();
                client.subscribe(TOPIC, 0, (topic, message) -> {
                    String text = new String(message.getPayload(), StandardCharsets.UTF_8);
                    out.execute(() -> {
                        WifiCloudStandIn answering = current;
                        try {
                            // as over a network, like the gateway stand-in's answers
                            Thread.sleep(standin.hosts.GatewayCloudStandIn.LATENCY_MS);
                            if (answering != null) answering.handle(text);
                        } catch (MqttException | InterruptedException ignored) {
                        }
                    });
                });
            }
        }
        current = this;
        return this;
    }

    /** Stops answering (the service is gone until an instance starts again). */
    public void stop() {
        if (current == this) current = null;
    }

    private JsonArray of(String account) {
        return devices.computeIfAbsent(account, a -> new JsonArray());
    }

    private void handle(String text) throws MqttException {
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        JsonObject head = root.getAsJsonObject("head");
        JsonArray datas = root.getAsJsonObject("body").getAsJsonArray("datas");
        JsonObject req = datas != null && datas.size() > 0 ? datas.get(0).getAsJsonObject() : new JsonObject();
        String cmd = head.get("cmd").getAsString();
        String account = str(req, "account_id", str(req, "user_id", ""));
        JsonObject reply = new JsonObject();
        switch (cmd) {
            case "6001":
                for (JsonElement d : req.getAsJsonArray("config")) {
                    JsonObject device = d.getAsJsonObject();
                    String owner = str(device, "device_user", account);
                    remove(of(owner), str(device, "device_code", ""));
                    of(owner).add(device.deepCopy());
                }
                reply.addProperty("admin_check_flag", "0");
                reply.addProperty("admin_id", account);
                break;
            case "6002":
                reply.addProperty("account_id", account);
                reply.add("config", of(account).deepCopy());
                break;
            case "6003":
                for (JsonElement d : of(account)) {
                    JsonObject device = d.getAsJsonObject();
                    if (str(device, "device_code", "").equals(str(req, "device_code", ""))) {
                        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
                            if (!e.getKey().equals("account_id")) device.add(e.getKey(), e.getValue());
                        }
                    }
                }
                reply = req;
                break;
            case "6004":
                remove(of(account), str(req, "device_code", ""));
                break;
            default:
                reply = req;
        }
        String session = str(head, "session_id", "");
        JsonObject outHead = new JsonObject();
        outHead.addProperty("cmd", cmd);
        outHead.addProperty("time_stamp", str(head, "time_stamp", ""));
        outHead.addProperty("session_id", session);
        JsonObject status = new JsonObject();
        status.addProperty("errcode", "0");
        JsonObject statusAttr = new JsonObject();
        statusAttr.add("status", status);
        JsonArray attributes = new JsonArray();
        attributes.add(statusAttr);
        JsonArray outDatas = new JsonArray();
        outDatas.add(reply);
        JsonObject body = new JsonObject();
        body.add("attributes", attributes);
        body.add("datas", outDatas);
        JsonObject out = new JsonObject();
        out.add("head", outHead);
        out.add("body", body);
        client.publish(session.isEmpty() ? account : session, out.toString().getBytes(StandardCharsets.UTF_8), 0, false);
    }

    private static void remove(JsonArray list, String code) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (str(list.get(i).getAsJsonObject(), "device_code", "").equals(code)) list.remove(i);
        }
    }

    private static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }
}
