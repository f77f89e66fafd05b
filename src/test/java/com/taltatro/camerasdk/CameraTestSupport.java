package com.taltatro.camerasdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import executor.AppExecutors;

import vstc2.nativecaller.CameraInventory;
import vstc2.nativecaller.NativeCaller;

/** Lets the camera SDK stand-in's answers and the main looper run until a condition holds. */
final class CameraTestSupport {
    static final String CAMERA = "VSTC123456ABCDE";
    static final String PASSWORD = "pass1234";

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private CameraTestSupport() {
    }

    /** The screen the controller has set up; {@link #close()} closes it at the test's end. */
    static <T extends Activity> T open(ActivityController<T> screen) {
        OPEN.add(screen);
        return screen.get();
    }

    /**
     * Leaves the open screens, the last opened first, as the user backing out does (to destroyed);
     * returns once the teardown the program runs on its network threads (the play screen stops the
     * stream, the session and the library) and the answers given so far have run.
     */
    static void close() {
        List<ActivityController<?>> screens = new ArrayList<>(OPEN);
        OPEN.clear();
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).close();
        }
        ThreadPoolExecutor network = (ThreadPoolExecutor) AppExecutors.getInstance().networkIO;
        until(() -> network.getActiveCount() == 0 && network.getQueue().isEmpty());
    }

    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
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
        throw new AssertionError("condition not reached in 20 s");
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
