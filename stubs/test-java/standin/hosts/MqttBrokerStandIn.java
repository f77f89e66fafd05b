// The MQTT broker the app and the gateway/cloud stand-in meet on: an embedded Moquette 0.17
// broker on 127.0.0.1 at a free port, anonymous, in memory (no persistence, no websocket).
package standin.hosts;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Properties;

public final class MqttBrokerStandIn {
    private final Server server = new Server();
    private final int port;

    public MqttBrokerStandIn() throws IOException {
        this.port = freePort();
    }

    public int port() {
        return port;
    }

    public void start() throws IOException {
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("netty.epoll", "false");
        p.setProperty("telemetry_enabled", "false");
        // Moquette drops publishes over 8 KB by default; a gateway's whole device list is larger
        p.setProperty("netty.mqtt.message_size", String.valueOf(1024 * 1024));
        server.startServer(new MemoryConfig(p));
    }

    public void stop() {
        server.stopServer();
    }

    static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }
}
