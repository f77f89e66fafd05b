// Stand-in for the gateways' answer to the app's LAN search (UdpApi): a UDP socket on 127.0.0.1
// (the search port the setting lmiot.udp.search.port names) that reads each search (head.cmd
// "0000" search, "0002" monitor search) and sends every gateway of the data file back to the
// app's listening port (lmiot.udp.port) in the same envelope: head.cmd as asked, datas[0]
// {id, host_mac, host_ip 127.0.0.1, group_id}.
package standin.hosts;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

public final class UdpSearchResponder extends Thread {
    private final DatagramSocket socket;
    private final int appPort;
    private final Collection<JsonObject> hosts;

    public UdpSearchResponder(Collection<JsonObject> hosts, int appPort) throws SocketException {
        super("udp-search-stand-in");
        setDaemon(true);
        this.hosts = hosts;
        this.appPort = appPort;
        this.socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void close() {
        socket.close();
    }

    @Override
    public void run() {
        byte[] buf = new byte[4096];
        while (!socket.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                socket.receive(in);
                JsonObject root = JsonParser.parseString(new String(in.getData(), 0, in.getLength(), StandardCharsets.UTF_8)).getAsJsonObject();
                String cmd = root.getAsJsonObject("head").get("cmd").getAsString();
                if (!"0000".equals(cmd) && !"0002".equals(cmd)) continue;
                for (JsonObject host : hosts) {
                    JsonObject found = new JsonObject();
                    found.addProperty("id", host.get("host_id").getAsString());
                    found.addProperty("host_mac", host.get("host_mac").getAsString());
                    found.addProperty("host_ip", "127.0.0.1");
                    found.addProperty("group_id", host.get("group_id").getAsString());
                    JsonObject head = new JsonObject();
                    head.addProperty("cmd", cmd);
                    head.addProperty("time_stamp", String.valueOf(System.currentTimeMillis()));
                    JsonArray datas = new JsonArray();
                    datas.add(found);
                    JsonObject body = new JsonObject();
                    body.add("attributes", new JsonArray());
                    body.add("datas", datas);
                    JsonObject reply = new JsonObject();
                    reply.add("head", head);
                    reply.add("body", body);
                    byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
                    socket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getLoopbackAddress(), appPort));
                }
            } catch (Exception e) {
                if (socket.isClosed()) return;
            }
        }
    }
}
