package com.taltatro.mqtt.sdk.api;

/**
 * The SDK's lock helpers. The password encoding applied before a lock password is published:
 * each character XORed with a fixed byte, written as hex digits.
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
