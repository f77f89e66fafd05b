package com.taltatro.mqtt.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alnonix.lmiotappv4.data.host.HostBackup;
import com.google.gson.Gson;
import com.taltatro.mqtt.sdk.api.AreaApi;
import com.taltatro.mqtt.sdk.api.AutoApi;
import com.taltatro.mqtt.sdk.api.CloudApi;
import com.taltatro.mqtt.sdk.api.DeviceApi;
import com.taltatro.mqtt.sdk.api.HostApi;
import com.taltatro.mqtt.sdk.api.ReportMsgApi;
import com.taltatro.mqtt.sdk.api.SceneApi;
import com.taltatro.mqtt.sdk.api.UdpApi;
import com.taltatro.mqtt.sdk.bean.area.AreaAllObject;
import com.taltatro.mqtt.sdk.bean.area.AreaPrimaryList;
import com.taltatro.mqtt.sdk.bean.auto.AutoList;
import com.taltatro.mqtt.sdk.bean.cloud.CloudBackup;
import com.taltatro.mqtt.sdk.bean.cloud.CloudHostList;
import com.taltatro.mqtt.sdk.bean.cloud.CloudLogin;
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd2HostRecv;
import com.taltatro.mqtt.sdk.bean.device.DeviceBindRecv;
import com.taltatro.mqtt.sdk.bean.device.DeviceList;
import com.taltatro.mqtt.sdk.bean.device.DeviceOta;
import com.taltatro.mqtt.sdk.bean.device.DeviceSensorReportRecv;
import com.taltatro.mqtt.sdk.bean.device.DeviceState;
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv;
import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicReport;
import com.taltatro.mqtt.sdk.bean.host.HostLogin;
import com.taltatro.mqtt.sdk.bean.host.HostUserList;
import com.taltatro.mqtt.sdk.bean.scene.SceneList;
import com.taltatro.mqtt.sdk.bean.udp.UDPFind;
import com.taltatro.mqtt.sdk.callback.IBaseCallback;
import com.taltatro.mqtt.sdk.constant.AreaObjectType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import android.os.Looper;
import app.mqtt.MqttServiceImpl;
import standin.hosts.Hosts;

/**
 * The MQTT session against the stand-ins: the broker, the cloud and the gateway GW0001 of
 * standin/hosts-data.json (Hosts.start()).
 */
@RunWith(RobolectricTestRunner.class)
public class MqttSessionTest {
    /**
     * The gateway every test talks to. GW9999, used in one test, is a different id that this test
     * treats as unanswered.
     */
    private static final String HOST = "GW0001";
    /**
     * The queues are static and outlive each test, so each test clears the ones it reads before
     * acting. connect() clears states itself.
     */
    private static final LinkedBlockingQueue<Integer> states = new LinkedBlockingQueue<>();
    private static final LinkedBlockingQueue<DeviceStateRecv> reports = new LinkedBlockingQueue<>();
    private static final LinkedBlockingQueue<List<DeviceStateRecv>> stateLists = new LinkedBlockingQueue<>();
    private static final LinkedBlockingQueue<UDPFind.Recv> found = new LinkedBlockingQueue<>();
    /**
     * The SDK as BaseApplication.onCreate set it up (replies and reports run on the main looper,
     * which the waits below idle); connects the main session for each test.
     */
    @Before
    public void connect() throws Exception {
        Hosts.start();
        TaltatroMqtt mqtt = TaltatroMqtt.getInstance();
        // Only status reports and status list reports are kept; the other report kinds are
        // ignored.
        ReportMsgApi.setOnDeviceReport(new ReportMsgApi.OnDeviceReport() {
            @Override public void onAdd(String hostId, DeviceAdd2HostRecv.AddDevice device) { }
            @Override public void onDelete(String hostId, DeviceAdd2HostRecv.AddDevice device) { }
            @Override public void onGetStatusReport(List<DeviceStateRecv> list) { stateLists.add(list); }
            @Override public void onSensorStatusReport(DeviceSensorReportRecv report) { }
            @Override public void onStatusReport(DeviceStateRecv state) { reports.add(state); }
            @Override public void onOta(DeviceOta.Report report) { }
            @Override public void onOfflineMutualControlSettingReport(DeviceBindRecv report) { }
            @Override public void onBackgroundMusicReport(BackgroundMusicReport report) { }
        });
        states.clear();
        // a main session an earlier test's program left open would keep this one from connecting
        mqtt.disconnectMainServer();
        ConnectOption option = new ConnectOption();
        option.setServerUri(System.getProperty("lmiot.mqtt.server"));
        // Only the state code is recorded. The connection must then report four codes in a fixed
        // order, each within 30 s, and a missing code makes next return null so the assertEquals
        // fails.
        mqtt.connectMainServer(new MqttServiceImpl(option), (ip, code, e) -> states.add(code));
        // 20002 connecting, 20003 connected, 20011 the user id topic subscribed
        assertEquals(Integer.valueOf(20001), next(states, 30));
        assertEquals(Integer.valueOf(20002), next(states, 30));
        assertEquals(Integer.valueOf(20003), next(states, 30));
        assertEquals(Integer.valueOf(20011), next(states, 30));
    }

    /** Closes the session, as the other test classes expect none open. */
    @After
    public void disconnect() {
        TaltatroMqtt.getInstance().disconnectMainServer();
        // The cloud session id is cleared as well, so the next test logs in afresh rather than
        // inheriting a session.
        TaltatroMqtt.getInstance().setCloudSessionId(null);
    }

    /** MainViewModel's start without local hosts: cloud login, then the host list from the newest backup (MainRepository). */
    @Test
    public void cloudLoginGivesSessionAndHostList() throws Exception {
        Reply<CloudLogin.Recv> login = new Reply<>();
        // A successful login stores its session id in TaltatroMqtt, which the assertions below
        // compare with the reply.
        CloudApi.login("123456", login);
        CloudLogin.Recv recv = login.get();
        assertTrue(recv.getSessionId().startsWith("cloud-"));
        assertEquals(recv.getSessionId(), TaltatroMqtt.getInstance().getCloudSessionId());

        Reply<CloudHostList.Recv> hosts = new Reply<>();
        CloudApi.getHostList(hosts);
        assertEquals(HOST, hosts.get().getHostList().get(0).getId());

        Reply<CloudBackup.UploadRecv> upload = new Reply<>();
        // The uploaded content is itself JSON with back_type and datas, the shape HostBackup
        // parses below.
        CloudApi.uploadBackupData("host_list", "host_list_1", "{\"back_type\":\"host_list\",\"datas\":[{\"host_id\":\"" + HOST + "\"}]}", upload);
        String uploaded = upload.get().getBackupId();
        Reply<CloudBackup.CheckRecv> backups = new Reply<>();
        CloudApi.getBackupDataList("host_list", backups);
        List<CloudBackup.CheckRecv.BackupItem> items = backups.get().getBackupList();
        // The new upload must come first in the list. The detail is read from the last item, which
        // is the same backup when the list holds only one.
        assertEquals(uploaded, items.get(0).getBackupId());
        Reply<CloudBackup.DownloadRecv> detail = new Reply<>();
        CloudApi.getBackupDataDetail(items.get(items.size() - 1).getBackupId(), detail);
        HostBackup backup = new Gson().fromJson(detail.get().getContent(), HostBackup.class);
        assertEquals(HOST, backup.getData().get(0).getId());
    }

    /** MainViewModel.loginHost: the host login (main host set only after it), then the syncs of devices, states, areas, scenes and automations. */
    @Test
    public void hostLoginThenDeviceList() throws Exception {
        loginHost();
        Reply<DeviceList.Recv> list = new Reply<>();
        DeviceApi.getDeviceList(HOST, list);
        DeviceList.Recv recv = list.get();
        // The expected count is read from the gateway's own data rather than fixed in the test.
        assertEquals(Hosts.gateway().hosts().get(HOST).getAsJsonArray("devices").size(), recv.getConfig().size());
        assertEquals("D1001", recv.getConfig().get(0).getDeviceId());

        // Cleared so that the list report checked below is the one this getStatus call caused.
        stateLists.clear();
        Reply<DeviceState.Recv> states = new Reply<>();
        DeviceApi.getStatus(HOST, "D1002", "curtain", "curtain_0", states);
        assertEquals("D1002", states.get().getStateList().get(0).getId());
        // getStatus is answered twice: through its callback and as a status list report to
        // onGetStatusReport.
        assertEquals("D1002", next(stateLists, 30).get(0).getId());

        Reply<AreaPrimaryList.Recv> areas = new Reply<>();
        AreaApi.getFloorList(HOST, areas);
        assertEquals(Hosts.gateway().hosts().get(HOST).getAsJsonObject("lists").getAsJsonArray("1000F").size(), areas.get().getConfig().size());
        Reply<SceneList.Recv> scenes = new Reply<>();
        SceneApi.getList(HOST, scenes);
        assertEquals("S1", scenes.get().getConfig().get(0).getId());
        Reply<AutoList.Recv> autos = new Reply<>();
        AutoApi.getList(HOST, autos);
        assertEquals("R1", autos.get().getConfig().get(0).getId());
        Reply<HostUserList.Recv> users = new Reply<>();
        HostApi.getUserList(HOST, users);
        // the gateway records each user at its first login, this app's id among them
        assertTrue(users.get().getUserList().stream().anyMatch(u -> TaltatroMqtt.getInstance().getUserId().equals(u.getId())));
    }

    @Test
    public void controlComesBackAsStateReport() throws Exception {
        loginHost();
        reports.clear();
        // The test reads the first device's current onoff from the gateway's data and asks for the
        // opposite value. The report therefore shows a change whatever state an earlier test left.
        String before = Hosts.gateway().hosts().get(HOST).getAsJsonArray("devices").get(0).getAsJsonObject().get("onoff").getAsString();
        String wanted = "1".equals(before) ? "0" : "1";
        HashMap<String, String> keys = new HashMap<>();
        keys.put("onoff", wanted);
        Reply<String> ack = new Reply<>();
        DeviceApi.control(HOST, "D1001", "switch", "light_1", keys, ack);
        // The ack only completes the request. The new state must arrive separately through
        // onStatusReport.
        ack.get();
        DeviceStateRecv state = next(reports, 30);
        assertNotNull(state);
        assertEquals("D1001", state.getId());
        assertEquals(wanted, state.getOnOrOff());
    }

    @Test
    public void unansweredRequestFailsAfterTheSdkLimit() throws Exception {
        Reply<DeviceList.Recv> list = new Reply<>();
        long start = System.currentTimeMillis();
        // No reply comes for this id, so the callback must fail on the SDK's own timeout: the test
        // expects code 600 and at least 10 s of waiting.
        DeviceApi.getDeviceList("GW9999", list);
        String failure = list.failure(30);
        // The measured wait covers the whole failure wait, which the 30 passed to failure()
        // bounds.
        long waited = System.currentTimeMillis() - start;
        assertEquals("600 -30001", failure);
        assertTrue("failed after " + waited + " ms", waited >= 10_000);
    }

    /** The gateway answers a room's objects with the request itself, whose config "" is no list: the request fails. */
    @Test
    public void unparsableReplyFailsTheRequest() throws Exception {
        loginHost();
        Reply<AreaAllObject.Recv> objects = new Reply<>();
        AreaApi.getRoomObjects(HOST, "A1", "F1", AreaObjectType.device, objects);
        // The expected code 408 and message -30002 differ from the 600 and -30001 of an unanswered
        // request.
        assertEquals("408 -30002", objects.failure(30));
    }

    @Test
    public void lanSearchFindsTheGateway() throws Exception {
        found.clear();
        ReportMsgApi.setOnHostLanSearchReport(new ReportMsgApi.OnHostLanSearchReport() {
            @Override public void search(UDPFind.Recv recv) { found.add(recv); }
            @Override public void searchAll(UDPFind.Recv recv) { found.add(recv); }
        });
        UdpApi.initUpd();
        UDPFind.Recv recv = null;
        // Up to ten searches are sent, each waiting one second for an answer, and the loop stops
        // at the first gateway found.
        for (int i = 0; i < 10 && recv == null; i++) {
            HostApi.sendSearchLanHost(false);
            recv = next(found, 1);
        }
        UdpApi.destroyUdp();
        assertNotNull(recv);
        assertEquals(HOST, recv.getId());
        // The gateway answers from the loopback address in this setup.
        assertEquals("127.0.0.1", recv.getHostIp());
        assertEquals("0000", recv.getCmd());
    }

    private static void loginHost() throws Exception {
        Reply<HostLogin.Recv> login = new Reply<>();
        HostApi.login(HOST, "123456", login);
        assertTrue(login.get().getSessionId().startsWith("host-"));
        // Login must store a host session for HOST. After that, setMainHost subscribes to the
        // report topic.
        assertFalse(TaltatroMqtt.getInstance().getHostSessionId(HOST).isEmpty());
        // as MainViewModel after a login: reports come on "<hostId>mqtt", which setMainHost subscribes
        TaltatroMqtt.getInstance().setMainHost(HOST);
    }

    /** Waits for the next item, running the main looper's tasks (the SDK's message thread) meanwhile. */
    static <T> T next(BlockingQueue<T> queue, int seconds) throws InterruptedException {
        // Each round idles the main looper once and then polls for 20 ms. The deadline is checked
        // after the poll, so even a seconds value of 0 gives one round. On timeout the method
        // returns null rather than throwing.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            T item = queue.poll(20, TimeUnit.MILLISECONDS);
            if (item != null) return item;
        } while (System.nanoTime() < deadline);
        return null;
    }

    /** An SDK callback a test waits on. */
    static final class Reply<T> implements IBaseCallback<T> {
        /**
         * Both callbacks add their code to done, so get() and failure() can wait on one queue
         * whichever way the request ended.
         */
        final LinkedBlockingQueue<Object> done = new LinkedBlockingQueue<>();
        final CompletableFuture<T> value = new CompletableFuture<>();
        final CompletableFuture<String> failure = new CompletableFuture<>();

        @Override public void onSuccess(T t, int code, String msg) { value.complete(t); done.add(code); }

        @Override public void onFailure(int code, String msg) { failure.complete(code + " " + msg); done.add(code); }

        T get() throws Exception {
            assertNotNull("no reply", next(done, 30));
            // Each callback completes its future before adding to done. A reply that is not a
            // failure has therefore already completed value, and value.get() does not block.
            assertFalse("failed: " + failure.getNow(null), failure.isDone());
            return value.get();
        }

        String failure(int seconds) throws Exception {
            // The wait's result is ignored. A timeout or a success both yield the text "no
            // failure".
            next(done, seconds);
            return failure.getNow("no failure");
        }
    }
}
