/*
 * Wraps one Android GATT client connection. GattCallback receives the platform's events, records
 * the connection state, passes events on to an optional external BluetoothGattCallback, and
 * reports state codes, write outcomes and incoming data to a ConnectionListener.
 * writeCharacteristicAndWait holds a fair lock across each write and blocks on writeResults until
 * onCharacteristicWrite posts the outcome. A disconnect posts false so a blocked writer returns,
 * then shuts down the executor and closes and clears gatt, after which writes return false at
 * once.
 */
package ble.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;

import connection.BleConnection;
import connection.ConnectionListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class GattConnection implements BleConnection {

    public final Context context;
    public final BluetoothDevice device;

    /**
     * Not set by the constructor, so it must be assigned before any write; it is closed and set to
     * null when the connection drops.
     */
    public BluetoothGatt gatt;
    public ExecutorService executor;

    /**
     * Optional second callback; when non-null it is handed most events, except PHY events below
     * API 26 and service-changed below API 31.
     */
    public BluetoothGattCallback externalCallback;
    /**
     * Inner-class instance, so its handlers read and write this object's state, lock and queue
     * directly.
     */
    public final GattCallback callback;

    /**
     * Receives state codes 0 connecting, 1 connected, 2 services discovered, 3 disconnecting, 4
     * disconnected, plus write results as 1 or 0 and notified values.
     */
    public ConnectionListener listener;

    public GattConnection(Context context, BluetoothDevice device) {

        this.context = context;
        this.device = device;

        executor = Executors.newSingleThreadExecutor();
        callback = new GattCallback();
        // Fair lock: threads waiting to write acquire it in arrival order, so queued writes go out
        // first come, first served.
        lock = new ReentrantLock(true);
        // Unbounded queue carrying one Boolean per completed write, or a false posted at
        // disconnect.
        writeResults = new LinkedBlockingQueue<>();

    }

    /**
     * Mirrors the last newState seen; it starts disconnected, so a write before the first connect
     * event returns false.
     */
    public int connectionState = BluetoothProfile.STATE_DISCONNECTED;

    public final Lock lock;
    public final LinkedBlockingQueue<Boolean> writeResults;

    // Writes the value and blocks until onCharacteristicWrite reports the result
    public final boolean writeCharacteristicAndWait(byte[] datas, BluetoothGattCharacteristic characteristic) throws InterruptedException {
        // Holding the lock for the whole round trip keeps one write in flight, so the single
        // Boolean taken below belongs to this write.
        lock.lock();
        try {
            // Drops a failure posted at a disconnect when no write was waiting.
            writeResults.clear();
            // Checked after the clear, so a write attempted after a disconnect returns false at
            // once instead of taking the stale false and touching a null gatt.
            if (connectionState != BluetoothProfile.STATE_CONNECTED)
                return false;

            characteristic.setValue(datas);
            // If the stack refuses the request no write callback follows, so the method returns
            // rather than waiting forever.
            if (!gatt.writeCharacteristic(characteristic))
                return false;

            // Blocks with no timeout until a write result or a disconnect posts a value; an
            // interrupt throws InterruptedException and the finally still releases the lock.
            Boolean result = writeResults.take();
            return result != null && result;
        } finally {
            lock.unlock();
        }
    }

    public class GattCallback extends BluetoothGattCallback {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // Stored before anything else so a writer checking connectionState sees the new state
            // even if a later step throws.
            connectionState = newState;
            if (externalCallback != null)
                externalCallback.onConnectionStateChange(gatt, status, newState);
            switch (newState) {
                case BluetoothProfile.STATE_CONNECTED:
                    if (listener != null)
                        listener.onStateChanged(1);
                    // On connect the link is asked for high priority and service discovery starts;
                    // its outcome arrives in onServicesDiscovered as code 2.
                    gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                    gatt.discoverServices();
                    break;
                case BluetoothProfile.STATE_CONNECTING:
                    if (listener != null)
                        listener.onStateChanged(0);
                    gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED);
                    break;
                case BluetoothProfile.STATE_DISCONNECTING:
                    if (listener != null)
                        listener.onStateChanged(3);
                    break;
                case BluetoothProfile.STATE_DISCONNECTED:
                    if (listener != null)
                        listener.onStateChanged(4);
                    // Release the connection and its resources
                    synchronized (GattConnection.this) {
                        connectionState = BluetoothProfile.STATE_DISCONNECTED;
                        // Wakes threads blocked in wait() on the lock object's own monitor, which
                        // is separate from its lock and unlock.
                        synchronized (lock) {
                            lock.notifyAll();
                        }
                        // Drops any queued results and posts a failure so a waiting writer is
                        // released.
                        writeResults.clear();
                        writeResults.add(false);
                        // Shut down and nulled so a repeated disconnect event skips it.
                        if (executor != null) {
                            executor.shutdownNow();
                            executor = null;
                        }
                        // Uses the outer field, not the gatt parameter, so the closed client is
                        // the one this object holds.
                        if (GattConnection.this.gatt != null) {
                            GattConnection.this.gatt.close();
                            GattConnection.this.gatt = null;
                        }
                    }
                    break;
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (externalCallback != null)
                externalCallback.onServicesDiscovered(gatt, status);
            // Reports 2 whatever the status, so a failed discovery is also reported as discovered.
            if (listener != null)
                listener.onStateChanged(2);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            if (externalCallback != null)
                externalCallback.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // Posted before anything else so a blocked writer is released first; for example
            // status GATT_SUCCESS posts true and a listener result of 1.
            writeResults.add(status == BluetoothGatt.GATT_SUCCESS);
            if (externalCallback != null)
                externalCallback.onCharacteristicWrite(gatt, characteristic, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Unlike the state callbacks this uses listener without a null check, so a
                // listener must be set before any write completes.
                listener.onWriteResult(1, characteristic.getValue());
            } else {
                listener.onWriteResult(0, characteristic.getValue());
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            if (externalCallback != null)
                externalCallback.onCharacteristicChanged(gatt, characteristic);
            // As with writes, listener must be non-null here or a notification throws.
            listener.onDataReceived(characteristic.getValue());
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (externalCallback != null)
                externalCallback.onDescriptorRead(gatt, descriptor, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (externalCallback != null)
                externalCallback.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            if (externalCallback != null)
                externalCallback.onReliableWriteCompleted(gatt, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            if (externalCallback != null)
                externalCallback.onReadRemoteRssi(gatt, rssi, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            if (externalCallback != null)
                externalCallback.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            // PHY events exist from API 26, so lower levels return without forwarding.
            if (Build.VERSION.SDK_INT < 26)
                return;

            if (externalCallback != null)
                externalCallback.onPhyUpdate(gatt, txPhy, rxPhy, status);

        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            if (Build.VERSION.SDK_INT < 26)
                return;

            if (externalCallback != null)
                externalCallback.onPhyRead(gatt, txPhy, rxPhy, status);
        }

        @Override
        public void onServiceChanged(BluetoothGatt gatt) {
            // Service-changed exists from API 31, so lower levels return early.
            if (Build.VERSION.SDK_INT < 31)
                return;

            if (externalCallback == null)
                return;

            externalCallback.onServiceChanged(gatt);
        }
    }
}
