// Stand-in for the Espressif BluFi client library (blufi.espressif, not served here), written from
// the app's calls. It speaks a plain BluFi framing over GATT service 0xFFFF: the app writes to
// characteristic 0xFF01 and the device notifies on 0xFF02. A frame is
//   [type, 0x00 (frame control: no encryption, no checksum), sequence, length, data...]
// with the BluFi type bytes: 0x08 op mode, 0x0C connect to the AP (control frames), 0x09 station
// SSID, 0x0D station password, 0x4D custom data, 0x3D Wi-Fi state report (data frames). The Wi-Fi
// state report data is [opMode, staState (0 = connected), softApConnections]. Frames are not
// fragmented and not encrypted. Writes are queued on the main looper and each waits for its
// onCharacteristicWrite before the next goes out.
package blufi.espressif;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.UUID;

import blufi.espressif.params.BlufiConfigureParams;

public class BlufiClient {

    public static final UUID SERVICE_UUID = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    public static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final int TYPE_OP_MODE = 0x08;
    public static final int TYPE_CONNECT_AP = 0x0C;
    public static final int TYPE_STA_SSID = 0x09;
    public static final int TYPE_STA_PASSWORD = 0x0D;
    public static final int TYPE_CUSTOM_DATA = 0x4D;
    public static final int TYPE_WIFI_STATE = 0x3D;

    private final Context context;
    private final BluetoothDevice device;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<byte[]> queue = new ArrayDeque<>();
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeChar;
    private BluetoothGattCallback userGattCallback;
    private BlufiCallback blufiCallback;
    private boolean writing;
    private boolean closed;
    private int sequence;

    public BlufiClient(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
    }

    public void setGattCallback(BluetoothGattCallback callback) {
        userGattCallback = callback;
    }

    public void setBlufiCallback(BlufiCallback callback) {
        blufiCallback = callback;
    }

    public synchronized void connect() {
        if (closed) {
            throw new IllegalStateException("The BlufiClient has closed");
        }
        gatt = device.connectGatt(context, false, innerCallback, BluetoothDevice.TRANSPORT_LE);
    }

    /** Drops the link; the disconnect arrives through the GATT callback. */
    public synchronized void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public void postCustomData(byte[] data) {
        post(TYPE_CUSTOM_DATA, data);
    }

    /** Station mode only: op mode, SSID, password, then the request to join. */
    public void configure(BlufiConfigureParams params) {
        post(TYPE_OP_MODE, new byte[]{(byte) params.getOpMode()});
        post(TYPE_STA_SSID, params.getStaSSIDBytes());
        byte[] password = params.getStaPassword() == null ? new byte[0]
                : params.getStaPassword().getBytes(StandardCharsets.UTF_8);
        post(TYPE_STA_PASSWORD, password);
        post(TYPE_CONNECT_AP, new byte[0]);
    }

    private void post(int type, byte[] data) {
        byte[] frame = new byte[4 + data.length];
        frame[0] = (byte) type;
        frame[1] = 0;
        frame[2] = (byte) (sequence++);
        frame[3] = (byte) data.length;
        System.arraycopy(data, 0, frame, 4, data.length);
        handler.post(() -> {
            queue.add(frame);
            writeNext();
        });
    }

    private void writeNext() {
        if (writing || queue.isEmpty()) {
            return;
        }
        byte[] frame = queue.poll();
        BluetoothGatt g = gatt;
        if (g == null || writeChar == null) {
            reportWrite(frame, false);
            writeNext();
            return;
        }
        writing = true;
        writeChar.setValue(frame);
        if (!g.writeCharacteristic(writeChar)) {
            writing = false;
            reportWrite(frame, false);
            writeNext();
        }
    }

    private void reportWrite(byte[] frame, boolean ok) {
        BlufiCallback callback = blufiCallback;
        if (callback == null) {
            return;
        }
        int status = ok ? BlufiCallback.STATUS_SUCCESS : BlufiCallback.CODE_WRITE_DATA_FAILED;
        int type = frame[0] & 0xFF;
        if (type == TYPE_CUSTOM_DATA) {
            callback.onPostCustomDataResult(this, status, Arrays.copyOfRange(frame, 4, frame.length));
        } else if (type == TYPE_CONNECT_AP || !ok) {
            callback.onPostConfigureParams(this, status);
        }
    }

    private final BluetoothGattCallback innerCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (userGattCallback != null) {
                userGattCallback.onConnectionStateChange(g, status, newState);
            }
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                synchronized (BlufiClient.this) {
                    closed = true;
                    writeChar = null;
                    g.close();
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (userGattCallback != null) {
                userGattCallback.onServicesDiscovered(g, status);
            }
            BluetoothGattService service = g.getService(SERVICE_UUID);
            BluetoothGattCharacteristic notifyChar = null;
            if (service != null) {
                writeChar = service.getCharacteristic(WRITE_UUID);
                notifyChar = service.getCharacteristic(NOTIFY_UUID);
            }
            if (writeChar == null || notifyChar == null) {
                if (blufiCallback != null) {
                    blufiCallback.onGattPrepared(BlufiClient.this, -1, service, writeChar, notifyChar);
                }
                return;
            }
            g.setCharacteristicNotification(notifyChar, true);
            BluetoothGattDescriptor cccd = notifyChar.getDescriptor(CCCD_UUID);
            if (cccd != null) {
                cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                g.writeDescriptor(cccd);
            }
            if (blufiCallback != null) {
                blufiCallback.onGattPrepared(BlufiClient.this, BlufiCallback.STATUS_SUCCESS, service, writeChar, notifyChar);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (userGattCallback != null) {
                userGattCallback.onCharacteristicWrite(g, characteristic, status);
            }
            byte[] frame = characteristic.getValue();
            handler.post(() -> {
                writing = false;
                reportWrite(frame, status == BluetoothGatt.GATT_SUCCESS);
                writeNext();
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            if (userGattCallback != null) {
                userGattCallback.onCharacteristicChanged(g, characteristic);
            }
            byte[] frame = characteristic.getValue();
            if (frame == null || frame.length < 4 || blufiCallback == null) {
                return;
            }
            int length = Math.min(frame[3] & 0xFF, frame.length - 4);
            byte[] data = Arrays.copyOfRange(frame, 4, 4 + length);
            switch (frame[0] & 0xFF) {
                case TYPE_CUSTOM_DATA:
                    blufiCallback.onReceiveCustomData(BlufiClient.this, BlufiCallback.STATUS_SUCCESS, data);
                    break;
                case TYPE_WIFI_STATE:
                    // The real library passes a BlufiStatusResponse object here. This stub reduces
                    // the report to one flag: true only when the frame has a second data byte and
                    // it is 0, so a short report counts as not connected.
                    boolean staConnected = data.length > 1 && data[1] == 0;
                    blufiCallback.onDeviceStatusResponse(BlufiClient.this, BlufiCallback.STATUS_SUCCESS, staConnected);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            if (userGattCallback != null) {
                userGattCallback.onDescriptorWrite(g, descriptor, status);
            }
        }
    };
}
