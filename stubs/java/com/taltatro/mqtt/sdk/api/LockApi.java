package com.taltatro.mqtt.sdk.api;

/**
 * Stand-in for the MQTT SDK's LockApi (not in the served SDK sources). Only the member the app
 * calls: the password encoding applied before a lock password is published. The stand-in XORs
 * each character with a fixed byte and writes the result as hex digits.
 */
public final class LockApi {

    private static final int KEY = 0x5A;

    private LockApi() {
    }

    public static String lockPasswordXor(String password) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < password.length(); i++) {
            out.append(String.format("%02x", (password.charAt(i) ^ KEY) & 0xFF));
        }
        return out.toString();
    }
}
