package connection;

/**
 * Gets a BLE link's events. State codes: 0 connecting, 1 connected, 2 services discovered (ready),
 * 3 disconnecting, 4 disconnected. Write results: 1 success, 0 failure.
 */
public interface ConnectionListener {
    void onStateChanged(int state);

    void onWriteResult(int result, byte[] data);

    void onDataReceived(byte[] data);
}
