package com.taltatro.camerasdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import vstc2.nativecaller.CameraInventory;
import vstc2.nativecaller.NativeCaller;

/** Lets the camera SDK stand-in's answers and the main looper run until a condition holds. */
final class CameraTestSupport {
    static final String CAMERA = "VSTC123456ABCDE";
    static final String PASSWORD = "pass1234";

    private CameraTestSupport() {
    }

    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            BridgeService.awaitCallbacks();
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("condition not reached in 5 s");
    }

    static void settle() {
        BridgeService.awaitCallbacks();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fresh inventory and a P2P session to the first camera, as the play screen leaves it. */
    static CameraInventory.Camera connected() {
        CameraInventory.reset();
        NativeCaller.Free();
        NativeCaller.StartPPPP(CAMERA, "admin", PASSWORD, 1, "", 0);
        return CameraInventory.get(CAMERA);
    }
}
