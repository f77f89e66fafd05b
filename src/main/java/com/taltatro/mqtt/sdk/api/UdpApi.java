/*
 * Finds gateways on the local network over UDP multicast and, in monitor mode, connects to them
 * directly over MQTT. Two receiver threads bind DEFAULT_PORT, join DEFAULT_IP and parse each JSON
 * datagram. UdpReceiverThread forwards commands "0000" and "0002" to ReportDispatcher, while
 * MonitorUdpSearchHostThread turns them into LAN MQTT connections. MonitorUdpFindHostThread
 * multicasts a search message every 10 seconds through sendUdpMsg. Connected host ids live in
 * lanHostIds, and connecting or dropping a host moves topic subscriptions between the main service
 * and the LAN service and reports to MonitorCallback on the MQTT message thread.
 * setMqttServiceProvider must be called before monitor mode finds a host, or no connection is
 * made.
 */
package com.taltatro.mqtt.sdk.api;

import com.taltatro.mqtt.sdk.BaseApi;
import com.taltatro.mqtt.sdk.ConnectOption;
import com.taltatro.mqtt.sdk.IMqttService;
import com.taltatro.mqtt.sdk.TaltatroMqtt;
import com.taltatro.mqtt.sdk.bean.udp.UDPFind;
import com.taltatro.mqtt.sdk.bean.udp.UdpJsonMessageParseResult;
import com.taltatro.mqtt.sdk.callback.OnMqttStateChangedListener;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.mqtt.dispatch.MqttServiceFactory;
import app.mqtt.dispatch.ReportDispatcher;

import threads.StoppableThread;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Udp 组网相关
 *
 */
public final class UdpApi extends BaseApi {
  // Settings (system properties) point the search at a stand-in on this machine: lmiot.udp.host and
  // lmiot.udp.port replace the group and the port replies come to, lmiot.udp.search.port is where
  // gateways listen (the same port on the group) and lmiot.lan.mqtt.port their MQTT port.
  public static final String DEFAULT_IP = System.getProperty("lmiot.udp.host", "239.239.100.100");
  public static final int DEFAULT_PORT = Integer.getInteger("lmiot.udp.port", 5432);
  public static final int SEARCH_PORT = Integer.getInteger("lmiot.udp.search.port", DEFAULT_PORT);
  private static final String LAN_MQTT_PORT = System.getProperty("lmiot.lan.mqtt.port", "1883");
  /**
   * Receiver for the reporting path; initUpd replaces it only when it is null or has died, and
   * destroyUdp interrupts it and clears the reference.
   */
  private static UdpReceiverThread sUdpReceiverThread;
  /**
   * Created lazily on the first send; it has one worker thread, so datagrams go out in the order
   * they were submitted.
   */
  private static ExecutorService mUdpSendMessageExecutor;

  /**
   * Ids of hosts with a live LAN connection, filled by monitorFindHost and emptied by the two
   * disconnect methods; getLanHostIds returns this same set, so callers see later changes.
   */
  private static final Set<String> lanHostIds = Collections.synchronizedSet(new HashSet<>());

  /**
   * Written only by monitorNetworkWithNetworkType, which uses it to ignore a request for the mode
   * already in force.
   */
  private static boolean sIsMonitor;
  private static MonitorUdpSearchHostThread sMonitorUdpSearchHostThread = null;
  private static MonitorUdpFindHostThread sMonitorUdpFindHostThread = null;
  private static MonitorCallback sMonitorCallback = null;
  /**
   * Builds the MQTT service for each found host; while it is null, found hosts are logged and
   * skipped.
   */
  private static MqttServiceFactory sMqttServiceProvider;


  /**
   * Re-subscribes the main host's topics through subscribeAuto after LAN connections drop, e.g.
   * hostId "H1" gives topic "H1mqtt" plus the session id topic when one exists; without a main
   * host id it does nothing.
   */
  public static void changeSubscriptionServer() {
    TaltatroMqtt mqtt = TaltatroMqtt.getInstance();
    String hostId = mqtt.getMainHostId();
    if (hostId == null || hostId.isEmpty()) {
      return;
    }

    TaltatroMqtt.getInstance().subscribeAuto(hostId, hostId + "mqtt", null);
    String hostSessionId = TaltatroMqtt.getInstance().getHostSessionId(hostId);
    if (hostSessionId != null && !hostSessionId.isEmpty()) {
      TaltatroMqtt.getInstance().subscribeAuto(hostId, hostSessionId, null);
    }
  }


  /**
   * Clearing the reference lets initUpd start a fresh receiver later; the old thread closes its
   * socket in its own finally block once its loop ends.
   */
  public static void destroyUdp() {
    if (sUdpReceiverThread != null && !sUdpReceiverThread.isInterrupted()) {
      sUdpReceiverThread.interrupt();
      sUdpReceiverThread = null;
    }
  }

  /**
   * Shares the class lock with disconnectLanHostServer and monitorFindHost, so a host cannot be
   * added while the set is being emptied; the set is cleared once after the loop, because removing
   * entries during the for-each would break the iteration.
   */
  private static synchronized void disconnectAllLanHostServer() {
    for (String hostId : lanHostIds) {
      TaltatroMqtt.getInstance().disconnectHostServer(hostId);
      notifyLanHostDisconnect(hostId);
    }
    lanHostIds.clear();
    changeSubscriptionServer();
  }

  /**
   * Called from a host's connection listener; removing the id lets a later announcement from the
   * same host connect again.
   */
  private static synchronized void disconnectLanHostServer(String hostId) {
    TaltatroMqtt.getInstance().disconnectHostServer(hostId);
    lanHostIds.remove(hostId);
    notifyLanHostDisconnect(hostId);
    changeSubscriptionServer();
  }

  public static Set<String> getLanHostIds() {
    return lanHostIds;
  }

  /**
   * Starts the reporting receiver only when none is running, so repeated calls do not open a
   * second socket on the same port.
   */
  public static void initUpd() {
    if (sUdpReceiverThread == null || !sUdpReceiverThread.isAlive()) {
      sUdpReceiverThread = new UdpReceiverThread();
      sUdpReceiverThread.start();
    }
  }

  public static boolean isMonitor() {
    return sIsMonitor;
  }

  /**
   * 判断是否为主机, 如果host是主机Id, 则取消订阅该主机的主题
   */
  public static void judgeIfMainHost(String hostId, IMqttService service) {
    // For the main host, the hostId+"mqtt" topic and the session topic move from the main service
    // to the LAN service; every host with a non-null service also gets the user id topic on its
    // LAN service.
    String mainHostId = TaltatroMqtt.getInstance().getMainHostId();
    IMqttService mainService = TaltatroMqtt.getInstance().getMainService();
    if (hostId.equals(mainHostId) && mainService != null && service != null) {
      mainService.unsubscribe(hostId + "mqtt", null);
      service.subscribe(hostId + "mqtt", TaltatroMqtt.getInstance().getMqttQos(), null);
      String hostSessionId = TaltatroMqtt.getInstance().getHostSessionId(hostId);
      if (hostSessionId != null && !hostSessionId.isEmpty()) {
        mainService.unsubscribe(hostSessionId, null);
        service.subscribe(hostSessionId, TaltatroMqtt.getInstance().getMqttQos(), null);
      }
    }
    if (service != null) {
      service.subscribe(TaltatroMqtt.getInstance().getUserId(), TaltatroMqtt.getInstance().getMqttQos(), null);
    }
  }

  /**
   * Returns null when no provider has been set; monitorFindHost treats that as a reason to skip
   * the host.
   */
  private static IMqttService monitorCreateMqttService(ConnectOption connectOption) {
    if (sMqttServiceProvider != null) {
      return sMqttServiceProvider.createService(connectOption);
    }
    return null;
  }

  private static synchronized void monitorFindHost(JsonObject jsonMessage) {
    if (jsonMessage.has("id") && jsonMessage.has("host_mac") && jsonMessage.has("host_ip")) {
      String hostId = jsonMessage.get("id").getAsString();
      if (lanHostIds.contains(hostId)) {
        return;
      }
      String hostIp = jsonMessage.get("host_ip").getAsString();
      ConnectOption connectOption = new ConnectOption();
      connectOption.setServerUri(hostIp + ":" + LAN_MQTT_PORT);
      IMqttService iMqttService = monitorCreateMqttService(connectOption);
      if (iMqttService == null) {
        System.out.println("未设置 IMqttServiceProvider, 使用 UdpApi.setMqttServiceProvider(IMqttServiceProvider) 设置");
        return;
      }
      // The id is added and the connect notice is sent as soon as connectHostServer returns,
      // before the listener reports any status.
      TaltatroMqtt.getInstance().connectHostServer(iMqttService, hostId, new OnMqttStateChangedListener() {
        @Override
        public void onStateChanged(String id, int status, Throwable throwable) {
          // Status 20003 hands the topics over to this service; 20004, 20005 and 20010 remove the
          // host, and any other status is ignored.
          if (status == 20003) {
            judgeIfMainHost(hostId, iMqttService);
          } else if (status == 20004 || status == 20005 || status == 20010) {
            disconnectLanHostServer(hostId);
          }
        }
      });
      lanHostIds.add(hostId);
      notifyLanHostConnect(hostId);
    }
  }

  /**
   * A call that matches the current mode returns at once, which keeps a second set of monitor
   * threads from starting. Switching off stops both threads before disconnecting every LAN host.
   */
  public static void monitorNetworkWithNetworkType(boolean isLan) {
    if (isLan == isMonitor()) {
      return;
    }
    if (isLan) {
      sIsMonitor = true;
      monitorStartLanSearchHost();
      monitorStartSendSearchHostMessage();
    } else {
      sIsMonitor = false;
      monitorStopLanSearchHost();
      monitorStopSendSearchHostMessage();
      disconnectAllLanHostServer();
    }
    if (sMonitorCallback != null) {
      runInMessageThread(new Runnable() {
        @Override
        public void run() {
          sMonitorCallback.isMonitor(isLan);
        }
      });
    }
  }

  /**
   * A new thread is made on each call; only monitorNetworkWithNetworkType calls it, and only when
   * switching monitor mode on.
   */
  private static void monitorStartLanSearchHost() {
    sMonitorUdpSearchHostThread = new MonitorUdpSearchHostThread();
    sMonitorUdpSearchHostThread.start();
  }

  private static void monitorStartSendSearchHostMessage() {
    sMonitorUdpFindHostThread = new MonitorUdpFindHostThread();
    sMonitorUdpFindHostThread.start();
  }

  /**
   * The reference is cleared only when the thread was not already interrupted.
   */
  private static void monitorStopLanSearchHost() {
    if (sMonitorUdpSearchHostThread != null && !sMonitorUdpSearchHostThread.isInterrupted()) {
      sMonitorUdpSearchHostThread.interrupt();
      sMonitorUdpSearchHostThread = null;
    }
  }

  private static void monitorStopSendSearchHostMessage() {
    if (sMonitorUdpFindHostThread != null && !sMonitorUdpFindHostThread.isInterrupted()) {
      sMonitorUdpFindHostThread.interrupt();
      sMonitorUdpFindHostThread = null;
    }
  }

  /**
   * Posted to the MQTT message thread, so the listener runs there rather than on the UDP receiver
   * thread.
   */
  private static void notifyLanHostConnect(final String hostId) {
    if (sMonitorCallback != null) {
      runInMessageThread(new Runnable() {
        @Override
        public void run() {
          sMonitorCallback.onLanHostMqttConnect(hostId);
        }
      });
    }
  }

  private static void notifyLanHostDisconnect(final String hostId) {
    if (sMonitorCallback != null) {
      runInMessageThread(new Runnable() {
        @Override
        public void run() {
          sMonitorCallback.onLanHostMqttDisconnect(hostId);
        }
      });
    }
  }

  /**
   * Expects {"head":{"cmd":...},"body":{"datas":[{...}]}} and keeps only the cmd and the first
   * element of datas. Any missing key, wrong type or empty array throws a RuntimeException, which
   * both receivers catch to skip the datagram.
   */
  private static UdpJsonMessageParseResult parseUdpJsonMessage(String message) {
    JsonObject jsonMessage = JsonParser.parseString(message).getAsJsonObject();
    JsonObject head = (JsonObject) jsonMessage.get("head");
    String cmd = head.get("cmd").getAsString();
    JsonObject body = (JsonObject) jsonMessage.get("body");
    JsonArray datas = (JsonArray) body.get("datas");
    JsonObject data = datas.get(0).getAsJsonObject();
    return new UdpJsonMessageParseResult(cmd, data);
  }

  /**
   * Exceptions are swallowed, and their stack traces are printed only in debug mode, so one
   * failing callback does not reach the handler.
   */
  private static void runInMessageThread(Runnable runnable) {
    TaltatroMqtt.getInstance().getMqttMessageThreadHandler().execute(new Runnable() {
      @Override
      public void run() {
        try {
          runnable.run();
        } catch (Exception e) {
          if (TaltatroMqtt.getInstance().isDebug()) {
            e.printStackTrace();
          }
        }
      }
    });
  }

  /**
   * Sends to the multicast group on SEARCH_PORT, which is the port the gateways listen on.
   */
  public static void sendUdpMsg(String message) {
    sendUdpMsg(message, DEFAULT_IP, SEARCH_PORT);
  }

  public static void setMonitorCallback(MonitorCallback monitorCallback) {
    sMonitorCallback = monitorCallback;
  }

  public static void setMqttServiceProvider(MqttServiceFactory provider) {
    sMqttServiceProvider = provider;
  }

  /**
   * run only schedules the task and returns; the Timer's own thread sends at once and then every
   * 10000 ms. interrupt cancels both the task and the Timer, and a cancelled Timer cannot be
   * scheduled again, so each start creates a new thread.
   */
  public static final class MonitorUdpFindHostThread extends StoppableThread {

    private final TimerTask timeTask = new TimerTask() {
      @Override
      public void run() {
        UDPFind.Publish param = new UDPFind.Publish(getUserId());
        sendUdpMsg(createMessage(System.currentTimeMillis(), "", "0002", "", param));
      }
    };
    private final Timer timer = new Timer();

    @Override
    public final void interrupt() {
      super.interrupt();
      timeTask.cancel();
      timer.cancel();
    }

    @Override
    public final void run() {
      timer.schedule(timeTask, 0, 10000L);
    }
  }

  public static final class MonitorUdpSearchHostThread extends StoppableThread {
    private MulticastSocket multicastSocket = null;
    private InetAddress inetAddress = null;

    /**
     * Leaving the group is posted to the message thread. It is skipped if run has not yet created
     * the socket and address.
     */
    @Override
    public final void interrupt() {
      super.interrupt();
      if (multicastSocket != null && inetAddress != null) {
        TaltatroMqtt.getInstance().getMqttMessageThreadHandler().execute(new Runnable() {
          @Override
          public void run() {
            try {
              multicastSocket.leaveGroup(inetAddress);
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        });
      }
    }

    @Override
    public final void run() {
      try {
        // Binds the same port and group as UdpReceiverThread. The group is joined only for a
        // multicast address, so a plain host address set through lmiot.udp.host is just bound.
        multicastSocket = new MulticastSocket(DEFAULT_PORT);
        inetAddress = InetAddress.getByName(DEFAULT_IP);
        if (inetAddress.isMulticastAddress()) multicastSocket.joinGroup(inetAddress);
        while (!isStop) {
          // Each round uses a fresh 1024-byte buffer; a longer datagram is cut to 1024 bytes and
          // then usually fails the brace check or the parse and is dropped.
          byte[] bytes = new byte[1024];
          DatagramPacket datagramPacket = new DatagramPacket(bytes, bytes.length, inetAddress, DEFAULT_PORT);
          multicastSocket.receive(datagramPacket);
          String message = new String(bytes, 0, datagramPacket.getLength());
          // A cheap filter that skips non-JSON datagrams before parsing them.
          if (message.startsWith("{") && message.endsWith("}")) {
            UdpJsonMessageParseResult result;
            try {
              result = parseUdpJsonMessage(message);
            } catch (RuntimeException e) {
              // A malformed datagram is skipped without ending the loop.
              continue;
            }
            String cmd = result.getCmd();
            if ("0000".equals(cmd) || "0002".equals(cmd)) {
              monitorFindHost(result.getJsonObject());
            }
          }
        }
      } catch (Exception e) {
        // Any socket failure ends the thread, and the finally block closes the socket.
        e.printStackTrace();
      } finally {
        if (multicastSocket != null) {
          multicastSocket.close();
        }
      }
    }
  }

  public interface MonitorCallback {
    void isMonitor(boolean isMonitor);
    void onLanHostMqttConnect(String hostId);
    void onLanHostMqttDisconnect(String hostId);
  }

  /**
   * Uses the same receive loop as MonitorUdpSearchHostThread, but hands results to
   * ReportDispatcher instead of connecting.
   */
  public static final class UdpReceiverThread extends StoppableThread {
    private MulticastSocket multicastSocket = null;
    private InetAddress inetAddress = null;

    @Override
    public final void interrupt() {
      super.interrupt();
      if (multicastSocket != null && inetAddress != null) {
        TaltatroMqtt.getInstance().getMqttMessageThreadHandler().execute(new Runnable() {
          @Override
          public void run() {
            try {
              multicastSocket.leaveGroup(inetAddress);
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        });
      }
    }

    @Override
    public final void run() {
      try {
        multicastSocket = new MulticastSocket(DEFAULT_PORT);
        inetAddress = InetAddress.getByName(DEFAULT_IP);
        if (inetAddress.isMulticastAddress()) multicastSocket.joinGroup(inetAddress);
        while (!isStop) {
          byte[] bytes = new byte[1024];
          DatagramPacket datagramPacket = new DatagramPacket(bytes, bytes.length, inetAddress, DEFAULT_PORT);
          multicastSocket.receive(datagramPacket);
          String message = new String(bytes, 0, datagramPacket.getLength());
          if (message.startsWith("{") && message.endsWith("}")) {
            UdpJsonMessageParseResult result;
            try {
              result = parseUdpJsonMessage(message);
            } catch (RuntimeException e) {
              continue;
            }
            String cmd = result.getCmd();
            if ("0000".equals(cmd) || "0002".equals(cmd)) {
              ReportDispatcher.InstanceHolder.INSTANCE.reportLanSearch(cmd, result.getJsonObject());
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        if (multicastSocket != null) {
          multicastSocket.close();
        }
      }
    }
  }

  /**
   * Returns before the send happens. Each message gets its own socket, which is closed in finally.
   * A time-to-live of 1 keeps the datagram on the local subnet. The text is encoded with the
   * platform default charset, and errors print only in debug mode.
   */
  public static void sendUdpMsg(final String message, final String ip, final int port) {
    if (mUdpSendMessageExecutor == null) {
      mUdpSendMessageExecutor = Executors.newSingleThreadExecutor();
    }
    mUdpSendMessageExecutor.execute(new Runnable() {
      @Override
      public void run() {
        MulticastSocket multicastSocket = null;
        try {
          InetAddress inetAddress = InetAddress.getByName(ip);
          multicastSocket = new MulticastSocket();
          multicastSocket.setTimeToLive(1);
          if (inetAddress.isMulticastAddress()) multicastSocket.joinGroup(inetAddress);
          byte[] bytes = message.getBytes();
          DatagramPacket datagramPacket = new DatagramPacket(bytes, bytes.length, inetAddress, port);
          multicastSocket.send(datagramPacket);
        } catch (Exception e) {
          if (TaltatroMqtt.getInstance().isDebug()) {
            e.printStackTrace();
          }
        } finally {
          if (multicastSocket != null) {
            multicastSocket.close();
          }
        }
      }
    });
  }
}
