package com.taltatro.device.ble.galririx;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Stand-in for the GalriRix lock's BLE SDK class BleGalriRixApi (not served). Only the member the
 * app calls: the date pattern of a password's validity times.
 */
public final class BleGalriRixApi {

    public static final SimpleDateFormat DATE_FORMAT_2 =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private BleGalriRixApi() {
    }
}
