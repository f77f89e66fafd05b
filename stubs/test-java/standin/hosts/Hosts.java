// Starts the stand-ins of the hosts the app talks to, once per JVM, and points the app at them:
// the MQTT broker (MqttBrokerStandIn), the cloud and gateways on it (GatewayCloudStandIn), their
// LAN search answer (UdpSearchResponder) and the HTTP servers (HttpStandIn), all on 127.0.0.1 at
// free ports, with data from standin/hosts-data.json. Hosts.start() returns the ports and sets the
// settings (system properties) the code reads:
//   lmiot.mqtt.server      "127.0.0.1:<broker>"  - for DataStore MQTT_SERVER_IP / ConnectOption.serverUri
//   lmiot.lan.mqtt.port    <broker>              - UdpApi: MQTT port of gateways found on the LAN
//   lmiot.udp.host         "127.0.0.1"           - UdpApi: where searches go (instead of the group)
//   lmiot.udp.search.port  <udp responder>       - UdpApi: the port gateways listen on
//   lmiot.udp.port         <app's udp port>      - UdpApi: the port the app listens on for answers
//   lmiot.http.base        "http://127.0.0.1:<http>" - AlnonixClient: replaces the hosts it names
//   camera.http.host       "127.0.0.1:<http>"    - http.HttpClient: the camera screens' HTTP calls (firmware)
// The settings are read when UdpApi / AlnonixClient load, so start the hosts first.
package standin.hosts;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class Hosts {

    /** The ports the stand-ins listen on, and the one the app listens on for LAN search answers. */
    public static final class Ports {
        public final int broker;
        public final int udpSearch;
        public final int udpApp;
        public final int http;

        Ports(int broker, int udpSearch, int udpApp, int http) {
            this.broker = broker;
            this.udpSearch = udpSearch;
            this.udpApp = udpApp;
            this.http = http;
        }
    }

    private static Ports ports;
    private static GatewayCloudStandIn gateway;

    public static synchronized Ports start() {
        if (ports != null) return ports;
        try {
            JsonObject data;
            try (InputStream in = Hosts.class.getResourceAsStream("/standin/hosts-data.json")) {
                data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            MqttBrokerStandIn broker = new MqttBrokerStandIn();
            broker.start();
            gateway = new GatewayCloudStandIn(data);
            gateway.start(broker.port());
            int udpApp = MqttBrokerStandIn.freePort();
            UdpSearchResponder udp = new UdpSearchResponder(gateway.hosts().values(), udpApp);
            udp.start();
            HttpStandIn http = new HttpStandIn(data.getAsJsonObject("http"), broker.port());
            http.start();
            System.setProperty("lmiot.mqtt.server", "127.0.0.1:" + broker.port());
            System.setProperty("lmiot.lan.mqtt.port", String.valueOf(broker.port()));
            System.setProperty("lmiot.udp.host", "127.0.0.1");
            System.setProperty("lmiot.udp.search.port", String.valueOf(udp.port()));
            System.setProperty("lmiot.udp.port", String.valueOf(udpApp));
            System.setProperty("lmiot.http.base", http.base());
            System.setProperty("camera.http.host", "127.0.0.1:" + http.port());
            ports = new Ports(broker.port(), udp.port(), udpApp, http.port());
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                http.stop();
                udp.close();
                gateway.stop();
                broker.stop();
            }));
            return ports;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in hosts did not start", e);
        }
    }

    /** The gateway/cloud stand-in, to read a device's current state in tests. */
    public static GatewayCloudStandIn gateway() {
        start();
        return gateway;
    }

    private Hosts() {
    }
}
