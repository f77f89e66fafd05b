package com.taltatro.camerasdk.util;

/**
 * Tells a VUID (two letters, seven digits, four letters, for example "VE0005622QHOW") from a P2P
 * device id (four letters, six digits, five letters, for example "VSTC123456ABCDE").
 */
public final class VuidUtils {
    private VuidUtils() {
    }

    public static boolean isVuid(String id) {
        return id != null && id.matches("^[A-Za-z]{2}\\d{7}[A-Za-z]{4}$");
    }
}
