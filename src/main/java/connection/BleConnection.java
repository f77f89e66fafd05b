package connection;

/**
 * A BLE link to one device (GattConnection); GattParams holds the current one.
 */
public interface BleConnection {
}
