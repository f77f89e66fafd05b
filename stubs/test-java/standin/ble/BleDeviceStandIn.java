// Stand-in for the app's BLE devices, on Robolectric's Bluetooth shadows: a BluFi Wi-Fi switch
// (service 0xFFFF, write 0xFF01, notify 0xFF02; named Taltatro.Smart.Switch1..3) and a mesh light
// (service 0x1828, write 0x2ADD, notify 0x2ADE). It advertises through the LE scanner shadow,
// accepts the GATT connection the app opens (services, notifications) and answers the frames the
// app writes, with replies computed from them:
// - switch, BluFi custom data (frame type 0x4D): 44 88 -> [0, 0x88, type(2), Wi-Fi MAC(6)];
//   45 00 <0x50..0x53> <len> <value> (MQTT host, port, user id, key) -> stored, ack [0, 0x01, t, 0];
//   44 77 (reset) -> settings cleared, [0, 0x77, 0]; 44 55 (status) -> [0, 0x55, on/off];
//   BluFi op mode / SSID / password / connect (0x08, 0x09, 0x0D, 0x0C) -> joins the network when
//   the password matches one it was given, then reports [0x3D, 0, seq, 3, mode, 0 = joined / 1, 0].
// - light, frames [F5, type(2), sub, ep, cluster(2), attr(2), len, value]: on/off (0006/0000),
//   level (0008/0000), colour temperature (0300/0007) are stored and the new state is notified in
//   the same layout.
package standin.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BleDeviceStandIn {

    private static UUID uuid16(int id) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", id));
    }

    private static final UUID CCCD = uuid16(0x2902);

    public final boolean light;
    public final String address;
    public final String name;
    public final BluetoothDevice device;
    /** Frames the app wrote, in order. */
    public final List<byte[]> written = new ArrayList<>();
    /** Switch: what provisioning stored (0x50..0x53 -> text), the joined network, its relay. */
    public final Map<Integer, String> settings = new HashMap<>();
    public String joinedSsid;
    public boolean on;
    /** Light: level and colour temperature. */
    public int level;
    public int colorTemp;

    private final byte[] typeBytes;
    private final byte[] wifiMac;
    private final Map<String, String> networks = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;
    private byte[] staSsid;
    private String staPassword;
    private int sequence;

    private BleDeviceStandIn(BluetoothAdapter adapter, boolean light, String address, String name, byte[] typeBytes, byte[] wifiMac) {
        this.light = light;
        this.address = address;
        this.name = name;
        this.typeBytes = typeBytes;
        this.wifiMac = wifiMac;
        device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(name);
        shadow.setGattConnectionInterceptor(this::onConnect);
    }

    /** A BluFi switch of type 0201 (one gang), two gangs 0202, three 0203. */
    public static BleDeviceStandIn wifiSwitch(BluetoothAdapter adapter, String address, int gangs) {
        byte[] mac = new byte[]{0x24, 0x0A, (byte) 0xC4, 0x11, 0x22, (byte) (0x30 + gangs)};
        return new BleDeviceStandIn(adapter, false, address, "Taltatro.Smart.Switch" + gangs,
                new byte[]{0x02, (byte) gangs}, mac);
    }

    /** A mesh light of type 022001. */
    public static BleDeviceStandIn meshLight(BluetoothAdapter adapter, String address) {
        return new BleDeviceStandIn(adapter, true, address, "Taltatro.Mesh.Light", new byte[]{0x02, 0x20, 0x01}, null);
    }

    /** A Wi-Fi network in reach of the switch. */
    public BleDeviceStandIn network(String ssid, String password) {
        networks.put(ssid, password);
        return this;
    }

    /** The advertisement: manufacturer data first, then the 16-bit service and the name. */
    public ScanResult scanResult() {
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        byte[] manufacturer;
        if (light) {
            manufacturer = concat(typeBytes, macBytes());
        } else {
            // device type, the BLE MAC, and 0 = not configured yet
            manufacturer = concat(concat(typeBytes, new byte[]{0x00}), concat(Arrays.copyOf(macBytes(), 5), new byte[]{0x00}));
        }
        adv.write(manufacturer.length + 1);
        adv.write(0xFF);
        adv.write(manufacturer, 0, manufacturer.length);
        int service = light ? 0x1828 : 0xFFFF;
        adv.write(3);
        adv.write(0x03);
        adv.write(service & 0xFF);
        adv.write(service >> 8);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        adv.write(nameBytes.length + 1);
        adv.write(0x09);
        adv.write(nameBytes, 0, nameBytes.length);
        return new ScanResult(device, ScanRecord.parseFromBytes(adv.toByteArray()), -50, System.nanoTime());
    }

    /** Shows the advertisement to the app's running LE scans. */
    public void advertise(BluetoothAdapter adapter) {
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        scanner.addScanResult(scanResult());
    }

    private byte[] macBytes() {
        String[] parts = address.split(":");
        byte[] mac = new byte[6];
        for (int i = 0; i < 6; i++) mac[i] = (byte) Integer.parseInt(parts[i], 16);
        return mac;
    }

    private void onConnect(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadow = Shadow.extract(newGatt);
        BluetoothGattService service = new BluetoothGattService(uuid16(light ? 0x1828 : 0xFFFF), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(uuid16(light ? 0x2ADD : 0xFF01),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify = new BluetoothGattCharacteristic(uuid16(light ? 0x2ADE : 0xFF02),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        app = shadow.getGattCallback();
        shadow.setGattCallback(new Link());
        main.post(() -> shadow.notifyConnection(address));
    }

    private final class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] frame = characteristic.getValue().clone();
            written.add(frame);
            app.onCharacteristicWrite(g, characteristic, status);
            byte[] reply = light ? lightFrame(frame) : switchFrame(frame);
            if (reply != null) {
                main.post(() -> {
                    notify.setValue(reply);
                    app.onCharacteristicChanged(gatt, notify);
                });
            }
        }
    }

    private byte[] lightFrame(byte[] f) {
        if (f.length < 10 || f[0] != (byte) 0xF5) return null;
        int cluster = ((f[5] & 0xFF) << 8) | (f[6] & 0xFF);
        int attr = ((f[7] & 0xFF) << 8) | (f[8] & 0xFF);
        int len = f[9] & 0xFF;
        int value = 0;
        for (int i = 0; i < len && 10 + i < f.length; i++) value = (value << 8) | (f[10 + i] & 0xFF);
        if (cluster == 0x0006 && attr == 0) {
            on = value != 0;
        } else if (cluster == 0x0008 && attr == 0) {
            level = value;
        } else if (cluster == 0x0300 && attr == 7) {
            colorTemp = value;
        } else {
            return null;
        }
        return f;
    }

    private byte[] switchFrame(byte[] f) {
        if (f.length < 4) return null;
        byte[] data = Arrays.copyOfRange(f, 4, Math.min(f.length, 4 + (f[3] & 0xFF)));
        switch (f[0] & 0xFF) {
            case 0x4D:
                byte[] answer = customData(data);
                return answer == null ? null : blufi(0x4D, answer);
            case 0x08:
                return null;
            case 0x09:
                staSsid = data;
                return null;
            case 0x0D:
                staPassword = new String(data, StandardCharsets.UTF_8);
                return null;
            case 0x0C: {
                String ssid = staSsid == null ? "" : new String(staSsid, StandardCharsets.UTF_8);
                boolean joined = networks.containsKey(ssid) && networks.get(ssid).equals(staPassword);
                joinedSsid = joined ? ssid : null;
                return blufi(0x3D, new byte[]{1, (byte) (joined ? 0 : 1), 0});
            }
            default:
                return null;
        }
    }

    private byte[] customData(byte[] d) {
        if (d.length >= 2 && d[0] == 0x44) {
            switch (d[1] & 0xFF) {
                case 0x88:
                    return concat(concat(new byte[]{0, (byte) 0x88}, typeBytes), wifiMac);
                case 0x77:
                    settings.clear();
                    joinedSsid = null;
                    return new byte[]{0, 0x77, 0};
                case 0x55:
                    return new byte[]{0, 0x55, (byte) (on ? 1 : 0)};
                default:
                    return null;
            }
        }
        if (d.length >= 4 && d[0] == 0x45 && d[1] == 0x00) {
            int type = d[2] & 0xFF;
            int len = d[3] & 0xFF;
            settings.put(type, new String(d, 4, Math.min(len, d.length - 4), StandardCharsets.UTF_8));
            return new byte[]{0, 0x01, d[2], 0};
        }
        return null;
    }

    private byte[] blufi(int type, byte[] data) {
        return concat(new byte[]{(byte) type, 0, (byte) (sequence++), (byte) data.length}, data);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }
}
