/*
 * Holds the UUIDs of one Bluetooth LE service, two characteristics and one descriptor, each a
 * 16-bit value set inside the standard Bluetooth base UUID.
 */
package app.ble;

import java.util.UUID;

public class BleUuids {


    public static UUID serviceUuid = UUID.fromString("00001828-0000-1000-8000-00805f9b34fb");

    public static UUID characteristicUuid = UUID.fromString("00002ADD-0000-1000-8000-00805f9b34fb");

    public static UUID controlPointUuid = UUID.fromString("00002ADE-0000-1000-8000-00805f9b34fb");

    public static UUID descriptorUuid =  UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
